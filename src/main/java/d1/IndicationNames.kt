package d1

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.ProvidableCompositionLocal

/** Compose foundation's Indication, under the name that compiled code casts to. */
typealias p1_2 = Indication

/** The composition local of the theme's indication (LocalIndication) under its short name. */
object s1_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Indication> = LocalIndication
}
