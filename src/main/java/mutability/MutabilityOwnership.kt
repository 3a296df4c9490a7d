package mutability

/** The token of one builder's run of edits; a new token starts when the builder hands out its map. */
class MutabilityOwnership
