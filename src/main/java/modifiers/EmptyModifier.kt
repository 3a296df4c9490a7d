package modifiers

import androidx.compose.ui.Modifier

/** The empty modifier (Modifier's companion) that compiled layouts start their chains from. */
object EmptyModifier {
    @JvmField
    val instance: Modifier = Modifier
}
