package app.select

import androidx.compose.runtime.MutableState

/** An option list's click: [selected] takes the index of the tapped value in [options]. */
class SelectIndexAction(@JvmField val selected: MutableState<*>, @JvmField val options: List<*>) : (Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Int) {
        (selected as MutableState<Any?>).value = options.indexOf(value)
    }
}
