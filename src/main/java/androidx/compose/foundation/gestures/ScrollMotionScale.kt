package androidx.compose.foundation.gestures

import androidx.compose.ui.MotionDurationScale

/** The duration scale that scroll animations run under: the real durations (scale 1). */
val a_2.d: MotionDurationScale
    get() = ScrollMotionScale

private object ScrollMotionScale : MotionDurationScale {
    override val scaleFactor: Float
        get() = 1f
}
