package app.animation

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D

/** The scope of a running Float animation, as each frame's update sees it. */
typealias AnimScope = AnimationScope<Float, AnimationVector1D>
