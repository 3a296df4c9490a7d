package app.ui.compose

/** A scrollable's fling behaviour, under the name that compiled lazy lists spell out. */
typealias e1_2 = androidx.compose.foundation.gestures.FlingBehavior
