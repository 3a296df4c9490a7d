/*
 * Shows a bottom sheet for logging a recipe as a calorie entry, or for editing an existing one
 * when isEditing is set. H inflates the layout into rootView, and R then binds every view from it,
 * fills the amount field and attaches ActionClickListener actions 0, 1 and 2. R also starts the
 * meal-type loading step, which reads appData and fills mealTypes. saveFood and the edit path in
 * ActionClickListener both finish through broadcastAndClose, which sends a change intent, calls j0
 * and finishes the activity.
 */
package app.calory.sheet

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.AppConstants
import app.billing.FatSecretUtils
import app.calory.util.CaloryUtils
import app.coroutines.CoroutineUtils
import app.data.CaloryLogDb
import app.meals.MealTypeSelectAdapter
import app.theme.ThemeColorHelper
import app.ui.callbacks.CallbackDispatcher
import listener.DateChangeListener
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.recipe.RecipeDetailActivity
import com.ralvotia.calory.model.foodmodel.FoodModel
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.model.recipes.RecipeDetail
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView
import java.text.DateFormat
import java.util.Calendar

class AddLogSheet : fg.f_2(), DateChangeListener {
    var activity: RecipeDetailActivity? = null
    lateinit var recipe : RecipeDetail.Recipe

    /**
     * Set in R from FatSecretUtils; the later !! uses depend on R having run.
     */
    var app: CaloryApplication? = null
    /**
     * Used as the log key only when isEditing is true.
     */
    var uniqueId: String = ""
    /**
     * Shown in the amount field when editing; a value of 2.0 appears as "2.0".
     */
    var prefilledValue: Double = 0.toDouble()

    /**
     * Picks the update branch in ActionClickListener, the prefilled amount, and which intent
     * broadcastAndClose sends.
     */
    var isEditing: Boolean = false
    val strictDate: Boolean = true
    /**
     * Parsed by the edit path both through CaloryUtils.parseDateStringEEE and through a Date built
     * from this string.
     */
    var timestamp: String = ""
    /**
     * Duration in milliseconds shared by the arrow rotation and the meal-list resize.
     */
    val animDuration: Long = 250
    lateinit var caloryLayout: LinearLayout
    lateinit var waterLayout: LinearLayout
    lateinit var plateList: RecyclerView

    var mealTypeList: RecyclerView? = null
    var items = ArrayList<Any>()
    lateinit var noteIcon: IconTextView
    lateinit var dateText: CustomeTextView
    lateinit var rootView: View
    var pending: Boolean = false

    var resizeListener: MealTypeSelectAdapter? = null

    lateinit var arrowIcon: IconTextView

    /**
     * Flipped by ActionClickListener before each resize animation; false means collapsed.
     */
    var expanded: Boolean = false
    var dateTimeLayout: LinearLayout? = null
    var inputBox: RelativeLayout? = null
    var calorieInput: AppCompatEditText? = null

    lateinit var mealNameText: CustomeTextView
    var mealIndex : Int = 0
    lateinit var servingText: CustomeTextView

    lateinit var backLayout: LinearLayout
    lateinit var addPlateButton: CustomeTextView
    lateinit var cancelButton: CustomeTextView

    lateinit var mealNameLayout: RelativeLayout
    // Java's setMealType is the function that also shows the meal; the property's own setter goes under another JVM name.
    @set:JvmName("assignMealType")
    lateinit var mealType: MealType

    /** The names that the meal-type loading step (CallbackDispatcher kind 25) reads. */
    val appData: CaloryApplication? get() = app
    /**
     * Exposes items with a star type. The setter casts without checking and keeps the given list
     * itself as items.
     */
    var mealTypes: ArrayList<*>
        get() = items
        @Suppress("UNCHECKED_CAST")
        set(value) { items = value as ArrayList<Any> }

    /** The meal category to preselect (an edited entry's); with none, the current meal is picked. */
    var presetCategory: Int? = null
    /**
     * False while no category has been given, in which case the current meal is picked.
     */
    val hasPresetCategory: Boolean get() = presetCategory != null

    override fun D() {
        super.D()
        (L0?.parent as View).setBackgroundColor(0)
    }

    override fun G(bundle: Bundle?) {
        super.G(bundle)
        g0(2)
    }

    override fun H(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // R reads every view from rootView, so this inflation has to run before R.
        this.rootView = layoutInflater.inflate(
            R.layout.fragment_bottom_sheet_dialog_add_log,
            viewGroup, false
        )
        return this.rootView
    }

    override fun M() {
        super.M()
        j0()
    }

    override fun R(view: View) {
        app = FatSecretUtils.getAppInstance()
        caloryLayout =rootView.findViewById<LinearLayout>(R.id.linear_caloryLayout)
        waterLayout =rootView.findViewById<LinearLayout>(R.id.linear_waterLayout)
        noteIcon =rootView.findViewById<IconTextView>(R.id.ivNoteIcon)
        arrowIcon =rootView.findViewById<IconTextView>(R.id.ivdownArrow)
        inputBox =rootView.findViewById<RelativeLayout>(R.id.realtive_inputbox)
        dateTimeLayout =rootView.findViewById<LinearLayout>(R.id.realtive_datetime)
        addPlateButton =rootView.findViewById<CustomeTextView>(R.id.txt_addPlate)
        cancelButton =rootView.findViewById<CustomeTextView>(R.id.txt_cancel)
        dateText =rootView.findViewById<CustomeTextView>(R.id.txt_date)
        val timeText: CustomeTextView =rootView.findViewById<CustomeTextView>(R.id.txt_time)
        backLayout =rootView.findViewById<LinearLayout>(R.id.linear_back)
        servingText =rootView.findViewById<CustomeTextView>(R.id.txt_servingText)

        noteIcon.setText(app!!.getSettingIconByName(w(R.string.icon_note)))
        arrowIcon.setText(app!!.getSettingIconByName(w(R.string.icon_arrowhead_downfacing)))
        plateList =rootView.findViewById<RecyclerView>(R.id.recycle_platelist)
        mealTypeList =rootView.findViewById<RecyclerView>(R.id.recyle_mealType)
        mealNameLayout =rootView.findViewById<RelativeLayout>(R.id.linear_mealName)
        mealNameText =rootView.findViewById<CustomeTextView>(R.id.txt_mealName)

        calorieInput =rootView.findViewById<AppCompatEditText>(R.id.edt_calory)
        // The later setRawInputType call gives the keyboard the phone class, without changing how
        // the entered text is transformed.
        calorieInput!!.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)
        calorieInput!!.setRawInputType(InputType.TYPE_CLASS_PHONE)

        val headerview =rootView.findViewById<RelativeLayout>(R.id.relative_headerView)

        caloryLayout.visibility = View.VISIBLE
        waterLayout.visibility = View.GONE

        plateList.visibility = View.GONE

        servingText.visibility = View.VISIBLE
        noteIcon.visibility = View.GONE

        // A new entry starts at "1" so that the add button passes the positive-amount check
        // without any typing.
        if(isEditing){
            calorieInput!!.setText("" + prefilledValue)
        } else {
            calorieInput!!.setText("1")
        }

        // Listener action numbers map to ActionClickListener branches: 0 calls j0, 1 saves or
        // edits, and 2 toggles the meal list.
        backLayout.setOnClickListener(ActionClickListener(this, 0))

        val theme = ThemeColorHelper.INSTANCE
        val primary = ThemeColorHelper.getThemeColorDefault(theme, V(), 2)

        addPlateButton.setTextColor(primary)
        cancelButton.setTextColor(primary)
        dateTimeLayout!!.visibility = View.GONE

        addPlateButton.setOnClickListener(ActionClickListener(this, 1))
        mealNameLayout.setOnClickListener(ActionClickListener(this, 2))

        // Orientation 0 is horizontal, so meal types scroll sideways. The layout manager is set
        // before the loading step below fills the list.
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this.o(), 0, false)
        val mealTypes = mealTypeList
        mealTypes!!.setLayoutManager(layoutManager)

        CoroutineUtils.runWithFragment(this, CallbackDispatcher(this, 25))

        // The keyboard is only requested when the amount field actually takes focus.
        if (calorieInput!!.requestFocus()) {
            val inputMethodManager = V().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(calorieInput, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun f0(savedInstanceState: Bundle?): Dialog {
        // The dialog from the superclass is cast to fg.e_2, and DialogShowListener kind 1 is
        // attached before it is returned.
        val dialog = super.f0(savedInstanceState) as fg.e_2
        dialog.setOnShowListener(DialogShowListener(1))
        return dialog
    }

    fun broadcastAndClose() {
        // An edit sends historyChangeAction; a new entry sends homeChangeAction.
        val mIntent = if (isEditing) {
            Intent(AppConstants.historyChangeAction)
        } else {
            Intent(AppConstants.homeChangeAction)
        }

        n6.b_2.a(app!!).c(mIntent)
        j0()
        // Any exception from finishing is swallowed, including the one from a null activity, which
        // leaves the activity open without an error.
        try {
            activity!!.finish()
        } catch (e: Exception) {
        }

    }

    /**
     * Dates the entry with the current time for the log date, the day string and the update time,
     * whatever the sheet's timestamp holds. Then it shows a success toast and closes.
     */
    fun saveFood(foodModel: FoodModel) {
        val type = mealType
        val application = app!!
        val logDate = CaloryUtils.parseDateTime(CaloryUtils.getCurrentDateTimeString())
        val dayString = CaloryUtils.getCurrentDateString()
        val updatedDate = CaloryUtils.getCurrentDateTimeString()
        CaloryLogDb.logFood(foodModel, type, application, logDate, dayString, updatedDate)

        Toast.makeText(app!!, app!!.resources.getString(R.string.str_logged_successfully), Toast.LENGTH_SHORT).show()
        broadcastAndClose()
    }

    /**
     * Assigns the property through its renamed setter and shows the translated meal name. It needs
     * mealNameText to be bound, and meal_uniqueId and meal_title to be non-null.
     */
    fun setMealType(obj: MealType) {
        mealType = obj
        val app = app
        mealNameText.setText(app!!.translateMealName(obj.meal_uniqueId!!, obj.meal_title!!))

    }

    override fun onDateSet(calendar: Calendar) {
        // Formats with the device's default locale and date style.
        val dateString = DateFormat.getDateInstance().format(calendar.time)
        CaloryUtils.formatIsoDate(calendar.time)
        if (strictDate) {
            throw NullPointerException()
        }
        dateText.setText(dateString)
    }

    companion object {
        const val MODE_DEFAULT = 0
    }
}
