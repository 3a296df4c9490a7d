package app.calory.sheet

import app.calory.util.CaloryUtils
import com.ralvotia.calory.utils.CaloryApplication

// The application's members under the names that the sheets read.

/** Whether the device is a tablet. */
val CaloryApplication.isTablet: Boolean
    get() = isTablet()

/** Whether the Health Connect sheet is still due (cleared once it was shown). */
var CaloryApplication.isHealthDialogNeeded: Boolean
    get() = isHealthDialogNeeded(false)
    set(value) = setHealthDialogNeeded(value)

/** Whether the Health Connect sheet for weight and height is still due. */
var CaloryApplication.isWeightHCDialogNeeded: Boolean
    get() = isHealthDialogNeeded(true)
    set(value) = setWeightHCDialogNeeded(value)

/** Whether a new log should offer the Health Connect sync sheet: it is still due. */
fun CaloryApplication.shouldShowSyncPrompt(isWeightHeight: Boolean): Boolean = isHealthDialogNeeded(isWeightHeight)

/** The icon font's glyph for an icon name. */
fun CaloryApplication.getIconText(iconName: String): String = getSettingIconByName(iconName)

/** A meal type's title as stored under its unique id, else the given title. */
fun CaloryApplication.getMealTitle(uniqueId: String, title: String): String =
    getNameById(uniqueId, true).ifEmpty { title }

/** The plate adapter's rows. */
@Suppress("UNCHECKED_CAST")
val app.adapter.PlatesAdapter.dataList: ArrayList<Any>
    get() = items as ArrayList<Any>

/** The meal types the picker lists. */
val app.meals.MealTypeSelectAdapter.meals: ArrayList<com.ralvotia.calory.model.mealtype.MealType>
    get() = data

/** The food directory entry of the plate list. */
var com.ralvotia.calory.model.plate.Plate.foodDirectory: Boolean
    get() = isFoodDirectory
    set(value) {
        isFoodDirectory = value
    }

/** The barcode entry of the plate list. */
var com.ralvotia.calory.model.plate.Plate.barcodeMenu: Boolean
    get() = isBarcodeMenu
    set(value) {
        isBarcodeMenu = value
    }

/** The water entry of the plate list. */
var com.ralvotia.calory.model.plate.Plate.waterMenu: Boolean
    get() = isWaterMenu
    set(value) {
        isWaterMenu = value
    }

/** Sets a food's water amount, as the water log sets it. */
fun com.ralvotia.calory.model.foodmodel.FoodModel.setField_water(value: Double) {
    field_water = value
}

/** Sets a food's calorie type (3 for water), as the water log sets it. */
fun com.ralvotia.calory.model.foodmodel.FoodModel.setCaloryType(value: Int) {
    caloryType = value
}

/** Logs a plate's foods in a meal at a date ([app.data.PlateDao.savePlateForMeal]). */
fun app.data.PlateDao.logPlate(
    plate: com.ralvotia.calory.model.plate.Plate, appData: CaloryApplication,
    mealType: com.ralvotia.calory.model.mealtype.MealType, date: java.util.Date, dateString: String, lastUpdated: String
) = savePlateForMeal(plate, appData, mealType, date, dateString, lastUpdated)

/** After a log is saved: the screen's post-log step ([com.ralvotia.calory.activity.BaseActivity.Companion.showInterstitialAfterFoodLog]). */
fun com.ralvotia.calory.activity.BaseActivity.Companion.onLogChanged(activity: com.ralvotia.calory.activity.BaseActivity) =
    showInterstitialAfterFoodLog(activity)

/** An "HH:mm" time as the device shows times: as it is on a 24-hour device, else as "h:mm AM". */
fun com.ralvotia.calory.activity.BaseActivity.formatTime(time: String): String {
    if (android.text.format.DateFormat.is24HourFormat(this)) return time
    return try {
        java.text.SimpleDateFormat("h:mm a", java.util.Locale.US)
            .format(java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).parse(time)!!)
    } catch (e: java.text.ParseException) {
        time
    }
}

/** An activity's fragments, as the compiled code reaches them. */
class FragmentHost(private val activity: androidx.fragment.app.FragmentActivity) {
    /** The activity's fragment manager. */
    fun p(): androidx.fragment.app.FragmentManager = activity.supportFragmentManager
}

/** An activity's fragments, as the compiled code names them. */
val androidx.fragment.app.FragmentActivity.y0: FragmentHost
    get() = FragmentHost(this)

/** Whether the Health Connect sheet was opened on its own after a log (sync off: only the weight flag is cleared). */
var HealthConnectSheet.autoShow: Boolean
    get() = syncDisabled
    set(value) {
        syncDisabled = value
    }

/** The sheet's dialog style (DialogFragment.STYLE_*), in its default theme. */
fun androidx.fragment.app.DialogFragment.setDialogStyle(style: Int) = setStyle(style, 0)

/** A "yyyy-MM-dd" date, as the sheets hand the date helper along. */
fun CaloryUtils.Companion.parseDate(helper: CaloryUtils, date: String): java.util.Date = parseDate(date, "yyyy-MM-dd")

/** Shakes a field whose input was rejected ([AddLogDialog.shakeLayout]). */
fun AddLogDialog.Companion.shakeView(layout: android.widget.RelativeLayout) = shakeLayout(layout)

/** Closes the add-log sheet. */
fun AddLogDialog.dismissSheet() = j0()

/** The add-log sheet's dialog. */
val AddLogDialog.logDialog: android.app.Dialog?
    get() = dialog

/** The picked date and time ([AddLogDialog.getSelectedDateTime]). */
val AddLogDialog.selectedDateTime: java.util.Date
    get() = getSelectedDateTime()

/** Opens a screen from the sheet. */
fun AddLogDialog.launchIntent(intent: android.content.Intent) = startActivity(intent)

/** Logs a whole amount of water in the chosen unit. */
fun AddLogDialog.addWaterAmount(amount: Int) = addWaterAmount(amount.toDouble())

/** The chosen water unit's name ([app.billing.FatSecretUtils.getUnitSystemName]). */
fun CaloryApplication.Companion.getUnitSystemName(): String = app.billing.FatSecretUtils.getUnitSystemName()

/** Shows a composable lambda made outside composition (a hand-driven body) in a compose view. */
fun androidx.compose.ui.platform.ComposeView.setContent(content: d2.c_2) = setContent {
    content.invoke(androidx.compose.runtime.currentComposer, 0)
}

/** Whether the composer may skip this group (its skipping flag), as the compiled bodies ask it. */
internal fun androidx.compose.runtime.Composer.D(): Boolean = skipping

/** The activity the Health Connect permission sheet was opened from. */
val HealthConnectSheet3.baseActivity: com.ralvotia.calory.activity.BaseActivity?
    get() = rootActivity

/** Whether the log has changes to upload. */
var com.ralvotia.calory.model.caloryLog.CaloryLog.cloudKitUpdate: Boolean
    get() = isCloudKitUpdate
    set(value) {
        isCloudKitUpdate = value
    }

/** Whether the log is uploaded as it stands. */
var com.ralvotia.calory.model.caloryLog.CaloryLog.cloudKitSync: Boolean
    get() = isCloudKitSync
    set(value) {
        isCloudKitSync = value
    }
