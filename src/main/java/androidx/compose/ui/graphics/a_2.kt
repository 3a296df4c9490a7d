package androidx.compose.ui.graphics

/** Packs an ARGB colour int into the Long that a Compose Color holds. */
object a_2 {
    @JvmStatic
    fun b(color: Int): Long = Color(color).value.toLong()
}
