package app.modifiers

import androidx.compose.ui.Modifier

/** The empty modifier that modifier chains start from (Modifier's companion). */
object ModifierRoot {
    @JvmField
    val instance: Modifier = Modifier
}
