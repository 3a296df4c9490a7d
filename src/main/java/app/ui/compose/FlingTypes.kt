package app.ui.compose

import androidx.compose.ui.MotionDurationScale

/** A scroll's axis. */
typealias Orientation = androidx.compose.foundation.gestures.Orientation

/** The scroll scope that a fling scrolls in. */
typealias FlingScope = androidx.compose.foundation.gestures.ScrollScope

/** The animation duration scale that a fling runs under. */
typealias ScaleContext = MotionDurationScale

/** A fling: scrolls [scope] from [velocity] and gives back the velocity that is left. */
interface FlingHandler {
    suspend fun performFling(scope: FlingScope, velocity: Float): Float
}
