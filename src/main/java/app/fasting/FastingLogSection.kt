/*
 * Composes one of two bodies, chosen by the constructor: the first constructor sets mode 0 and
 * stores a fasting log StateList, and the second sets mode 1 and stores an ArrayList for settings.
 * In mode 0, invoke shows a padded lazy column of FastingLogItems when the log list has entries.
 * Otherwise it shows a no-fasting-log message, and each branch sits in its own composer group. In
 * mode 1, invoke may skip composition, then shows a padded lazy column of SettingsListContent.
 * willCommitState and fastingRepository hold different types per mode, so their casts in invoke
 * depend on mode.
 */
package app.fasting

import androidx.compose.ui.Modifier as FillElement
import androidx.compose.foundation.layout.d_2
import androidx.lifecycle.ViewModel
import callbacks.Callback3
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.Composer as UiComposerImpl
import emptystate.EmptyStates
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.ColumnScope as BoxColumnScope
import h1.d1_2 as PaddingBox
import lazylist.LazyColumns
import modifiers.EmptyModifier
import androidx.compose.ui.Modifier as UiModifier
import helpers.ComposeResources as Strings
import app.nutrition.ui.FoodLogViewModel as SettingsViewModel
import settingsui.SettingsListContent
import snapshots.StateList
import fasting.FastingViewModel3 as FastingViewModel
import androidx.compose.animation.AnimatedVisibilityScope as VisibilityScope
import java.util.ArrayList

/**
 * Composable body with two variants: mode 0 shows the fasting log list (or an empty message),
 * mode 1 shows a list inside a rounded setting box.
 */
class FastingLogSection : Lambda<Any>, Callback3 {
    /**
     * Fixed by the constructor used, 0 for the log list and 1 for settings; invoke treats any
     * value other than 0 as the settings variant.
     */
    val mode: Int
    /**
     * Holds a StateList in mode 0 and a possibly null ArrayList in mode 1; invoke casts it to the
     * type matching mode.
     */
    val willCommitState: Any?
    val listener: CaloryApplication?
    val fastingRepository: ViewModel?
    val context: BaseActivity?
    val padding: Float
    /**
     * Passed unchanged to the list content in both modes.
     */
    val timestamp: Long

    constructor(padding: Float, timestamp: Long, logs: StateList?, context: BaseActivity?, viewModel: FastingViewModel?, listener: CaloryApplication?) : super(3) {
        this.mode = 0
        this.willCommitState = logs
        this.listener = listener
        this.fastingRepository = viewModel
        this.context = context
        this.padding = padding
        this.timestamp = timestamp
    }

    constructor(padding: Float, items: ArrayList<*>?, viewModel: SettingsViewModel?, listener: CaloryApplication?, timestamp: Long, context: BaseActivity?) : super(3) {
        this.mode = 1
        this.padding = padding
        this.willCommitState = items
        this.fastingRepository = viewModel
        this.listener = listener
        this.timestamp = timestamp
        this.context = context
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (mode) {
            0 -> {
                p1 as VisibilityScope
                val composer = p2 as UiComposer
                (p3 as Number).toInt()
                // Mode 0 needs non-null logs, since casting null to the non-null StateList throws.
                val logs = willCommitState as StateList
                if (logs.size > 0) {
                    val composerImpl = composer as UiComposerImpl
                    // The two branches use distinct group keys, so the composer can tell the list
                    // apart from the empty message when logs switch between empty and non-empty.
                    composerImpl.startGroup(-784922057)
                    val fill: FillElement = d_2.c
                    val spacing = 16f
                    // The same 16 is applied on all four sides of the list content.
                    val contentPadding = PaddingBox(spacing, spacing, spacing, spacing)
                    LazyColumns.lazyColumn(fill, null, contentPadding, false, null, null, null, false,
                        FastingLogItems(padding, timestamp, logs, context, fastingRepository as FastingViewModel?, listener),
                        composerImpl, 390, 250)
                    composerImpl.endGroup(false)
                } else {
                    val composerImpl = composer as UiComposerImpl
                    composerImpl.startGroup(-784921401)
                    val message = Strings.stringResource(R.string.str_no_fasting_log_found, composerImpl)
                    EmptyStates.message(listener, message, composerImpl, 8)
                    composerImpl.endGroup(false)
                }
            }
            else -> {
                p1 as BoxColumnScope
                val composer = p2 as UiComposer
                // Unlike mode 0, which discards the change flags, this branch keeps them to decide
                // whether the whole group can be skipped.
                val changed = (p3 as Number).toInt()
                // Nothing changed: let the composer skip this group when it can.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifier: UiModifier = d_2.d(d_2.c(EmptyModifier.instance, 1.0f), padding)
                LazyColumns.lazyColumn(modifier, null, null, false, null, null, null, false,
                    SettingsListContent(willCommitState as ArrayList<*>?, fastingRepository as SettingsViewModel?, listener, timestamp, context),
                    composer, 12582912, 126)
            }
        }
        // Both modes reach this return; the skip path is the only earlier exit.
        return Unit
    }
}
