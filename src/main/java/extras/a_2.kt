package extras

/** Lifecycle helper: the empty CreationExtras holder ([j6.a_2]) under the name the weight screens import. */
typealias a_2 = j6.a_2
