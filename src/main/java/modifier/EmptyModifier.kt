package modifier

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier's companion), under the name and field that compiled callers read. */
object EmptyModifier {
    @JvmField
    val INSTANCE: Modifier = Modifier
}
