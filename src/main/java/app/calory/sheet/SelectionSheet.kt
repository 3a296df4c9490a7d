/*
 * Shows a bottom sheet listing the choices for one DialogType and reports the pick. R reads
 * dialogType, which the caller must set before R runs, to choose an enum's entries, then composes
 * them in a LazyColumn whose rows come from SettingsItemsContent. A tap goes through
 * ItemSelectAction or PrefSelectAction to SheetController.showItem with a SelectionAction, which
 * stores the value and calls finishWithSelection. That method sends a refresh Intent through
 * b_2.a(application).c and then calls j0(). R sets application and themeType and the rows read
 * them, so rows can only be composed after R.
 */
package app.calory.sheet

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp

import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

import app.calory.controller.SheetController
import app.calory.model.ActivityLevel
import unnamed.Converters
import unnamed.DialogType
import app.calory.model.LbsStep
import unnamed.PaceOptions
import unnamed.PreferenceKeys
import app.calory.model.ThemeMode
import app.calory.model.WeightStep
import unnamed.Weekday
import app.calory.util.CaloryUtils
import app.billing.AppConstants
import app.theme.ThemeColorHelper
import fg.e_2
import fg.f_2
import n6.b_2

class SelectionSheet : f_2() {
    var parentView: View? = null
    var application: CaloryApplication? = null
    var rootActivity: BaseActivity? = null
    var isViewCreated: Boolean = false
    var themeType: Int = 0

    /** The theme colour, as the sheet's close icon tints itself. */
    val themeValue: Int get() = themeType
    /**
     * Defaults to GENDER_DIALOG; R picks the rows from its ordinal, and finishWithSelection picks
     * the refresh action from it.
     */
    var dialogType: DialogType = DialogType.GENDER_DIALOG

    /** The application and the dialog type, under the names the settings selection's content reads. */
    val appData: CaloryApplication? get() = application
    val selectedType: DialogType get() = dialogType

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun D() {
        J0 = true
        // Make the sheet's container transparent.
        (L0?.parent as View).setBackgroundColor(0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as e_2).apply {
            setOnShowListener(SheetShowListener(this@SelectionSheet, 3))
        }

    override fun G(bundle: Bundle?) {
        super.G(bundle)
        g0(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the same layout as HealthConnectSheet3; only its composeView is used.
        val view = inflater.inflate(R.layout.bottosheet_healthconnect_view, container, false)
        parentView = view
        isViewCreated = true
        return view
    }

    override fun M() {
        J0 = true
    }

    override fun R(view: View) {
        val application = CaloryApplication.getAppInstance()
        CaloryUtils.applyTabletMargins(view, application)
        val baseActivity = activity as BaseActivity
        rootActivity = baseActivity
        this.application = CaloryApplication.getAppInstance()
        themeType = ThemeColorHelper.getThemeColor(rootActivity)
        // Items offered for each dialog type, by its position in DialogType.
        val items: List<Enum<*>> = when (dialogType.ordinal) {
            // Ordinal 0 yields no rows, and ordinals above 8 throw NoWhenBranchMatchedException.
            0 -> ArrayList()
            1 -> Converters.entries
            2 -> ActivityLevel.entries
            3 -> PaceOptions.entries
            4 -> LbsStep.entries
            5 -> WeightStep.entries
            6 -> Weekday.entries
            7 -> ThemeMode.entries
            8 -> PreferenceKeys.entries
            else -> throw NoWhenBranchMatchedException()
        }
        if (isViewCreated) {
            // findViewById is followed by !!, so the layout must contain a ComposeView with id
            // composeView.
            parentView?.let {
                it.findViewById<ComposeView>(R.id.composeView)!!.setContent {
                    IconTextUpdater(items = items)
                }
            }
        }
    }

    @Composable
    private fun IconTextUpdater(
        items: List<Enum<*>>,
    ) {
        // remember, keyed on items, builds the row lambda once per list instead of on each
        // recomposition, together with the one SheetController that all rows share.
        val rows = remember(items) { SettingsItemsContent(items, this, SheetController()) }
        // background comes after padding, so the 12dp border stays transparent around the rounded
        // dark list.
        LazyColumn(modifier = Modifier.padding(12.dp).fillMaxWidth()
                .background(Color(0xFF2E2E2E), shape = RoundedCornerShape(12.dp))) {
            // Each row is the entry's settings row (SettingsItemsContent): a tap picks it.
            items(items.size) { index -> rows.invoke(this, index, currentComposer, 0) }
        }
    }

    /**
     * SelectionAction calls this with the picked position and expandFlag true; with expandFlag
     * false it sends nothing and only calls j0().
     */
    fun finishWithSelection(requestCode: Int = 0, expandFlag: Boolean = false) {
        if (expandFlag) {
            // Week start and dark mode picks go out on AppConstants.refreshSettingsAction with the
            // type's value, the index and isColorChanged set to false; every other type sends
            // refreshProfileAction with no extras. For example, choosing row 2 in the week start
            // sheet sends selectedIndex 2.
            if (dialogType != DialogType.WEEK_START_DIALOG && dialogType != DialogType.DARK_MODE_DIALOG) {
                val intent = Intent(AppConstants.refreshProfileAction)
                b_2.a(application!!).c(intent)
            } else {
                val intent = Intent(AppConstants.refreshSettingsAction)
                intent.putExtra("selectionType", dialogType.value)
                intent.putExtra("selectedIndex", requestCode)
                intent.putExtra("isColorChanged", false)
                b_2.a(application!!).c(intent)
            }
        }
        // j0() runs whether or not an Intent was sent.
        j0()
    }
}
