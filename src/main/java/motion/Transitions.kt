package motion

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition

/** Compose animation's types under the names that compiled code spells out. */
typealias FiniteSpec = FiniteAnimationSpec<*>

typealias TransitionSegment = Transition.Segment<*>
