package modifiers

import composeutil.unchecked
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

/** Compose UI's modifier factories (composed, materialize) as compiled code calls them. */
object ModifierFactories {
    /** The inspector info of a modifier that gives none. */
    @JvmField
    val noInspectorInfo: Function1<InspectorInfo, Unit> = NoInspectorInfo

    /** [modifier] with its composed elements built in [composer]. */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** Modifier.composed: [factory] (Modifier, Composer, Int) builds the element in each composition. */
    @JvmStatic
    fun composed(modifier: Modifier, inspectorInfo: Function1<InspectorInfo, Unit>, factory: Function3<*, *, *, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val body = factory.unchecked<Function3<Modifier, Composer, Int, Modifier>>()
        return modifier.composed(inspectorInfo) { body(Modifier, androidx.compose.runtime.currentComposer, 0) }
    }
}
