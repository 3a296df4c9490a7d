/*
 * Serves two unrelated callbacks, chosen by mode, from the same stored values. Mode 1 fills scroll
 * semantics for a scroll container. Any other mode finishes a calorie log save: it may notify the
 * application, mirrors the entry into Health Connect and marks the synced settings dirty.
 */
package app.ui.log

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.verticalScrollAxisRange
import app.healthconnect.RecordType
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.utils.CaloryApplication
import app.firebasesync.SettingsHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

class CalorySyncAction(
    val enabled: Boolean,
    val fromBackground: Boolean,
    val syncRequested: Boolean,
    val context: Any?,
    val entry: Any?,
    val mode: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val entry = entry
        val syncRequested = syncRequested
        val context = context
        val fromBackground = fromBackground
        val enabled = enabled
        when (mode) {
            1 -> {
                // The stored booleans take scroll roles here: enabled becomes the range's
                // reverse-scrolling flag, fromBackground chooses the vertical axis over the
                // horizontal one, and syncRequested adds the ScrollBy action.
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.isTraversalGroup = true
                val state = context as ScrollState
                val range = ScrollAxisRange(ScrollValueLambda(state, 0), ScrollValueLambda(state, 1), enabled)
                if (fromBackground) {
                    receiver.verticalScrollAxisRange = range
                } else {
                    receiver.horizontalScrollAxisRange = range
                }
                if (syncRequested) {
                    // entry must be a CoroutineScope on this path, or the cast throws
                    // ClassCastException.
                    val action = ScrollByLambda(entry as CoroutineScope, fromBackground, state, 0)
                    receiver[SemanticsActions.ScrollBy] = AccessibilityAction(null, action)
                }
            }
            else -> {
                // This mode does nothing when enabled is true, and onLogSaved runs only when all
                // three flags are false.
                if (!enabled) {
                    if (!fromBackground && !syncRequested) {
                        (context as CaloryApplication).onLogSaved()
                    }
                    val application = context as CaloryApplication
                    val log = entry as CaloryLog
                    // Mirror food and water entries into Health Connect when it is available
                    if (application.isHealthConnectEnabled()) {
                        // Type 1 is written as nutrition and type 3 as water, but water above
                        // 100000.0 is skipped and other types are not mirrored; healthConnectModel
                        // must be non-null whenever Health Connect reports itself enabled.
                        if (log.caloryType == 1) {
                            application.healthConnectModel!!.insertCaloryData(log, RecordType.NUTRITION_TYPE)
                        } else if (log.caloryType == 3 && !(log.field_water > 100000.0)) {
                            application.healthConnectModel!!.insertCaloryData(log, RecordType.WATER_TYPE)
                        }
                    }
                    // This runs whether or not anything was mirrored.
                    SettingsHolder.settings.setDirty(true)
                }
            }
        }
    }
}
