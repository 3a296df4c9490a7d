package i1

import androidx.compose.runtime.MutableState

/**
 * A list popup's confirm action: hands [onSelect] the item at the index that [selected] holds
 * ([kind] tells the call sites apart).
 */
class r_2(
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val items: List<*>,
    @JvmField val selected: MutableState<*>,
    @JvmField val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as (Int) -> Any?)((items[(selected.value as Number).toInt()] as Number).toInt())
    }
}
