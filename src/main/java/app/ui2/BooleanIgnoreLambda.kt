package app.ui2

/** `(Boolean) -> Unit` callback that does nothing. */
internal object BooleanIgnoreLambda : (Boolean) -> Unit {
    /**
     * Discards the value; true and false both return Unit.
     */
    override fun invoke(value: Boolean) = Unit
}
