package q1

/** Progress provider of a progress bar: the fraction given at creation. */
class SliderCallback(@JvmField val progress: Float, @JvmField val type: Int) : Function0<Float> {
    override fun invoke(): Float = progress
}
