package ui

import androidx.compose.ui.Modifier

/** The empty modifier (Modifier's companion) that compiled code builds on. */
object Modifiers {
    @JvmField
    val base: Modifier = Modifier
}
