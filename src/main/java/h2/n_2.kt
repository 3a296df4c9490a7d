package h2

import androidx.compose.ui.Modifier

/** The empty modifier that layouts start from. */
object n_2 {
    @JvmField
    val b: Modifier.Companion = Modifier
}
