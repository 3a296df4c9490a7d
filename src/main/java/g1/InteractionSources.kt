package g1

import androidx.compose.foundation.interaction.MutableInteractionSource

/** A new MutableInteractionSource, as compiled code constructs one under its short name ([m_2]). */
fun m_2(): MutableInteractionSource = MutableInteractionSource()
