package b1

/**
 * A remembered callback that hands its value on to [target] (the wrapper that compiled code keeps
 * for a switch's or a field's onChange; [kind] tells the call sites apart).
 */
class r0_2(@JvmField val kind: Int, @JvmField val target: Function1<*, *>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (target as (Any?) -> Any?)(value)
    }
}
