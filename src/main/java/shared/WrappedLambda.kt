package shared

/** A frame callback handed on as a (Long) -> Any? step: runs [block] with the frame time. [kind] names the step. */
class WrappedLambda(@JvmField val kind: Int, private val block: Function1<Long, Any?>) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = block(frameTimeNanos)
}
