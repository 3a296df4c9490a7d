package app.motion

/** Helpers of the snap fling's animation frames. */
object SnapAnimations {
    /**
     * Keeps [value] from passing [target] in the target's direction: 103 with target 100 gives 100,
     * -103 with target -100 gives -100, and a zero target gives 0.
     */
    fun clampOffset(value: Float, target: Float): Float = when {
        target == 0.0f -> 0.0f
        target > 0.0f -> value.coerceAtMost(target)
        else -> value.coerceAtLeast(target)
    }
}
