package androidx.compose.foundation.lazy.layout

/**
 * Compose foundation helper: a lazy layout item's cached content, keyed on [a] (the item key) with
 * [b] its content type and [c] the index it was last seen at; [d] holds the composed content
 * while the item stays in the composition.
 */
class c0_2(@JvmField val a: Any, @JvmField val b: Any?, @JvmField var c: Int) {
    @JvmField
    var d: Function2<*, *, *>? = null
}
