package scroll

/** Compose's scroll scope and fling behaviour, under the names that a fling's decay step uses. */
typealias ScrollHandler = androidx.compose.foundation.gestures.ScrollScope

typealias ScrollOwner = androidx.compose.foundation.gestures.FlingBehavior
