package app.click

/** A tap on one of the fasting panel's icons: hands [item] (the centre's body state or a ring stage) to [onSelected]; [kind] tells the call sites apart. */
class ClickAction(@JvmField val kind: Int, private val onSelected: (Any?) -> Unit, private val item: Any?) : () -> Unit {
    override fun invoke() = onSelected(item)
}
