package app.calory.sheet

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat as AndroidDateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.foodmodel.FoodModel
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.model.plate.Plate
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView
import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import app.adapter.PlatesAdapter
import app.meals.MealTypeSelectAdapter
import app.data.CaloryLogDb
import app.data.SharedInstances
import app.data.WaterPresetStore
import app.calory.util.CaloryUtils
import app.billing.AppConstants
import app.billing.DateHelper
import app.billing.FatSecretUtils
import app.food.callbacks.MealChecker
import app.theme.ThemeColorHelper
import app.calory.tasks.DispatchTask
import fg.f_2 as BaseDialogFragment
import listener.DateChangeListener
import adapter.WaterPresetListAdapter
import app.dialog.DialogTypeResolver

/**
 * Bottom sheet for quickly logging calories or water.
 */
class AddLogDialog : BaseDialogFragment(), DateChangeListener {

    val items = ArrayList<Any>()
    var selectedItems = ArrayList<MealType>()
    /**
     * Meal type that every log call passes with !!, so it must be set before savePlate,
     * addWaterAmount or addFoodByAmount runs; setMealType sets it, and setupWaterView preselects
     * one.
     */
    var selectedMealType: MealType? = null
    var mealHelper: MealTypeSelectAdapter? = null
    var appInstance: CaloryApplication? = null
    var plateSource: PlatesAdapter? = null
    /**
     * Date string passed to the logging calls alongside getSelectedDateTime; both setup paths seed
     * it from AppConstants.pendingMessage, and onDateSet replaces it with CaloryUtils.formatDate
     * output.
     */
    var selectedDate: String = ""
    /**
     * Chooses the timestamp source for every log: layoutFirst uses the picked date and time, and
     * any other value uses the current time and CaloryUtils.todayDate(). It also picks the
     * broadcast sent in notifyDataChanged.
     */
    var logType = AppConstants.layoutFirst
    /**
     * Read only in notifyDataChanged: when it is true under layoutFirst, the home change action is
     * broadcast instead of the history one.
     */
    var flagE = false
    var flagN = false

    var rootView: View? = null
    var plateList: RecyclerView? = null
    var mealNameLayout: RelativeLayout? = null
    var mealNameView: CustomeTextView? = null
    var mealTypeList: RecyclerView? = null
    var inputBox: RelativeLayout? = null
    var calorieEdit: AppCompatEditText? = null
    var addPlateButton: CustomeTextView? = null
    var cancelButton: CustomeTextView? = null
    var noteIcon: IconTextView? = null
    var dateView: CustomeTextView? = null
    var timeView: CustomeTextView? = null
    var dateTimeLayout: LinearLayout? = null
    var backLayout: LinearLayout? = null
    var waterList: RecyclerView? = null
    var waterInputBox: RelativeLayout? = null
    var waterEdit: AppCompatEditText? = null
    var waterUnitView: CustomeTextView? = null
    var addWaterButton: CustomeTextView? = null
    var cancelWaterButton: CustomeTextView? = null
    var waterDateView: CustomeTextView? = null
    var waterTimeView: CustomeTextView? = null
    var waterDateTimeLayout: LinearLayout? = null
    var downArrowIcon: IconTextView? = null
    var waterLayout: LinearLayout? = null
    var calorieLayout: LinearLayout? = null
    var waterBackLayout: LinearLayout? = null
    /**
     * Starts true, so R builds the calorie layout only if this is set false before R runs;
     * setupWaterView sets it true again.
     */
    var isWaterMode = true
    val animationDuration = 250L
    var pendingA = 0
    var pendingB = 0
    var fromSummary = false
    var accentColor: Int = R.color.colorPrimary

    /**
     * Besides setting J0, paints the parent of L0 transparent; the cast requires that parent to be
     * a View.
     */
    override fun D() {
        J0 = true
        val parent = L0?.parent
        (parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun G(bundle: Bundle?) {
        super.G(bundle)
        g0(2)
    }

    override fun H(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Inflated with attachToRoot false and kept in rootView, which every later findViewById
        // goes through, so R and setupWaterView depend on this having run first.
        rootView = inflater.inflate(
            R.layout.fragment_bottom_sheet_dialog_add_log, group, false
        )
        return rootView
    }

    override fun M() {
        J0 = true
        j0()
    }

    /**
     * Resolves the theme accent color, then wires one of two layouts: water mode hands off to
     * setupWaterView, and otherwise the calorie views are looked up, shown and given listeners
     * here while the water layout is hidden.
     */
    override fun R(view: View) {
        appInstance = FatSecretUtils.application()
        accentColor = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, V(), 2)
        waterLayout = rootView!!.findViewById(R.id.linear_waterLayout)
        calorieLayout = rootView!!.findViewById(R.id.linear_caloryLayout)
        if (isWaterMode) {
            setupWaterView()
        } else {
            noteIcon = rootView!!.findViewById(R.id.ivNoteIcon)
            downArrowIcon = rootView!!.findViewById(R.id.ivdownArrow)
            inputBox = rootView!!.findViewById(R.id.realtive_inputbox)
            dateTimeLayout = rootView!!.findViewById(R.id.realtive_datetime)
            addPlateButton = rootView!!.findViewById(R.id.txt_addPlate)
            cancelButton = rootView!!.findViewById(R.id.txt_cancel)
            dateView = rootView!!.findViewById(R.id.txt_date)
            timeView = rootView!!.findViewById(R.id.txt_time)
            backLayout = rootView!!.findViewById(R.id.linear_back)
            // Both icon views show glyph text from appInstance.getIconText for the named string
            // resources, so appInstance must already be set, as it is at the start of this method.
            noteIcon!!.text = appInstance!!.getIconText(w(R.string.icon_note))
            downArrowIcon!!.text = appInstance!!.getIconText(w(R.string.icon_arrowhead_downfacing))
            plateList = rootView!!.findViewById(R.id.recycle_platelist)
            mealTypeList = rootView!!.findViewById(R.id.recyle_mealType)
            mealNameLayout = rootView!!.findViewById(R.id.linear_mealName)
            mealNameView = rootView!!.findViewById(R.id.txt_mealName)
            calorieEdit = rootView!!.findViewById(R.id.edt_calory)
            val headerView = rootView!!.findViewById<RelativeLayout>(R.id.relative_headerView)
            calorieLayout!!.visibility = View.VISIBLE
            waterLayout!!.visibility = View.GONE
            // Each view gets a FragmentClickListener holding this dialog and an integer code; the
            // calorie views use codes 0 to 5 and the water views use codes 6 to 9.
            backLayout!!.setOnClickListener(FragmentClickListener(this, 0))
            addPlateButton!!.setTextColor(accentColor)
            cancelButton!!.setTextColor(accentColor)
            // The date and time labels are shown and made clickable only under layoutFirst; other
            // log types hide them because their entries always use the current moment.
            if (logType == AppConstants.layoutFirst) {
                dateTimeLayout!!.visibility = View.VISIBLE
                selectedDate = AppConstants.pendingMessage
                val d = CaloryUtils.parseDate(
                    DateHelper.dateHelper,
                    selectedDate
                )
                // Shown in the locale's default date format, while selectedDate keeps the raw
                // string that logging uses.
                dateView!!.text = DateFormat.getDateInstance().format(d)
                timeView!!.text = (o() as BaseActivity).formatTime(
                    CaloryUtils.currentTime()
                )
                dateView!!.setOnClickListener(FragmentClickListener(this, 1))
                timeView!!.setOnClickListener(FragmentClickListener(this, 2))
            } else {
                dateTimeLayout!!.visibility = View.GONE
            }
            addPlateButton!!.setOnClickListener(FragmentClickListener(this, 3))
            mealNameLayout!!.setOnClickListener(FragmentClickListener(this, 4))
            noteIcon!!.setOnClickListener(FragmentClickListener(this, 5))
            // Posts a DispatchTask with code 6 on the main looper, so it runs 370 ms later, after
            // this method has returned.
            Handler(Looper.getMainLooper()).postDelayed(DispatchTask(this, 6), 370L)
            val editView = calorieEdit!!
            // The keyboard is requested only when the calorie field actually takes focus;
            // SHOW_IMPLICIT lets the system decline to show it.
            if (editView.requestFocus()) {
                val imm = V().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(editView, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    /**
     * Attaches a DialogShowListener with code 0 to the dialog built by the base class before
     * returning it.
     */
    override fun f0(bundle: Bundle?): Dialog {
        val dialog: Dialog = super.f0(bundle) as fg.e_2
        dialog.setOnShowListener(DialogShowListener(0))
        return dialog
    }

    /**
     * Writes the plate through SharedInstances.settings.logPlate, notifies BaseActivity, then runs
     * notifyDataChanged; selectedMealType must be non-null or the !! throws.
     */
    fun savePlate(plateobj: Plate) {
        if (logType == AppConstants.layoutFirst) {
            SharedInstances.settings.logPlate(
                plateobj, appInstance!!,
                selectedMealType!!, getSelectedDateTime(), selectedDate,
                CaloryUtils.currentDateTime()
            )
        } else {
            // Outside layoutFirst the picked date and time are ignored: the timestamp comes from
            // parsing CaloryUtils.currentDateTime(), and the date comes from
            // CaloryUtils.todayDate().
            SharedInstances.settings.logPlate(
                plateobj, appInstance!!,
                selectedMealType!!, CaloryUtils.parseDateTime(
                    CaloryUtils.currentDateTime()
                ), CaloryUtils.todayDate(), CaloryUtils.currentDateTime()
            )
        }
        BaseActivity.onLogChanged(o() as BaseActivity)
        notifyDataChanged()
    }

    /**
     * Runs after every log: it broadcasts a change intent chosen by logType and flagE, calls j0,
     * then may open a HealthConnectSheet.
     */
    fun notifyDataChanged() {
        // For example, layoutFirst with flagE false sends historyChangeAction, while layoutSecond
        // always sends homeChangeAction whatever flagE holds.
        val intent: Intent?
        if (logType == AppConstants.layoutFirst) {
            intent = if (flagE) Intent(AppConstants.homeChangeAction) else {
                Intent(
                    AppConstants.historyChangeAction
                )
            }
        } else if (logType == AppConstants.layoutSecond) {
            intent = Intent(AppConstants.homeChangeAction)
        } else {
            intent = null
        }
        // The intent is unwrapped with !! before it is handed to n6.b_2.a(appInstance).c, so
        // logType must be layoutFirst or layoutSecond here.
        n6.b_2.a(
            appInstance!!
        ).c(intent!!)
        j0()
        // Any exception from the sync check or from opening the sheet is caught and dropped, so
        // the entry already written and the broadcast already sent both stand.
        try {
            if (appInstance!!.shouldShowSyncPrompt(
                    false
                )
            ) {
                val base = o() as BaseActivity
                val healthConnectSheet = HealthConnectSheet()
                // autoShow is set false before the sheet is passed to i0 along with base.y0.p()
                // and the sheet's own D0 value.
                healthConnectSheet.autoShow = false
                healthConnectSheet.i0(
                    base.y0.p(),
                    healthConnectSheet.D0
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Updates both the visible label and selectedDate, writing to the water or calorie date view
     * according to isWaterMode.
     */
    override fun onDateSet(date: Calendar) {
        val formatted = DateFormat.getDateInstance().format(date.time)
        // Stored through CaloryUtils.formatDate so it matches the form that getSelectedDateTime
        // and the logging calls take, unlike the locale text that is shown.
        selectedDate = CaloryUtils.formatDate(date.time)
        if (isWaterMode) {
            waterDateView!!.text = formatted
        } else {
            dateView!!.text = formatted
        }
    }

    /**
     * Combines selectedDate with the time label of the active mode into one Date; the log methods
     * call it only under layoutFirst.
     */
    fun getSelectedDateTime(): Date {
        val date = selectedDate
        // On a 12-hour device the shown time passes through CaloryUtils.to24HourTime first; on a
        // 24-hour device the label text is used as it is.
        val timeStr = if (isWaterMode) {
            if (AndroidDateFormat.is24HourFormat(o() as BaseActivity)) {
                waterTimeView!!.text.toString()
            } else {
                CaloryUtils.to24HourTime(
                    (waterTimeView!!.text.toString())
                )
            }
        } else {
            if (AndroidDateFormat.is24HourFormat(o() as BaseActivity)) {
                timeView!!.text.toString()
            } else {
                CaloryUtils.to24HourTime(
                    (timeView!!.text.toString())
                )
            }
        }
        // Seconds are fixed at zero: a time label of 14:05 becomes "<selectedDate> 14:05:00"
        // before CaloryUtils.parseDateTime, so the time text must hold hours and minutes only.
        val dateString = "$date $timeStr:00"
        return CaloryUtils.parseDateTime(dateString)
    }

    /**
     * Logs water as a FoodModel made by manualFoodModel with an empty value; the amount, entered
     * in the user's unit, is converted by FatSecretUtils.toBaseWater before it is stored.
     */
    fun addWaterAmount(amount: Double) {
        val foodModel = FoodModel.manualFoodModel("")
        foodModel.setField_water(
            FatSecretUtils.toBaseWater(
                FatSecretUtils.waterUnit(), amount
            )
        )
        // Type 3 is set on each water entry; addFoodByAmount makes no setCaloryType call.
        foodModel.setCaloryType(3)
        // Uses the same timestamp rule as savePlate. Unlike the calorie paths, no
        // BaseActivity.onLogChanged call comes before notifyDataChanged here.
        if (logType == AppConstants.layoutFirst) {
            CaloryLogDb.logFood(
                foodModel, selectedMealType!!, appInstance!!,
                getSelectedDateTime(), selectedDate, CaloryUtils.currentDateTime()
            )
        } else {
            CaloryLogDb.logFood(
                foodModel, selectedMealType!!, appInstance!!,
                CaloryUtils.parseDateTime(CaloryUtils.currentDateTime()),
                CaloryUtils.todayDate(), CaloryUtils.currentDateTime()
            )
        }
        notifyDataChanged()
    }

    fun addFoodByAmount(caloryvalue: Int) {
        // The entered integer goes through CaloryUtils.toCalories before it becomes the manual
        // food model's value.
        val cals = CaloryUtils.toCalories(caloryvalue)
        val foodModel = FoodModel.manualFoodModel(cals)
        if (logType == AppConstants.layoutFirst) {
            CaloryLogDb.logFood(
                foodModel, selectedMealType!!, appInstance!!,
                getSelectedDateTime(), selectedDate, CaloryUtils.currentDateTime()
            )
        } else {
            CaloryLogDb.logFood(
                foodModel, selectedMealType!!, appInstance!!,
                CaloryUtils.parseDateTime(CaloryUtils.currentDateTime()),
                CaloryUtils.todayDate(), CaloryUtils.currentDateTime()
            )
        }
        BaseActivity.onLogChanged(o() as BaseActivity)
        notifyDataChanged()
    }

    /**
     * Sets the meal used by later log calls and shows its title from appInstance.getMealTitle;
     * both the unique id and the title must be non-null.
     */
    fun setMealType(mealType: MealType) {
        selectedMealType = mealType
        mealNameView!!.text = appInstance!!
            .getMealTitle(
                mealType.getMeal_uniqueId()!!,
                mealType.getMeal_title()!!
            )
    }

    /**
     * Shows the water layout, hides the calorie one, binds the water views, fills the preset list,
     * preselects a meal, then focuses the amount field; R calls it while isWaterMode is true.
     */
    fun setupWaterView() {
        isWaterMode = true
        waterLayout!!.visibility = View.VISIBLE
        calorieLayout!!.visibility = View.GONE
        waterInputBox = rootView!!.findViewById(R.id.realtive_water_inputbox)
        waterDateTimeLayout = rootView!!.findViewById(R.id.realtive_water_datetime)
        addWaterButton = rootView!!.findViewById(R.id.txt_addWater)
        cancelWaterButton = rootView!!.findViewById(R.id.txt_water_cancel)
        waterDateView = rootView!!.findViewById(R.id.txt_water_date)
        waterTimeView = rootView!!.findViewById(R.id.txt_water_time)
        waterBackLayout = rootView!!.findViewById(R.id.linear_water_back)
        waterList = rootView!!.findViewById(R.id.recyle_water)
        val waterNameLayout = rootView!!.findViewById<RelativeLayout>(R.id.linear_water_Name)
        waterUnitView = rootView!!.findViewById(R.id.txt_waterUnit)
        waterEdit = rootView!!.findViewById(R.id.edt_water)
        waterBackLayout!!.setOnClickListener(FragmentClickListener(this, 6))
        // The unit caption is the str_log_water text followed by the label for
        // FatSecretUtils.waterUnit() in parentheses, which is the same unit that addWaterAmount
        // converts from.
        val unitLabel = w(R.string.str_log_water)
        val value = FatSecretUtils.waterUnit()
        waterUnitView!!.text =
            unitLabel +
                    " (" + DialogTypeResolver.unitLabel(value) + ")"
        addWaterButton!!.setTextColor(accentColor)
        cancelWaterButton!!.setTextColor(accentColor)
        if (logType == AppConstants.layoutFirst) {
            waterDateTimeLayout!!.visibility = View.VISIBLE
            // Seeded the same way as in the calorie branch, then parsed with DateHelper.dateHelper
            // so the label can show it in the locale's date format.
            selectedDate = AppConstants.pendingMessage
            val d = CaloryUtils.parseDate(
                DateHelper.dateHelper,
                selectedDate
            )
            waterDateView!!.text = DateFormat.getDateInstance().format(d)
            waterTimeView!!.text = (o() as BaseActivity).formatTime(
                CaloryUtils.currentTime()
            )
            waterDateView!!.setOnClickListener(FragmentClickListener(this, 7))
            waterTimeView!!.setOnClickListener(FragmentClickListener(this, 8))
        } else {
            waterDateTimeLayout!!.visibility = View.GONE
        }
        addWaterButton!!.setOnClickListener(FragmentClickListener(this, 9))
        // Presets scroll horizontally; the adapter's list is cleared and refilled with every
        // preset from WaterPresetStore, and then this dialog is set as its listener.
        val layoutManager = LinearLayoutManager(V(), LinearLayoutManager.HORIZONTAL, false)
        waterList!!.layoutManager = layoutManager
        val quickWaterPresetItems = WaterPresetStore.queryAllPresets(appInstance!!)
        val waterPresetAdapter = WaterPresetListAdapter(V(), appInstance!!)
        waterList!!.adapter = waterPresetAdapter
        waterPresetAdapter.items.clear()
        waterPresetAdapter.items.addAll(quickWaterPresetItems)
        waterPresetAdapter.notifyDataSetChanged()
        waterPresetAdapter.listener = this
        // Preselect the first default meal type, otherwise fall back to the last one
        val mealTypes = CaloryUtils.getMealTypes(0, appInstance!!)
        // The loop stops at the first type MealChecker reports as current; otherwise each pass
        // overwrites selectedMealType, so the last one is kept. For types A, B and C with only B
        // current, B is kept; with none current, C is kept. An empty list leaves selectedMealType
        // as it was.
        for (mealType in mealTypes) {
            val type = mealType as MealType
            if (MealChecker.isCurrentMeal(type)) {
                selectedMealType = type
                break
            }
            selectedMealType = type
        }
        // Repeats the calorie branch's focus-then-keyboard step, this time on the water amount
        // field.
        val editView = waterEdit!!
        if (editView.requestFocus()) {
            val imm = V().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editView, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_MODE = 0

        @JvmStatic
        fun shakeLayout(layout: RelativeLayout) {
            YoYo.with(Techniques.Shake).duration(250L).playOn(layout)
        }
    }
}
