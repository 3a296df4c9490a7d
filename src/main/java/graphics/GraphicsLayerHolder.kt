package graphics

/** A graphics layer scope that takes the one value that GraphicsLayerLambda's kind 7 sets on it. */
interface GraphicsLayerHolder {
    fun setLayerValue(value: Float)
}
