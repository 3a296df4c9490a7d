package g1

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

/** Compose's interaction types, under the names that compiled code spells out in full. */
typealias m_2 = MutableInteractionSource

typealias k_2 = Interaction

typealias o_2 = Interaction
