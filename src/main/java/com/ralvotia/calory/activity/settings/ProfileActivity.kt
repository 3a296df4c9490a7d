/*
 * Shows and edits the user's profile: name, gender, birth date, activity level, height, current
 * and target weight, pace and daily energy goal. onCreate binds the views, calls loadProfile to
 * fill them from UserPrefs, then attaches listeners, theme colours and two local broadcast
 * receivers, which onDestroy unregisters. Weight text is converted with the factor 2.205 and
 * height with 2.54, depending on the stored unit strings. Edited values wait in pendingCalory and
 * pendingCaloryKey until saveAndExit commits them through savePaceValue and setCalorieGoal. After
 * the first call, setCalorieGoal also starts background work.
 */
package com.ralvotia.calory.activity.settings

import android.app.DatePickerDialog
import android.content.IntentFilter
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView
import com.google.android.material.switchmaterial.SwitchMaterial
import app.coroutines.CoroutineUtils
import app.data.SharedInstances
import app.calory.util.CaloryUtils
import helpers.ConversionUtils
import app.calory.tasks.DefaultDataSetup
import app.calory.tasks.FocusListener
import app.calory.tasks.ProfileClickListener
import app.calory.tasks.ReceiverHandler
import app.calory.tasks.TextWatcherAdapter
import app.calory.tasks.WeightTextWatcher
import app.callbacks2.DatePickerListener
import app.calory.util.AppStore as UserPrefs
import app.listeners.CheckedChangeDispatchListener
import app.theme.ThemeColorHelper
import java.util.Calendar
import unnamed.CaloryUnit
import unnamed.DialogType
import unnamed.HeightUnit
import unnamed.MacroType
import unnamed.PaceOptions
import unnamed.WeightUnit

/**
 * Every view field is null until bindViews runs in onCreate, and most methods dereference them
 * with !!, so they must only be called after onCreate has bound the layout.
 */
class ProfileActivity : BaseActivity() {
    @JvmField
    var caloryEdit: AppCompatEditText? = null
    var nameValueEdit: AppCompatEditText? = null
    var doneText: CustomeTextView? = null
    @JvmField
    var birthDateValueText: CustomeTextView? = null
    var weightValueEdit: AppCompatEditText? = null
    var genderValueText: CustomeTextView? = null
    var weightGoalValueText: CustomeTextView? = null
    var titleGoalText: CustomeTextView? = null
    @JvmField
    var caloryValueText: CustomeTextView? = null
    var kcalUnitText: CustomeTextView? = null
    var activityLevelValueText: CustomeTextView? = null
    var heightEdit: AppCompatEditText? = null
    var weightTargetEdit: AppCompatEditText? = null
    var paceValueText: CustomeTextView? = null
    var weightTargetLayout: LinearLayout? = null
    var activityLevelLink: CustomeTextView? = null
    var genderForwardIcon: IconTextView? = null
    var birthDateForwardIcon: IconTextView? = null
    var weightGoalForwardIcon: IconTextView? = null
    var paceForwardIcon: IconTextView? = null
    var activityLevelForwardIcon: IconTextView? = null
    var manualGoalSwitch: SwitchMaterial? = null
    var heightInText: CustomeTextView? = null
    @JvmField
    var app: CaloryApplication? = null
    /**
     * Registered in onCreate for the action "refresh_data" and unregistered in onDestroy, which
     * also removes profileReceiver (registered for CaloryUtils.refreshProfileAction).
     */
    val refreshReceiver = ReceiverHandler(this, 1)
    val profileReceiver = ReceiverHandler(this, 0)
    /**
     * feetValue and inchesValue start empty and are only filled by loadProfile's imperial branch.
     * The cm branch converts them back with ConversionUtils.feetInchesToCm only when feetValue is
     * non-empty.
     */
    var feetValue = ""
    var inchesValue = ""
    var heightUnit = ""
    var weightUnit = ""
    var energyUnit = ""
    /**
     * Read and then cleared by savePaceValue, so a pending energy value is committed at most once
     * per edit.
     */
    var pendingCalory = ""
    /**
     * saveAndExit stores this value with UserPrefs.setUserName, but only while calorieEditPending
     * is also true; it is emptied afterwards.
     */
    var pendingCaloryKey = ""
    var calorieEditPending = false
    /**
     * Stays true until the first setCalorieGoal call with non-empty display text. That first call
     * skips the background tasks, so filling the screen during loadProfile does not start them.
     */
    var isFirstCalorieUpdate = true
    var weightBackup1 = ""
    var weightBackup2 = ""
    /**
     * Both flags are recomputed from the stored unit strings in loadProfile (isKgUnit also in
     * updateWeightGoalUi). onPaceValueClick reads isKgUnit to pick the pace dialog.
     */
    var isKgUnit = false
    var isCmUnit = false
    var weightBackup3 = ""
    var headingText: CustomeTextView? = null
    var titleProfileText: CustomeTextView? = null
    var titleWeightGoalsText: CustomeTextView? = null
    var backArrowImage: AppCompatImageView? = null
    /**
     * Order matters: bindViews must come before anything that touches the views. The caloryEdit
     * and nameValueEdit text watchers are added only after loadProfile, so the setText calls made
     * while loading do not reach them. The weight watchers, added inside loadProfile before
     * setText, do receive them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        setStatusBarColors(rowBackgroundColor)
        app = application as CaloryApplication
        bindViews()
        weightValueEdit!!.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
        weightValueEdit!!.setRawInputType(3)
        weightTargetEdit!!.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
        weightTargetEdit!!.setRawInputType(3)
        loadProfile()
        manualGoalSwitch!!.setOnCheckedChangeListener(CheckedChangeDispatchListener(this, 3))
        caloryValueText!!.setOnClickListener(ProfileClickListener(this, 1))
        nameValueEdit!!.onFocusChangeListener = FocusListener(this, 0)
        doneText!!.setOnClickListener(ProfileClickListener(this, 2))
        caloryEdit!!.onFocusChangeListener = FocusListener(this, 1)
        weightTargetEdit!!.onFocusChangeListener = FocusListener(this, 2)
        caloryEdit!!.addTextChangedListener(TextWatcherAdapter(this, 0))
        nameValueEdit!!.addTextChangedListener(TextWatcherAdapter(this, 1))
        setIconText(genderForwardIcon!!, getString(R.string.icon_right_arrow))
        setIconText(birthDateForwardIcon!!, getString(R.string.icon_right_arrow))
        setIconText(activityLevelForwardIcon!!, getString(R.string.icon_right_arrow))
        setIconText(weightGoalForwardIcon!!, getString(R.string.icon_right_arrow))
        setIconText(paceForwardIcon!!, getString(R.string.icon_right_arrow))
        applyEditTextFont(nameValueEdit!!, 1)
        applyEditTextFont(heightEdit!!, 1)
        applyEditTextFont(weightValueEdit!!, 1)
        applyEditTextFont(weightTargetEdit!!, 1)
        applyEditTextFont(caloryEdit!!, 2)
        // A single accent colour from the theme helper tints the headings, the activity link, the
        // done label, the back arrow and the switch.
        val accentColor = ThemeColorHelper.getThemeColorDefault(this, 2)
        activityLevelLink?.setTextColor(accentColor)
        headingText?.setTextColor(accentColor)
        titleProfileText?.setTextColor(accentColor)
        titleWeightGoalsText?.setTextColor(accentColor)
        titleGoalText?.setTextColor(accentColor)
        doneText?.setTextColor(accentColor)
        backArrowImage?.setColorFilter(accentColor)
        manualGoalSwitch?.let { ThemeColorHelper.tintSwitch(it, this) }
        activityLevelLink!!.setOnClickListener(ProfileClickListener(this, 3))
        // The first receiver is registered with the activity as context and the second with the
        // application object. Both are removed in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, IntentFilter("refresh_data"))
        LocalBroadcastManager.getInstance(app!!).registerReceiver(profileReceiver, IntentFilter(CaloryUtils.refreshProfileAction))
    }

    /**
     * Floors the computed goal before storing it, e.g. 2150.7 becomes 2150, and passes it to
     * setCalorieGoal, which saves and displays it.
     */
    fun loadDefaultCalory() {
        val calories = CaloryUtils.calculateCalorieGoal(app!!).toFloat().toDouble()
        setCalorieGoal(Math.floor(calories).toInt())
    }

    /**
     * Called once from onCreate. Each call adds another text watcher to weightValueEdit and
     * heightEdit and another click listener to heightInText.
     */
    fun loadProfile() {
        val isManualGoal = UserPrefs.isManualGoal(app!!)
        manualGoalSwitch!!.isChecked = isManualGoal
        heightUnit = UserPrefs.getHeightUnit(app!!)!!
        weightUnit = UserPrefs.getWeightUnit(app!!)!!
        energyUnit = UserPrefs.getCalorieUnit(app!!)!!
        // The limit counts characters typed into the goal editor: four for kcal (up to 9999), five
        // for any other energy unit.
        if (energyUnit == CaloryUnit.kcal.label) caloryEdit!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4)) else caloryEdit!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
        val calorieGoal = UserPrefs.getCalorieGoal(app!!)
        setCalorieGoal(calorieGoal)
        // The kg check compares the stored string with WeightUnit.kg's toString, so any other
        // string takes the imperial branch.
        isKgUnit = weightUnit == WeightUnit.kg.toString()
        val finalWeightUnit = weightUnit
        val weightGoal = UserPrefs.getWeight(app!!)
        val weightValueText = "$weightGoal $finalWeightUnit"
        val weightValueWatcher: WeightTextWatcher = WeightTextWatcher(this, finalWeightUnit, 1)
        weightValueEdit!!.addTextChangedListener(weightValueWatcher)
        weightValueEdit!!.setText(weightValueText)
        // With any unit other than kg, formatWeightWithUnit multiplies the field's number by 2.205
        // and appends weightUnit, e.g. a stored 70 shows as "154.35" followed by the unit.
        if (isKgUnit) {
            convertWeightToPounds(true)
            weightValueEdit!!.setText(weightValueText)
        } else formatWeightWithUnit(true)
        // The stored height is first written with its unit so the imperial branch can read it back
        // with the non-numeric characters removed.
        isCmUnit = heightUnit == HeightUnit.cm.toString()
        heightEdit!!.addTextChangedListener(TextWatcherAdapter(this, 2))
        heightInText!!.setOnClickListener(ProfileClickListener(this, 0))
        val heightInCm = UserPrefs.getHeight(app!!)
        var heightText = "$heightInCm $heightUnit"
        heightEdit!!.setText(heightText)
        // Metric shows the editable field and hides the feet/inches label. Imperial does the
        // reverse.
        if (isCmUnit) {
            heightInText!!.visibility = View.GONE
            heightEdit!!.visibility = View.VISIBLE
            if (feetValue.length != 0) {
                heightText = ConversionUtils.feetInchesToCm(feetValue, inchesValue)
                heightEdit!!.setText(heightText)
                heightInText!!.text = heightText
            }
        } else {
            heightInText!!.visibility = View.VISIBLE
            heightEdit!!.visibility = View.GONE
            // If stripping leaves nothing, no conversion happens, and heightInText keeps whatever
            // text it already had.
            if (CaloryUtils.stripNonNumeric(heightEdit!!.text!!.toString()).length > 0) {
                val cm = CaloryUtils.stripNonNumeric(heightEdit!!.text!!.toString()).toDouble()
                // Worked example: 170 cm is 66.93 in, rounded to 67, giving "5 ft 7 in". When
                // rounding reaches a whole foot it carries: 182.6 cm becomes 6 ft 0 in.
                val totalInches = Math.round(cm / 2.54).toInt()
                val totalFeet = totalInches / 12
                val remainingInches = totalInches % 12
                heightText = "$totalFeet ${resources.getString(R.string.str_short_ft)} $remainingInches ${
                    resources.getString(
                        R.string.str_short_in
                    )
                }"
                heightInText!!.text = heightText
                heightEdit!!.setText(heightText)
                // The split parts are kept so a later metric pass can rebuild centimetres from
                // them.
                inchesValue = remainingInches.toString()
                feetValue = totalFeet.toString()
            }
        }
        // Besides gender, this also refreshes the activity-level label. The birth date is set
        // separately just below from its stored string.
        updateGenderAndBirthDate()
        updateWeightGoalUi()
        kcalUnitText!!.text = energyUnit
        nameValueEdit!!.setText(UserPrefs.getUserName(app!!))
        val birthDateText = UserPrefs.getBirthDate(app!!)
        birthDateValueText!!.text = birthDateText
    }

    /**
     * Both values are passed through CaloryUtils localisation before display. A null stored gender
     * or activity level throws at the !!.
     */
    fun updateGenderAndBirthDate() {
        val gender = CaloryUtils.localizeGender(UserPrefs.getGender(app!!)!!)
        genderValueText!!.text = gender
        val activityLevel = CaloryUtils.localizeActivityLevel(UserPrefs.getActivityLevel(app!!)!!)
        activityLevelValueText!!.text = activityLevel
    }

    /**
     * Switches the goal row back to display mode if the editor is open. The display text is
     * formatted with the flag set to true and the editor text with it set to false. Saving, editor
     * refresh and background work happen only when the display text is non-empty.
     */
    fun setCalorieGoal(calorie: Int) {
        if (caloryEdit!!.visibility == View.VISIBLE) {
            caloryEdit!!.visibility = View.GONE
            caloryValueText!!.visibility = View.VISIBLE
        }
        val calorieValue = calorie.toDouble()
        val formattedGoal = CaloryUtils.formatEnergy(calorieValue, app!!, true)
        val formattedEdit = CaloryUtils.formatEnergy(calorieValue, app!!, false)
        caloryValueText!!.text = formattedGoal
        if (caloryValueText!!.text.toString().isNotEmpty()) {
            UserPrefs.setSuggestedGoal(calorie, app!!)
            caloryEdit!!.setText("" + formattedEdit)
            // Places the cursor after the last character so the user's typing continues at the end
            // of the value.
            caloryEdit!!.setSelection(caloryEdit!!.text.toString().length)
            if (!isFirstCalorieUpdate) {
                // Skipped on the first update (see isFirstCalorieUpdate). Later updates queue
                // DefaultDataSetup with code 9 on SharedInstances.preferences and start the energy
                // background run.
                val task = DefaultDataSetup(9, app!!)
                CoroutineUtils.runWithManager(SharedInstances.preferences, task)
                UserPrefs.runInBackground(MacroType.energy, app!!)
            } else isFirstCalorieUpdate = false
        }
    }

    /**
     * The target-weight row is shown only when localizeWeightGoal returns exactly "Gain" or
     * "Lose". Any other goal hides it and leaves the pace label untouched.
     */
    fun updateWeightGoalUi() {
        val weightGoal = UserPrefs.getWeightGoal(app!!)!!
        val goalText = CaloryUtils.localizeGoalName(weightGoal)
        weightGoalValueText!!.text = goalText
        val localizedGoal = CaloryUtils.localizeWeightGoal(weightGoal)
        if (localizedGoal == "Gain" || CaloryUtils.localizeWeightGoal(weightGoal) == "Lose") {
            // The stored pace is parsed as an index into PaceOptions' kg or lbs array, so it must
            // be within that array's bounds.
            val paceLevel = UserPrefs.getPace(app!!)!!.toInt()
            val targetWeight = CaloryUtils.parseWeight2(UserPrefs.getWeightTarget(app!!)!!)
            val currentWeight = UserPrefs.getWeight(app!!)!!
            val weightUnit = weightUnit
            isKgUnit = weightUnit == WeightUnit.kg.toString()
            weightTargetEdit!!.addTextChangedListener(WeightTextWatcher(this, weightUnit, 0))
            var goalValue = "$currentWeight $weightUnit"
            // A target of zero or below falls back to the current weight, e.g. target 0 with
            // current 70 shows "70" followed by the unit.
            if (targetWeight > 0) {
                goalValue = "$targetWeight $weightUnit"
            }
            weightTargetEdit!!.setText(goalValue)
            if (isKgUnit) {
                paceValueText!!.text = PaceOptions.paceValuesKg[paceLevel]
                convertWeightToPounds(false)
                weightTargetEdit!!.setText(goalValue)
            } else {
                paceValueText!!.text = PaceOptions.paceValuesLbs[paceLevel]
                formatWeightWithUnit(false)
            }
            weightTargetLayout!!.visibility = View.VISIBLE
        } else {
            weightTargetLayout!!.visibility = View.GONE
        }
    }

    // Converts the entered weight from lbs to kg, rounded to three decimals
    fun convertWeightToPounds(currentWeight: Boolean) {
        // The flag picks the field: true means weightValueEdit, false means weightTargetEdit. An
        // empty field is left unchanged. For example, "154 lbs" becomes 154 / 2.205 = 69.841,
        // written back without a unit suffix.
        if (currentWeight) {
            if (weightValueEdit!!.text!!.length != 0) {
                val normalized = CaloryUtils.normalizeNumber(weightValueEdit!!.text.toString(), true)
                weightValueEdit!!.setText(
                    ConversionUtils.roundTo(3, CaloryUtils.stripNonNumeric(normalized).toFloat() / 2.205f).toString()
                )
            }
        } else {
            if (weightTargetEdit!!.text!!.length != 0) {
                val normalized = CaloryUtils.normalizeNumber(weightTargetEdit!!.text.toString(), true)
                weightTargetEdit!!.setText(
                    ConversionUtils.roundTo(3, CaloryUtils.stripNonNumeric(normalized).toFloat() / 2.205f).toString()
                )
            }
        }
    }

    // Converts the entered weight from kg to lbs and appends the weight unit
    fun formatWeightWithUnit(currentWeight: Boolean) {
        // Same field choice as the method above. The number is parsed with parseWeight2,
        // multiplied by 2.205 and rounded to two decimals, e.g. 70 gives "154.35" followed by
        // weightUnit. An empty field is left unchanged.
        if (currentWeight) {
            if (weightValueEdit!!.text!!.length != 0) {
                val normalized = CaloryUtils.normalizeNumber(weightValueEdit!!.text.toString(), true)
                weightValueEdit!!.setText(
                    "${ConversionUtils.roundTo(2, CaloryUtils.parseWeight2(CaloryUtils.stripNonNumeric(normalized)) * 2.205f)} $weightUnit"
                )
            }
        } else {
            if (weightTargetEdit!!.text!!.length != 0) {
                val normalized = CaloryUtils.normalizeNumber(weightTargetEdit!!.text.toString(), true)
                weightTargetEdit!!.setText(
                    "${ConversionUtils.roundTo(2, CaloryUtils.parseWeight2(CaloryUtils.stripNonNumeric(normalized)) * 2.205f)} $weightUnit"
                )
            }
        }
    }

    /**
     * The icon text comes from the application's icon lookup by name. Every forward arrow on this
     * screen uses R.string.icon_right_arrow.
     */
    fun setIconText(view: IconTextView, iconName: String) {
        view.text = app!!.getSettingIconByName(iconName)
    }

    /**
     * Reverses the first step of setCalorieGoal: hides the formatted label, shows the editor,
     * focuses it and opens the keyboard.
     */
    fun showCalorieEdit() {
        caloryValueText!!.visibility = View.GONE
        caloryEdit!!.visibility = View.VISIBLE
        caloryEdit!!.requestFocus()
        showSoftKeyboard(caloryEdit!!)
    }

    /**
     * Commits pendingCalory as the calorie goal. With kcal the value goes through formatEnergy.
     * Otherwise it is divided by 4.184, e.g. 8368 gives 2000.0. The result is truncated to Int,
     * and the goal is then re-read from UserPrefs so the display shows what was stored.
     */
    fun savePaceValue() {
        if (pendingCalory.isNotEmpty()) {
            val goalText = if (energyUnit == CaloryUnit.kcal.label) {
                CaloryUtils.formatEnergy(pendingCalory.toDouble(), app!!, false)!!
            } else (pendingCalory.toDouble() / 4.184).toString()
            UserPrefs.setSuggestedGoal(goalText.toDouble().toInt(), app!!)
            pendingCalory = ""
            val calorieGoal = UserPrefs.getCalorieGoal(app!!)
            setCalorieGoal(calorieGoal)
        }
    }

    /**
     * The name and the pending energy value are saved first on both paths. With save false the
     * session state is cleared and the activity finishes with RESULT_OK. With save true it only
     * leaves edit mode, and only when the done label is visible.
     */
    fun saveAndExit(save: Boolean) {
        if (pendingCaloryKey.isNotEmpty() && calorieEditPending) {
            UserPrefs.setUserName(pendingCaloryKey, app!!)
            pendingCaloryKey = ""
        }
        savePaceValue()
        if (!save) {
            clearSessionState()
            setResult(RESULT_OK)
            finish()
        } else if (doneText!!.visibility == View.VISIBLE) {
            doneText!!.visibility = View.GONE
            caloryValueText!!.visibility = View.VISIBLE
            caloryEdit!!.visibility = View.GONE
            app!!.hideKeyboard(caloryEdit!!)
            nameValueEdit!!.clearFocus()
        }
    }

    /**
     * The on-screen back arrow and the system back key both go through saveAndExit(false), so
     * leaving always commits pending edits.
     */
    fun onBack(view: View) = run { saveAndExit(false) }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(profileReceiver)
    }

    override fun onBackPressed() = saveAndExit(false)

    fun onGenderClick(view: View) = showSelectionDialog(DialogType.GENDER_DIALOG)

    /**
     * Opens a date picker seeded from the stored birth_year, birth_month and birth_day. The
     * listener is created with the shared Calendar instance and argument 1.
     */
    fun onBirthDateClick(view: View) {
        val calendarInstance = Calendar.getInstance()
        val datePickerDialogStyle = ThemeModel.getDatePickerDialogStyle()
        val datePickerListener = DatePickerListener(calendarInstance, this, 1)
        val birthYear = app!!.prefs!!.getInt("birth_year", 0)
        // The stored month is reduced by one because DatePickerDialog months are zero-based, e.g.
        // a stored 3 (March) becomes 2.
        val birthMonth = app!!.prefs!!.getInt("birth_month", 0) - 1
        val birthDay = app!!.prefs!!.getInt("birth_day", 0)
        val datePickerDialog = DatePickerDialog(
            this,
            datePickerDialogStyle,
            datePickerListener,
            birthYear,
            birthMonth,
            birthDay
        )
        val datePicker = datePickerDialog.datePicker
        // Setting maxDate to the current time prevents choosing a birth date in the future.
        datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    fun onWeightGoalClick(view: View) {
        hapicPerform(view)
        showSelectionDialog(DialogType.WEIGHT_GOAL_DIALOG)
    }

    /**
     * The pace dialog follows the weight unit: kg values when isKgUnit is set, lbs values
     * otherwise.
     */
    fun onPaceValueClick(view: View) {
        hapicPerform(view)
        if (isKgUnit) {
            showSelectionDialog(DialogType.PACE_VALUE_KG_DIALOG)
        } else showSelectionDialog(DialogType.PACE_VALUE_LBS_DIALOG)
    }

    fun onActivityClick(view: View) {
        hapicPerform(view)
        showSelectionDialog(DialogType.ACTIVITY_TYPE_DIALOG)
    }

    /**
     * Resolves every view field from activity_profile. An id missing from the layout leaves its
     * field null, which fails later at the first !! on that field.
     */
    private fun bindViews() {
        genderForwardIcon = findViewById(R.id.ivgenderForward)
        birthDateForwardIcon = findViewById(R.id.ivbirthDateForward)
        activityLevelForwardIcon = findViewById(R.id.ivactivityLevelForward)
        weightGoalForwardIcon = findViewById(R.id.ivweightGoalForward)
        caloryValueText = findViewById(R.id.txt_caloryValue)
        nameValueEdit = findViewById(R.id.edt_nameValue)
        doneText = findViewById(R.id.txt_done)
        genderValueText = findViewById(R.id.txt_genderValue)
        birthDateValueText = findViewById(R.id.txt_birthDateValue)
        weightValueEdit = findViewById(R.id.edt_weightValue)
        heightEdit = findViewById(R.id.edt_heightValue)
        activityLevelValueText = findViewById(R.id.txt_activityLevelValue)
        weightGoalValueText = findViewById(R.id.txt_weightGoalValue)
        caloryEdit = findViewById(R.id.edt_caloryValue)
        kcalUnitText = findViewById(R.id.txt_kcalUnit)
        weightTargetEdit = findViewById(R.id.edt_weightTarget_value)
        paceValueText = findViewById(R.id.txt_paceValue)
        weightTargetLayout = findViewById(R.id.linear_weight_targetView)
        activityLevelLink = findViewById(R.id.txt_activitylevelLink)
        heightInText = findViewById(R.id.txt_heightinView)
        manualGoalSwitch = findViewById(R.id.sw_manualGoal)
        paceForwardIcon = findViewById(R.id.ivpaceForward)
        headingText = findViewById(R.id.txtHeading)
        titleProfileText = findViewById(R.id.titleProfile)
        titleWeightGoalsText = findViewById(R.id.titleWeightGoals)
        backArrowImage = findViewById(R.id.ivBackArrow)
        titleGoalText = findViewById(R.id.titleGoal)
    }

    /**
     * The font number is passed straight to CaloryUtils.getTypeface. This screen uses 1 for name,
     * height and weight fields and 2 for the calorie editor.
     */
    fun applyEditTextFont(editText: AppCompatEditText, fontType: Int) {
        val tf = CaloryUtils.getTypeface(app!!, fontType)
        editText.typeface = tf
    }

    companion object {
        /** The default flags the switch listener reads as it starts, as the other screens' DEFAULT_VALUE. */
        const val DEFAULT_FLAGS = 0
    }
}
