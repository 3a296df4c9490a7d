package app.draw

/**
 * A remembered click that hands on to [onClick] (the fasting card's tap, kind 3, as the fasting
 * screen builds it); [kind] tells the call sites apart.
 */
class ClickLambda(@JvmField val onClick: Function0<*>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
