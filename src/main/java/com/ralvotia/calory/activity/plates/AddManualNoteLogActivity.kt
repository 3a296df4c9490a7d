/*
 * Builds a screen for entering or editing one manual log entry, either from scanned label values
 * or from a CaloryLog passed in the intent extras. onCreate binds every view, fills the nutrient
 * inputs, date, time, note and meal name, then hands clicks to ManualNoteClickListener instances
 * told apart by numeric codes. Meal types and the chosen meal category are kept in PendingState
 * rather than on this instance; onMealNameClick reads that list and writes the new category back.
 * Date picks come back through onDateChanged, which keeps isoDate and the shown date in step.
 */
package com.ralvotia.calory.activity.plates

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView

import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.model.foodmodel.ScanLabelModel
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as ResultContract

import listener.DateChangeListener

import app.calory.util.CaloryUtils
import app.billing.DateHelper
import app.billing.FatSecretUtils
import app.billing.ConfigHolder
import app.billing.PendingState

import intents.IntentHelper

import java.text.DateFormat
import java.util.Calendar
import java.util.Date

import app.activity.ManualNoteClickListener

import app.calory.util.CaloryUtils as MealTypeLoader

import nutrition.NutrientKey as ScanLabel

import app.calory.util.AppStore

import app.theme.ThemeColorHelper

import app.listeners.TouchDispatchListener

/**
 * Implementing DateChangeListener lets a date picker report the chosen day straight to this
 * screen.
 */
class AddManualNoteLogActivity : BaseActivity(), DateChangeListener {
    /** The application, as this screen's listeners read it. */
    @JvmField
    var caloryApplication: CaloryApplication? = CaloryApplication.instance
    /**
     * These inputs are public, so they can be read from outside the class; any access before
     * onCreate assigns them throws UninitializedPropertyAccessException.
     */
    lateinit var nameInput: AppCompatEditText
    lateinit var calorieInput: AppCompatEditText
    lateinit var fatInput: AppCompatEditText
    lateinit var carbsInput: AppCompatEditText
    lateinit var proteinInput: AppCompatEditText
    lateinit var sodiumInput: AppCompatEditText
    lateinit var cholesterolInput: AppCompatEditText
    lateinit var fiberInput: AppCompatEditText
    lateinit var sugarInput: AppCompatEditText
    lateinit var addedSugarsInput: AppCompatEditText
    lateinit var caffeineInput: AppCompatEditText
    lateinit var transFatInput: AppCompatEditText
    lateinit var saturatedFatInput: AppCompatEditText
    lateinit var polyunsaturatedFatInput: AppCompatEditText
    lateinit var monounsaturatedFatInput: AppCompatEditText
    lateinit var potassiumInput: AppCompatEditText
    lateinit var vitaminAInput: AppCompatEditText
    lateinit var vitaminCInput: AppCompatEditText
    lateinit var calciumInput: AppCompatEditText
    lateinit var ironInput: AppCompatEditText
    lateinit var vitaminDInput: AppCompatEditText
    lateinit var waterInput: AppCompatEditText
    lateinit var noteInput: AppCompatEditText

    private lateinit var mealNameText: CustomeTextView
    private lateinit var waterViewText: CustomeTextView
    private lateinit var scanLabelText: CustomeTextView

    private lateinit var forwardIcon: IconTextView
    /**
     * Public like the inputs, and only usable once onCreate has assigned it.
     */
    lateinit var topLayout: RelativeLayout

    private lateinit var dateText: CustomeTextView
    lateinit var timeText: CustomeTextView
    private lateinit var caloryApp: CaloryApplication

    /**
     * Read from the extras only on the log path; on the scanned-label path it stays false, so the
     * button reads as a new log.
     */
    @JvmField
    var isUpdate: Boolean = false
    /**
     * Also read only on the log path; it makes the fields prefill from the log but leaves the
     * button text as the log label.
     */
    @JvmField
    var isRecentFood: Boolean = false
    /**
     * Category taken from the log, used once to seed PendingState.pendingCount.
     */
    private var mealCategory: Int = 0
    @JvmField
    var isoDate = ""
    /**
     * Display time worked out once in onCreate and only shown, never written back.
     */
    private var timeString = ""
    private lateinit var extrasBundle: Bundle
    /**
     * A new empty CaloryLog when labels were scanned, otherwise the log from the intent.
     */
    lateinit var caloryLog:CaloryLog
    private lateinit var continueText: CustomeTextView
    private lateinit var mealViewLayout: LinearLayout
    private lateinit var otherFieldLayout: LinearLayout
    private lateinit var addButtonLayout: RelativeLayout
    private var headingText: CustomeTextView? = null
    private var timeTitleText: CustomeTextView? = null
    private var mealTypeTitleText: CustomeTextView? = null
    private var noteTitleText: CustomeTextView? = null
    private var backArrow: AppCompatImageView? = null

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
    @JvmField
    val resultLauncher = registerForActivityResult(ResultContract(), app.callbacks.SwitchCallback(this, 22)::onActivityResult)

    /**
     * Keeps two forms of the same day: a localized string for the screen and an ISO string in
     * isoDate for saving.
     */
    override fun onDateChanged(calendar: Calendar) {
        val currentDate: String = DateFormat.getDateInstance().format(calendar.time)
        isoDate = DateHelper.dateHelper.formatIsoDate(calendar.time)
        dateText.text = currentDate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manual_note_log)
        setStatusBarColors(getRowBackgroundColor())
        caloryApp = application as CaloryApplication
        val caloryUnit: String = AppStore.getCalorieUnit(caloryApp)
        forwardIcon = findViewById(R.id.ivForward)
        val relativeLayoutTitle: RelativeLayout = findViewById(R.id.relativemealType)
        topLayout = findViewById(R.id.relative_topLayout)
        mealNameText = findViewById(R.id.txt_mealName)
        dateText = findViewById(R.id.txt_date)
        timeText = findViewById(R.id.txt_time)
        mealViewLayout = findViewById(R.id.linear_mealView)
        val backLayout: LinearLayout = findViewById(R.id.linear_back)
        continueText = findViewById(R.id.txt_continue)
        nameInput = findViewById(R.id.edt_name)
        calorieInput = findViewById(R.id.edt_calory)
        fatInput = findViewById(R.id.edt_fat)
        carbsInput = findViewById(R.id.edt_carbs)
        proteinInput = findViewById(R.id.edt_protein)
        sodiumInput = findViewById(R.id.edt_sodium)
        cholesterolInput = findViewById(R.id.edt_cholesterol)
        scanLabelText = findViewById(R.id.txt_scanLabel)
        fiberInput = findViewById(R.id.edt_fiber)
        sugarInput = findViewById(R.id.edt_sugar)
        addedSugarsInput = findViewById(R.id.edt_added_sugars)
        caffeineInput = findViewById(R.id.edt_caffeine)
        transFatInput = findViewById(R.id.edt_trans_fat)
        saturatedFatInput = findViewById(R.id.edt_saturated_fat)
        polyunsaturatedFatInput = findViewById(R.id.edt_polyunsaturated_fat)
        monounsaturatedFatInput = findViewById(R.id.edt_monounsaturated)
        potassiumInput = findViewById(R.id.edt_potassium)
        vitaminAInput = findViewById(R.id.edt_vitamin_a)
        vitaminCInput = findViewById(R.id.edt_vitamin_c)
        calciumInput = findViewById(R.id.edt_calcium)
        ironInput = findViewById(R.id.edt_iron)
        vitaminDInput = findViewById(R.id.edt_vitamin_d)
        waterInput = findViewById(R.id.edt_water)
        noteInput = findViewById(R.id.edt_note)
        val waterViewLayout: LinearLayout = findViewById(R.id.linear_waterView)
        otherFieldLayout = findViewById(R.id.linear_otherField)
        waterViewText = findViewById(R.id.txt_waterView)
        addButtonLayout = findViewById(R.id.relativeAddButton)

        headingText = findViewById(R.id.txtHeading)
        timeTitleText = findViewById(R.id.titleTime)
        mealTypeTitleText = findViewById(R.id.titleMealType)
        noteTitleText = findViewById(R.id.titleNote)
        backArrow = findViewById(R.id.ivBackArrow)
        forwardIcon.text = caloryApp.getSettingIconByName(getString(R.string.icon_right_arrow))
        // Throws if the activity is started without extras.
        extrasBundle = intent.extras!!
        // Scanned labels are written into the inputs before caloryLog exists; since isUpdate and
        // isRecentFood stay false, the prefill block below is skipped and does not overwrite them.
        if (extrasBundle.containsKey("labelObj")) {
            applyScanLabels(extrasBundle.getSerializable("labelObj") as ArrayList<ScanLabelModel>)
            caloryLog = CaloryLog()
        } else {
            isUpdate = extrasBundle.getBoolean("isUpdate")
            isRecentFood = extrasBundle.getBoolean("isRecentFood")
            // Android 13 and later read the log through IntentHelper, older versions through the
            // serializable extra; a missing log throws at the !!.
            caloryLog = if (CaloryApplication.isAndroid13OrLater()) {
                IntentHelper.getCaloryLog(intent)
            } else {
                intent.getSerializableExtra("foodLogObj") as CaloryLog
            }!!
        }

        CaloryUtils.logMessage("Meal Category: " + caloryLog?.mealCategory)
        isoDate = caloryLog.dtString
        mealCategory = caloryLog.mealCategory

        // A stored timestamp is formatted in the device's 12- or 24-hour style; an empty one falls
        // back to the current date and time.
        timeString = if (caloryLog.timestamp.length > 0) {
            DateHelper.dateHelper.formatTime(
                caloryLog.timestamp,
                android.text.format.DateFormat.is24HourFormat(this)
            )
        } else {
            val dateTime =
                CaloryUtils.parseDateTime(DateHelper.dateHelper.currentDateTimeString).toString()
            DateHelper.dateHelper.formatTime(
                    dateTime,
                    android.text.format.DateFormat.is24HourFormat(this)
                )

        }
        // Only an update shows the update label; a new entry and a recent food both show the log
        // label, but both of the latter paths except a new entry prefill the fields.
        if (!isUpdate && !isRecentFood) {
            continueText.text = getString(R.string.str_log)
        } else {
            if (isUpdate) {
                continueText.text = getString(R.string.str_btn_update)
            } else {
                continueText.text = getString(R.string.str_log)
            }
            nameInput.setText(CaloryUtils.localizeMealName(caloryLog!!.food_name))
            // Energy is written only when above zero, so a zero leaves the field empty.
            if (caloryLog.field_energy > 0) {
                calorieInput.setText(
                    "" + CaloryUtils.formatEnergy(
                        caloryLog.field_energy,
                        caloryApp,false
                    )
                )
            }

            // Each remaining nutrient is copied from the log through CaloryUtils.setAmountText.
            CaloryUtils.setAmountText(fatInput, caloryLog.field_fat)
            CaloryUtils.setAmountText(carbsInput, caloryLog.field_carbs)
            CaloryUtils.setAmountText(proteinInput, caloryLog.field_protein)
            CaloryUtils.setAmountText(sodiumInput, caloryLog.field_sodium)
            CaloryUtils.setAmountText(cholesterolInput, caloryLog.field_cholesterol)
            CaloryUtils.setAmountText(fiberInput, caloryLog.field_fibre)
            CaloryUtils.setAmountText(sugarInput, caloryLog.field_sugar)
            CaloryUtils.setAmountText(addedSugarsInput, caloryLog.field_added_sugars)
            CaloryUtils.setAmountText(caffeineInput, caloryLog.field_caffeine)
            CaloryUtils.setAmountText(transFatInput, caloryLog.field_fatty_acids_total_trans)
            CaloryUtils.setAmountText(
                saturatedFatInput,
                caloryLog.field_fatty_acids_saturated
            )
            CaloryUtils.setAmountText(
                polyunsaturatedFatInput,
                caloryLog.field_fatty_acids_polyunsaturated
            )
            CaloryUtils.setAmountText(
                monounsaturatedFatInput,
                caloryLog.field_fatty_acids_monounsaturated
            )
            CaloryUtils.setAmountText(potassiumInput, caloryLog.field_potassium)
            CaloryUtils.setAmountText(vitaminAInput, caloryLog.field_vitaminA)
            CaloryUtils.setAmountText(vitaminCInput, caloryLog.field_vitaminC)
            CaloryUtils.setAmountText(calciumInput, caloryLog.field_calcium)
            CaloryUtils.setAmountText(ironInput, caloryLog.field_iron)
            CaloryUtils.setAmountText(vitaminDInput, caloryLog.field_vitaminD)
            CaloryUtils.setAmountText(waterInput, caloryLog.field_water)

            val waterText = getString(R.string.str_water);
            // The water heading carries the unit system name, for example the water label followed
            // by the name in brackets.
            waterViewText.text = "$waterText (${FatSecretUtils.getUnitSystemName()})"

            // Log type 3 shows only the water amount
            if (caloryLog.caloryType == 3) {
                otherFieldLayout.visibility = View.GONE
                mealViewLayout.visibility = View.GONE
                // Overwrites the water text set a few lines up with the volume-formatted amount
                // for this water-only entry.
                waterInput.setText(ConfigHolder.defaults.formatVolume(caloryLog.field_water))
            }
        }

        // The note is filled on every path, including the scanned-label one, where it comes from
        // the new empty log.
        noteInput.setText(caloryLog.note)
        // The touch listener is created with code 1 and given this activity.
        noteInput.setOnTouchListener(TouchDispatchListener(this, 1))

        val date: Date = DateHelper.dateHelper.parseIsoDate(isoDate)
        dateText.text = DateFormat.getDateInstance().format(date)
        timeText.text = timeString
        // One listener class serves all four views; codes 0 to 3 pick date, time, continue and
        // scan label.
        dateText.setOnClickListener(ManualNoteClickListener(this, 0))
        timeText.setOnClickListener(ManualNoteClickListener(this, 1))
        continueText.setOnClickListener(ManualNoteClickListener(this, 2))
        scanLabelText.setOnClickListener(ManualNoteClickListener(this, 3))

        // The meal types and selected category live in PendingState, not on this instance, so each
        // creation of the screen overwrites what was stored there.
        PendingState.pendingItems = MealTypeLoader.loadMealTypes(2, caloryApp)
        PendingState.pendingCount = mealCategory

       // With no meal type matching the category, recentItem is null and translateMealName
       // receives two empty strings.
       val recentItem = PendingState.pendingItems.firstOrNull { it.meal_category == PendingState.pendingCount }
        mealNameText.text = caloryApp.translateMealName(recentItem?.meal_uniqueId ?: "", recentItem?.meal_title ?: "")

        ThemeModel.setTextColorAsPerTheme(continueText)
        // The add button's rounded background and the heading, titles, scan label and back arrow
        // all take the theme colour obtained with code 2.
        ThemeColorHelper.applyBackgroundDefault(this,addButtonLayout,R.drawable.rounded_button,20)
        val tintColor = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, this, 2)
        headingText?.setTextColor(tintColor)
        timeTitleText?.setTextColor(tintColor)
        mealTypeTitleText?.setTextColor(tintColor)
        noteTitleText?.setTextColor(tintColor)
        scanLabelText.setTextColor(tintColor)
        backArrow?.setColorFilter(tintColor)
    }

    /**
     * The View parameter gives this method the signature an android:onClick handler needs.
     */
    fun onBack(view: View) {
        finish()
    }

    /** A label scan's values, as the scan's result callback hands them over. */
    fun onLabelsScanned(scLabels: ArrayList<ScanLabelModel>) = applyScanLabels(scLabels)

    /**
     * Each scanned entry is matched by name against the nutrient keys; names with no match are
     * skipped, and a later entry with the same name overwrites an earlier one. Values such as
     * 12.50 show as 12.5, and 100 shows as 100 because toPlainString avoids the 1E+2 form that
     * stripTrailingZeros alone would produce.
     */
    private fun applyScanLabels(scLabels: ArrayList<ScanLabelModel>) {
        for (model in scLabels) {
            // The value is kept as text before the name is checked, so a fractional amount is shown
            // as scanned and a whole one without a decimal part.
            val value = model.value.toBigDecimal().stripTrailingZeros().toPlainString()
            // Added sugars, caffeine and water have no branch here, so a scan never fills those
            // inputs.
            when (model.name) {
                ScanLabel.calory.key() -> calorieInput.setText("" + value)
                ScanLabel.totalFat.key() -> fatInput.setText("" + value)
                ScanLabel.carbohydrate.key() -> carbsInput.setText("" + value)
                ScanLabel.protein.key() -> proteinInput.setText("" + value)
                ScanLabel.sodium.key() -> sodiumInput.setText("" + value)
                ScanLabel.cholesterol.key() -> cholesterolInput.setText("" + value)
                ScanLabel.dietaryFiber.key() -> fiberInput.setText("" + value)
                ScanLabel.sugar.key() -> sugarInput.setText("" + value)
                ScanLabel.transFat.key() -> transFatInput.setText("" + value)
                ScanLabel.saturatedFat.key() -> saturatedFatInput.setText("" + value)
                ScanLabel.polyunsaturatedFat.key() -> polyunsaturatedFatInput.setText(
                    "" + value
                )

                ScanLabel.monounsaturatedFat.key() -> monounsaturatedFatInput.setText(
                    "" + value
                )

                ScanLabel.potassium.key() -> potassiumInput.setText("" + value)
                ScanLabel.vitaminA.key() -> vitaminAInput.setText("" + value)
                ScanLabel.vitaminC.key() -> vitaminCInput.setText("" + value)
                ScanLabel.calcium.key() -> calciumInput.setText("" + value)
                ScanLabel.iron.key() -> ironInput.setText("" + value)
                ScanLabel.vitaminD.key() -> vitaminDInput.setText("" + value)
            }
        }
    }

    /**
     * Lists only the active meal types and preselects the one whose translated name matches the
     * button text, ignoring case. On OK the checked index is mapped back through the same active
     * filter, so positions match. For example, with Breakfast active, Lunch inactive and Dinner
     * active, the list is Breakfast and Dinner, and checking position 1 picks Dinner.
     */
    fun onMealNameClick(view: View) {
        val mealButton = mealNameText
        // names of the active meal types
        val idToName = mutableListOf<String>()
        var selectedIndex = -1 // default when no match
        PendingState.pendingItems.forEach { mealType ->
            if (mealType.mael_isActive == true) {
                // An active meal type with a null id or title throws here.
                val name = FatSecretUtils.getAppInstance().translateMealName(mealType.meal_uniqueId!!, mealType.meal_title!!)
                idToName.add(name)

                if (mealButton.text.toString().equals(name, ignoreCase = true)) {
                    selectedIndex = idToName.lastIndex
                }
            }
        }

        // fallback to first item if no match
        if (selectedIndex == -1) selectedIndex = 0

        val items = idToName.toTypedArray<CharSequence>()

        // Passing a null listener to setSingleChoiceItems means a tap only moves the check;
        // nothing is saved until OK, and Cancel changes nothing.
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.str_select_mealType))
                .setSingleChoiceItems(items, selectedIndex, null)
                .setNegativeButton(R.string.str_cancel) { _, _ -> }
                .setPositiveButton(R.string.str_ok) { dialog, _ ->
                    val checkedIndex = (dialog as AlertDialog).listView.checkedItemPosition
                    val currentMealType = PendingState.pendingItems
                            .filter { it.mael_isActive == true }
                            .getOrNull(checkedIndex) ?: return@setPositiveButton

                    // The new category goes back into PendingState.pendingCount rather than into
                    // caloryLog.
                    PendingState.pendingCount = currentMealType.meal_category!!
                    mealButton.text = idToName[checkedIndex]
                }
                .show()
    }
}
