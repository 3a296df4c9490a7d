package androidx.compose.animation

import androidx.compose.ui.Modifier

/** Compose helper: the animation calls that compiled code makes by short names. */
object a_2 {
    /** Modifier.animateContentSize() with its default spring and no listener. */
    @JvmStatic
    fun a(modifier: Modifier): Modifier = modifier.animateContentSize()
}
