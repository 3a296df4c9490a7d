package app.ui.layout

/** Positional threshold of a swipe: always the distance in pixels given at creation. */
class ThresholdLambda(@JvmField val thresholdPx: Float, @JvmField val type: Int) : Function1<Float, Float> {
    override fun invoke(totalDistance: Float): Float = thresholdPx
}
