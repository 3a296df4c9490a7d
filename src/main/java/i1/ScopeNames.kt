package i1

/** Compose's LazyListScope under the names that compiled list bodies cast their receiver to. */
typealias a0_2 = androidx.compose.foundation.lazy.LazyListScope

typealias h_2 = androidx.compose.foundation.lazy.LazyListScope
