package mutability

/** A count handed down a recursive step that adds to it. */
class IntCounter {
    var count: Int = 0
}
