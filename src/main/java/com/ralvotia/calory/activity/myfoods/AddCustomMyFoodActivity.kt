/*
 * Shows a form for creating or editing one MyFood record with its name, brand, serving, calories
 * and nutrient amounts. onCreate binds every input view and then reads the launching intent. When
 * the "isUpdate" extra is true, it takes the MyFood passed as "myFoodObj" and fills the inputs
 * from it; otherwise it starts from a new MyFood. A click on the save text goes to a
 * ClickDispatcher built with this activity and code 2. saveMyFood copies every input back into the
 * same myFood object and launches an AddCustomFoodTask for this activity through CoroutineUtils,
 * while onBack closes the screen with result code 0 and saves nothing.
 */
package com.ralvotia.calory.activity.myfoods

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import app.billing.FatSecretUtils
import app.calory.util.CaloryUtils
import app.callbacks2.ClickDispatcher
import app.coroutines.CoroutineUtils
import app.myfood.AddCustomFoodTask
import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.myfood.MyFood
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView

class AddCustomMyFoodActivity : BaseActivity() {

    private var titleView: CustomeTextView? = null
    private var titleInfoView: CustomeTextView? = null
    private var titleNoteView: CustomeTextView? = null
    private var saveView: CustomeTextView? = null
    private var backArrowView: AppCompatImageView? = null
    private var calorieLabelView: CustomeTextView? = null
    @JvmField
    var nameEdit: AppCompatEditText? = null
    private var brandNameEdit: AppCompatEditText? = null
    @JvmField
    var servingSizeEdit: AppCompatEditText? = null
    @JvmField
    var quantityEdit: AppCompatEditText? = null
    @JvmField
    var calorieEdit: AppCompatEditText? = null
    private var carbsEdit: AppCompatEditText? = null
    private var proteinEdit: AppCompatEditText? = null
    private var fatEdit: AppCompatEditText? = null
    private var saturatedFatEdit: AppCompatEditText? = null
    private var polyunsaturatedFatEdit: AppCompatEditText? = null
    private var monounsaturatedFatEdit: AppCompatEditText? = null
    private var transFatEdit: AppCompatEditText? = null
    private var cholesterolEdit: AppCompatEditText? = null
    private var sodiumEdit: AppCompatEditText? = null
    private var potassiumEdit: AppCompatEditText? = null
    private var fiberEdit: AppCompatEditText? = null
    private var sugarEdit: AppCompatEditText? = null
    private var addedSugarsEdit: AppCompatEditText? = null
    private var vitaminAEdit: AppCompatEditText? = null
    private var vitaminCEdit: AppCompatEditText? = null
    private var calciumEdit: AppCompatEditText? = null
    private var ironEdit: AppCompatEditText? = null
    private var vitaminDEdit: AppCompatEditText? = null
    private var caffeineEdit: AppCompatEditText? = null
    private var noteEdit: AppCompatEditText? = null
    private var caloryApplication: CaloryApplication? = null
    /**
     * Copied from the intent's "isUpdate" extra in onCreate; it stays false for a new food.
     */
    var isUpdate: Boolean = false
    @JvmField
    var myFood: MyFood? = null

    fun onBack(view: View) {
        // 0 is the same value as RESULT_CANCELED in the companion below, so the caller receives a
        // cancel.
        setResult(0)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_custom_my_food)
        this.caloryApplication = FatSecretUtils.getAppInstance()
        // Every view is looked up before the intent is read because the update branch writes into
        // the inputs with !!; an id that the layout lacks gives null and fails at the first !!
        // use.
        this.saveView = findViewById<View>(R.id.txt_save) as CustomeTextView?
        this.calorieLabelView = findViewById<View>(R.id.txt_calorie_field) as CustomeTextView?
        this.nameEdit = findViewById<View>(R.id.edt_name) as AppCompatEditText?
        this.brandNameEdit = findViewById<View>(R.id.edt_brand_name) as AppCompatEditText?
        this.servingSizeEdit = findViewById<View>(R.id.edt_servingSize) as AppCompatEditText?
        this.quantityEdit = findViewById<View>(R.id.edt_quantity) as AppCompatEditText?
        this.calorieEdit = findViewById<View>(R.id.edt_calory) as AppCompatEditText?
        this.fatEdit = findViewById<View>(R.id.edt_fat) as AppCompatEditText?
        this.carbsEdit = findViewById<View>(R.id.edt_carbs) as AppCompatEditText?
        this.proteinEdit = findViewById<View>(R.id.edt_protein) as AppCompatEditText?
        this.sodiumEdit = findViewById<View>(R.id.edt_sodium) as AppCompatEditText?
        this.cholesterolEdit = findViewById<View>(R.id.edt_cholesterol) as AppCompatEditText?
        this.fiberEdit = findViewById<View>(R.id.edt_fiber) as AppCompatEditText?
        this.sugarEdit = findViewById<View>(R.id.edt_sugar) as AppCompatEditText?
        this.addedSugarsEdit = findViewById<View>(R.id.edt_added_sugars) as AppCompatEditText?
        this.caffeineEdit = findViewById<View>(R.id.edt_caffeine) as AppCompatEditText?
        this.transFatEdit = findViewById<View>(R.id.edt_trans_fat) as AppCompatEditText?
        this.saturatedFatEdit = findViewById<View>(R.id.edt_saturated_fat) as AppCompatEditText?
        this.polyunsaturatedFatEdit = findViewById<View>(R.id.edt_polyunsaturated_fat) as AppCompatEditText?
        this.monounsaturatedFatEdit = findViewById<View>(R.id.edt_monounsaturated) as AppCompatEditText?
        this.potassiumEdit = findViewById<View>(R.id.edt_potassium) as AppCompatEditText?
        this.vitaminAEdit = findViewById<View>(R.id.edt_vitamin_a) as AppCompatEditText?
        this.vitaminCEdit = findViewById<View>(R.id.edt_vitamin_c) as AppCompatEditText?
        this.calciumEdit = findViewById<View>(R.id.edt_calcium) as AppCompatEditText?
        this.ironEdit = findViewById<View>(R.id.edt_iron) as AppCompatEditText?
        this.vitaminDEdit = findViewById<View>(R.id.edt_vitamin_d) as AppCompatEditText?
        this.noteEdit = findViewById<View>(R.id.edt_note) as AppCompatEditText?
        this.titleView = findViewById<View>(R.id.txt_title) as CustomeTextView?
        this.titleInfoView = findViewById<View>(R.id.titleInfo) as CustomeTextView?
        this.titleNoteView = findViewById<View>(R.id.titleNote) as CustomeTextView?
        this.backArrowView = findViewById<View>(R.id.ivBackArrow) as AppCompatImageView?
        val extras = intent.extras!!
        // The extras!! above means the activity must be started with an extras bundle; a missing
        // "isUpdate" key reads as false and takes the add path.
        val isUpdateRequest = extras.getBoolean("isUpdate")
        this.isUpdate = isUpdateRequest
        if (isUpdateRequest) {
            val serializable = extras.getSerializable("myFoodObj")
            // The cast is unchecked, so the caller must put a MyFood under "myFoodObj" whenever
            // "isUpdate" is true, or onCreate throws here.
            this.myFood = serializable as MyFood
            this.titleView!!.text = getString(R.string.str_update_food)
            nameEdit!!.setText(CaloryUtils.localizeMealName(myFood!!.food_name))
            // The brand is written only when non-empty, so an empty brand leaves the field as the
            // layout set it.
            if (myFood!!.brand_name.isNotEmpty()) brandNameEdit!!.setText(CaloryUtils.localizeMealName(myFood!!.brand_name))
            servingSizeEdit!!.setText(myFood!!.servingSize)
            quantityEdit!!.setText(myFood!!.servingSize_qty.toString() + "")
            // Energy is the only value shown through formatEnergy with the application instance,
            // while the other amounts go through setAmountText; saveMyFood in turn passes the
            // entered calories through toKcal before storing them.
            this.calorieEdit!!.setText(CaloryUtils.formatEnergy(myFood!!.field_energy, this.caloryApplication!!, false))
            CaloryUtils.setAmountText(this.carbsEdit!!, myFood!!.field_carbs)
            CaloryUtils.setAmountText(this.proteinEdit!!, myFood!!.field_protein)
            CaloryUtils.setAmountText(this.fatEdit!!, myFood!!.field_fat)
            CaloryUtils.setAmountText(this.saturatedFatEdit!!, myFood!!.field_fatty_acids_saturated)
            CaloryUtils.setAmountText(this.polyunsaturatedFatEdit!!, myFood!!.field_fatty_acids_polyunsaturated)
            CaloryUtils.setAmountText(this.monounsaturatedFatEdit!!, myFood!!.field_fatty_acids_monounsaturated)
            CaloryUtils.setAmountText(this.transFatEdit!!, myFood!!.field_fatty_acids_total_trans)
            CaloryUtils.setAmountText(this.cholesterolEdit!!, myFood!!.field_cholesterol)
            CaloryUtils.setAmountText(this.sodiumEdit!!, myFood!!.field_sodium)
            CaloryUtils.setAmountText(this.potassiumEdit!!, myFood!!.field_potassium)
            CaloryUtils.setAmountText(this.fiberEdit!!, myFood!!.field_fibre)
            CaloryUtils.setAmountText(this.sugarEdit!!, myFood!!.field_sugar)
            CaloryUtils.setAmountText(this.addedSugarsEdit!!, myFood!!.field_added_sugars)
            CaloryUtils.setAmountText(this.vitaminAEdit!!, myFood!!.field_vitaminA)
            CaloryUtils.setAmountText(this.vitaminCEdit!!, myFood!!.field_vitaminC)
            CaloryUtils.setAmountText(this.calciumEdit!!, myFood!!.field_calcium)
            CaloryUtils.setAmountText(this.ironEdit!!, myFood!!.field_iron)
            CaloryUtils.setAmountText(this.vitaminDEdit!!, myFood!!.field_vitaminD)
            CaloryUtils.setAmountText(this.caffeineEdit!!, myFood!!.field_caffeine)
        } else {
            // A new food starts from MyFood's defaults, and every value shown in the form is read
            // back from the inputs on save.
            this.myFood = MyFood()
            this.titleView!!.text = getString(R.string.str_add_food)
        }
        // This sits after the branch because both branches have set myFood by this point; for a
        // new food it shows the default note of a fresh MyFood.
        noteEdit!!.setText(this.myFood!!.note)


        val formatter = getString(R.string.str_calories)
        val caloryUnit = CaloryUtils.getEnergyUnit()
        // For example, if str_calories reads "Calories" and getEnergyUnit returns "kcal", the
        // label reads "Calories (kcal):".
        calorieLabelView!!.text = "$formatter ($caloryUnit):"

        // Save does not call saveMyFood directly: the dispatcher receives this activity and code
        // 2, and the empty-field and invalid-serving alerts below are the messages named for that
        // check.
        saveView!!.setOnClickListener(ClickDispatcher(this, 2))

        // Apply Theme Colors
        val themeColor = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, this, 2)

        // These use safe calls, unlike the !! above, so a layout without these views still opens;
        // the same color goes to the title, both headings and the save text, and tints the back
        // arrow.
        titleView?.setTextColor(themeColor)
        titleInfoView?.setTextColor(themeColor)
        titleNoteView?.setTextColor(themeColor)
        saveView?.setTextColor(themeColor)
        backArrowView?.setColorFilter(themeColor)

    }

    /**
     * This must run after onCreate because it dereferences myFood and reads every input; note,
     * name, brand and serving size are stored as text from getLabelText, and every amount goes
     * through parseAmountInput.
     */
    fun saveMyFood() {
        myFood!!.note = CaloryUtils.getLabelText(noteEdit)
        myFood!!.food_name = CaloryUtils.getLabelText(nameEdit)
        myFood!!.brand_name = CaloryUtils.getLabelText(brandNameEdit)
        myFood!!.servingSize = CaloryUtils.getLabelText(servingSizeEdit)
        myFood!!.servingSize_qty = CaloryUtils.parseAmountInput(quantityEdit)
        // Calories are the only amount passed through toKcal before storing, which matches the
        // formatEnergy display used in onCreate.
        myFood!!.field_energy = CaloryUtils.toKcal(CaloryUtils.parseAmountInput(calorieEdit))
        myFood!!.field_fat = CaloryUtils.parseAmountInput(fatEdit)
        myFood!!.field_carbs = CaloryUtils.parseAmountInput(carbsEdit)
        myFood!!.field_protein = CaloryUtils.parseAmountInput(proteinEdit)
        myFood!!.field_sodium = CaloryUtils.parseAmountInput(sodiumEdit)
        myFood!!.field_cholesterol = CaloryUtils.parseAmountInput(cholesterolEdit)
        myFood!!.field_fibre = CaloryUtils.parseAmountInput(fiberEdit)
        myFood!!.field_sugar = CaloryUtils.parseAmountInput(sugarEdit)
        myFood!!.field_added_sugars = CaloryUtils.parseAmountInput(addedSugarsEdit)
        myFood!!.field_caffeine = CaloryUtils.parseAmountInput(caffeineEdit)
        myFood!!.field_fatty_acids_total_trans = CaloryUtils.parseAmountInput(transFatEdit)
        myFood!!.field_fatty_acids_saturated = CaloryUtils.parseAmountInput(saturatedFatEdit)
        myFood!!.field_fatty_acids_polyunsaturated = CaloryUtils.parseAmountInput(polyunsaturatedFatEdit)
        myFood!!.field_fatty_acids_monounsaturated = CaloryUtils.parseAmountInput(monounsaturatedFatEdit)
        myFood!!.field_potassium = CaloryUtils.parseAmountInput(potassiumEdit)
        myFood!!.field_vitaminA = CaloryUtils.parseAmountInput(vitaminAEdit)
        myFood!!.field_vitaminC = CaloryUtils.parseAmountInput(vitaminCEdit)
        myFood!!.field_calcium = CaloryUtils.parseAmountInput(calciumEdit)
        myFood!!.field_iron = CaloryUtils.parseAmountInput(ironEdit)
        myFood!!.field_vitaminD = CaloryUtils.parseAmountInput(vitaminDEdit)
        // The task receives this activity rather than the food itself; because the launch comes
        // last, every field above is already written into myFood when the task starts.
        CoroutineUtils.launchTask(this, AddCustomFoodTask(this))
    }

    /** Names the first empty field of the form (ClickDispatcher's save check, 2). */
    fun showEmptyFieldMessage(message: String) = showAlertMessage(message)

    /** Says the serving size is not an amount and a unit (ClickDispatcher's save check, 2). */
    fun showInvalidMessage(message: String) = showAlertMessage(message)

    companion object {
        const val RESULT_CANCELED = 0 // android.app.Activity.RESULT_CANCELED is 0
    }
}
