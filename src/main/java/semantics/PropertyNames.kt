package semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// A semantics element as CallbackDispatcher kind 7 (which nothing in this app creates) reads it.
// This app's screens set their semantics through Compose's own modifiers, so which property the
// element stands for is not known here.

/** An element that carries one semantic value. */
interface PropertyElement {
    val value: Any?
}

object SemanticsSetters {
    @JvmStatic
    fun applyValue(receiver: SemanticsPropertyReceiver, value: Any?): Unit =
        throw IllegalStateException("The semantic property of this element is not part of this version of the app")
}
