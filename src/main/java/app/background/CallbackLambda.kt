package app.background

/**
 * Hands what the fasting header was tapped with (its body status) to [callback]; [kind] is the
 * compiled lambda's case number and [density] the screen's, which the case does not need.
 */
class CallbackLambda(
    @JvmField val kind: Int,
    @JvmField val density: Any?,
    @JvmField val callback: Function1<Any?, Any?>,
) : Function1<Any?, Unit> {
    override fun invoke(status: Any?) {
        callback(status)
    }
}
