@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.ui.compose

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** A scrollable's default fling behaviour and the scroll scope that it flings in. */
typealias DefaultFlingBehavior = androidx.compose.foundation.gestures.DefaultFlingBehavior

typealias ScrollScope = androidx.compose.foundation.gestures.ScrollScope

/** The velocity that the fling's animation has reached. */
fun AnimationState<Float, AnimationVector1D>.getVelocity(): Float = velocity
