package foodlog.collect

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

/** Compose's interaction source and press interactions, under the names that the press coroutines use. */
typealias FoodLogStore = MutableInteractionSource

typealias FoodLogAction = PressInteraction

typealias LogEntry = PressInteraction.Press

typealias Commit = PressInteraction.Release

typealias Rollback = PressInteraction.Cancel

/** A press at the packed position [pressPosition]. */
fun LogEntry(pressPosition: Long): LogEntry = PressInteraction.Press(m2.c_2(pressPosition))
