package x7

/**
 * The builder of the event transport's scheduler config (kind 15 of a builder holder; [value] is
 * not used there): [b] is the clock and [c] the config of each priority.
 */
class e_2(@JvmField val kind: Int, @JvmField var value: Any?) {
    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = HashMap<Any, Any>()
}
