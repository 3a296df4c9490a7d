/*
 * Shows a form of a food name, its energy and many nutrient amounts, used either to add a new food
 * or to edit one passed in. onCreate inflates the layout, binds every input, tints the heading,
 * back arrow and add button with the theme color, and forwards taps on the continue text to
 * ClickDispatcher. It then reads the launching intent's extras. When "isUpdate" is true, it takes
 * a serialized FoodModel from "foodModelObj", fills the inputs from it and labels the button as
 * update. Otherwise the button is labelled as add.
 */
package com.ralvotia.calory.activity.plates

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import app.callbacks2.ClickDispatcher
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.model.foodmodel.FoodModel
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import app.theme.ThemeColorHelper
import app.calory.util.CaloryUtils

class AddManualFoodActivity : BaseActivity() {
    
    
    /**
     * The back arrow and heading are only tinted with the theme color. Nothing here reads them
     * back.
     */
    var backArrow: AppCompatImageView? = null;
    var headingText: CustomeTextView? = null;
    /**
     * lateinit: reading this before onCreate's findViewById throws
     * UninitializedPropertyAccessException.
     */
    lateinit var continueText: CustomeTextView
    @JvmField
    var nameInput: AppCompatEditText? = null
    @JvmField
    var calorieInput: AppCompatEditText? = null
    @JvmField
    var fatInput: AppCompatEditText? = null
    @JvmField
    var carbsInput: AppCompatEditText? = null
    @JvmField
    var proteinInput: AppCompatEditText? = null
    @JvmField
    var sodiumInput: AppCompatEditText? = null
    @JvmField
    var cholesterolInput: AppCompatEditText? = null
    @JvmField
    var fiberInput: AppCompatEditText? = null
    @JvmField
    var sugarInput: AppCompatEditText? = null
    @JvmField
    var addedSugarsInput: AppCompatEditText? = null
    @JvmField
    var caffeineInput: AppCompatEditText? = null
    @JvmField
    var transFatInput: AppCompatEditText? = null
    @JvmField
    var saturatedFatInput: AppCompatEditText? = null
    @JvmField
    var polyunsaturatedFatInput: AppCompatEditText? = null
    @JvmField
    var monounsaturatedFatInput: AppCompatEditText? = null
    @JvmField
    var potassiumInput: AppCompatEditText? = null
    @JvmField
    var vitaminAInput: AppCompatEditText? = null
    @JvmField
    var vitaminCInput: AppCompatEditText? = null
    @JvmField
    var calciumInput: AppCompatEditText? = null
    @JvmField
    var ironInput: AppCompatEditText? = null
    @JvmField
    var vitaminDInput: AppCompatEditText? = null
    @JvmField
    var waterInput: AppCompatEditText? = null
    var addButtonLayout: RelativeLayout? = null
    lateinit var topLayout: RelativeLayout

    /**
     * Holds the launching intent's extras. onCreate requires them to be non-null.
     */
    var extras: Bundle? = null
    @JvmField
    var foodModel: FoodModel? = null
    @JvmField
    var isUpdate: Boolean = false
    @JvmField
    var app: CaloryApplication? = null

    /**
     * The single View parameter fits an android:onClick binding in layout XML. It closes the
     * screen without saving any input.
     */
    fun onBack(view: View) {
        finish()
    }

    companion object {
        /**
         * Energy threshold for prefilling: an energy at or below 0 leaves the calorie input empty.
         */
        const val DEFAULT_VALUE = 0;
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_manual_food);
        // The status bar takes the row background color, not the theme color used for the heading
        // and button below.
        setStatusBarColors(getRowBackgroundColor())
        // Kept because CaloryUtils.formatEnergy needs the application when the calorie input is
        // prefilled.
        app = getApplication() as CaloryApplication;
        continueText = findViewById(R.id.txt_continue)
        nameInput = findViewById(R.id.edt_name)
        calorieInput = findViewById(R.id.edt_calory)
        fatInput = findViewById(R.id.edt_fat)
        carbsInput = findViewById(R.id.edt_carbs)
        proteinInput = findViewById(R.id.edt_protein)
        sodiumInput = findViewById(R.id.edt_sodium)
        cholesterolInput = findViewById(R.id.edt_cholesterol)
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
        topLayout = findViewById(R.id.relative_topLayout)
        headingText = findViewById(R.id.txtHeading)
        backArrow = findViewById(R.id.ivBackArrow)
        addButtonLayout = findViewById(R.id.relativeAddButton)
        // Taps on the continue text go to ClickDispatcher with this activity and the code 3. The
        // add or update action is handled there, not in this class.
        continueText.setOnClickListener(ClickDispatcher(this, 3));

        ThemeModel.setTextColorAsPerTheme(continueText)

        val bgColor = ThemeColorHelper.getThemeColorDefault(this)
        headingText?.setTextColor(bgColor)
        backArrow?.setColorFilter(bgColor)
        // The !! throws if the layout has no relativeAddButton view.
        ThemeColorHelper.applyBackgroundDefault(this, addButtonLayout!!, R.drawable.rounded_button, 20)

        extras = intent.extras
        // The !! throws when the activity is started without extras. If the extras lack
        // "isUpdate", getBoolean returns false and the screen opens in add mode.
        isUpdate = extras!!.getBoolean("isUpdate")
        if (isUpdate) {
            // Editing an existing food: prefill the form with its values
            continueText.text = getString(R.string.str_btn_update)
            // The nullable cast lets a missing object through, but the !! on the next line then
            // throws. Update mode therefore requires "foodModelObj".
            foodModel = extras!!.getSerializable("foodModelObj") as FoodModel?
            nameInput!!.setText(foodModel!!.food_name)
            // For example, field_energy 0 leaves the calorie box blank, while 250 is shown as
            // formatEnergy(250, app, false) returns it.
            if (foodModel!!.field_energy > DEFAULT_VALUE)
                calorieInput!!.setText("" + CaloryUtils.formatEnergy(foodModel!!.field_energy, app!!, false))


            // Each nutrient input is filled through setAmountText with its matching FoodModel
            // field. Any decision to leave a box empty is made inside that helper, not by a check
            // here.
            CaloryUtils.setAmountText(fatInput!!, foodModel!!.field_fat)
            CaloryUtils.setAmountText(carbsInput!!, foodModel!!.field_carbs)
            CaloryUtils.setAmountText(proteinInput!!, foodModel!!.field_protein)
            CaloryUtils.setAmountText(sodiumInput!!, foodModel!!.field_sodium)
            CaloryUtils.setAmountText(cholesterolInput!!, foodModel!!.field_cholesterol)
            CaloryUtils.setAmountText(fiberInput!!, foodModel!!.field_fibre)
            CaloryUtils.setAmountText(sugarInput!!, foodModel!!.field_sugar)
            CaloryUtils.setAmountText(addedSugarsInput!!, foodModel!!.field_added_sugars)
            CaloryUtils.setAmountText(caffeineInput!!, foodModel!!.field_caffeine)
            CaloryUtils.setAmountText(transFatInput!!, foodModel!!.field_fatty_acids_total_trans)
            CaloryUtils.setAmountText(saturatedFatInput!!, foodModel!!.field_fatty_acids_saturated)
            CaloryUtils.setAmountText(
                polyunsaturatedFatInput!!,
                foodModel!!.field_fatty_acids_polyunsaturated
            )
            CaloryUtils.setAmountText(
                monounsaturatedFatInput!!,
                foodModel!!.field_fatty_acids_monounsaturated
            )
            CaloryUtils.setAmountText(potassiumInput!!, foodModel!!.field_potassium)
            CaloryUtils.setAmountText(vitaminAInput!!, foodModel!!.field_vitaminA)
            CaloryUtils.setAmountText(vitaminCInput!!, foodModel!!.field_vitaminC)
            CaloryUtils.setAmountText(calciumInput!!, foodModel!!.field_calcium)
            CaloryUtils.setAmountText(ironInput!!, foodModel!!.field_iron)
            CaloryUtils.setAmountText(vitaminDInput!!, foodModel!!.field_vitaminD)
            CaloryUtils.setAmountText(waterInput!!, foodModel!!.field_water)


        } else {
            // In add mode every input keeps its layout default, and foodModel stays null.
            continueText.text = getString(R.string.str_add)
        }

    }

}
