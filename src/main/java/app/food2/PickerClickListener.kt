/*
 * Handles a click in a single-choice AlertDialog, where kind decides what owner and data are.
 * Kinds 0 to 2 dismiss the dialog, read the checked row and stop when it is -1, ListView's value
 * for no selection. Kind 0 filters a recipe fragment by meal type, kind 1 shows a localized
 * activity level, and kind 2 shows a weekly target and keeps its index. Kind 3 sets the selected
 * meal category and shows the meal name. Any other kind only logs and reads a feedback text field.
 */
package app.food2

import android.app.AlertDialog
import android.content.DialogInterface
import android.util.Log
import android.widget.EditText

import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.view.CustomeTextView

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import app.recipe.RecipeListLoader
import app.measurement.MeasurementFragment
import app.measurement.TutorialWeightGoalFragment
import app.util.MealTypeHolder
import app.calory.util.CaloryUtils

class PickerClickListener(val kind: Int, val owner: Any, val data: Any) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        when(kind){
            0 -> {
                val rf = owner as RecipeFragment
                val mealType = data as Array<CharSequence>
                p0!!.dismiss()
                val checkedItemPosition = (p0 as AlertDialog).getListView().getCheckedItemPosition()
                if (checkedItemPosition >= 0) {
                    rf.recipeNameText!!.setText(mealType[checkedItemPosition])
                    // "All" means no meal type filter
                    val filter = if (mealType[checkedItemPosition] == "All") {
                        ""
                    } else {
                        mealType[checkedItemPosition].toString()
                    }
                    // For example, choosing "All" stores an empty currentType and loads recipes
                    // with an empty filter, while "Lunch" stores and loads "Lunch".
                    rf.currentType = filter
                    RecipeListLoader.load(filter, rf, "")
                }
            }
            1 -> {
                val mf = owner as MeasurementFragment
                val activityLevelArray = data as Array<String>
                p0!!.dismiss()
                val checkedItemPosition = (p0 as AlertDialog).getListView().getCheckedItemPosition()
                if (checkedItemPosition >= 0) {
                    val activityLevel = activityLevelArray[checkedItemPosition]
                    mf.txtActivityLevel!!.setText(CaloryUtils.localizeActivityLevel(activityLevel))
                }
            }
            2 -> {
                val weightGoal = owner as TutorialWeightGoalFragment
                // The array is read from the ref's element at click time, so it is whatever the
                // ref holds then, not when the listener was built.
                val weightGoalRefOnj = data as Ref.ObjectRef<*>
                p0!!.dismiss()
                val checkedItemPosition = (p0 as AlertDialog).getListView().getCheckedItemPosition()
                if (checkedItemPosition >= 0) {
                    weightGoal.txtWeightGoal!!.setText((weightGoalRefOnj.element as Array<String>)[checkedItemPosition])
                    // The row index is kept as a string; for example, row 2 gives "2".
                    weightGoal.weightGoalValue = "" + checkedItemPosition
                }
            }
            3 -> {
                val mealNameList = owner as ArrayList<String>
                val txt_mealName = data as CustomeTextView
                p0!!.dismiss()
                val listWidget = (p0 as AlertDialog).getListView()
                val modelItem = listWidget.getCheckedItemPosition()
                val item = MealTypeHolder.mealTypes!!.size
                // The category comes from the MealType at the checked row only when mealTypes is
                // non-empty and a row is checked. mealTypes must be non-null and at least as long
                // as the checked index, or the lookup throws.
                if(item>0 && modelItem >= 0) {
                    val mytype: MealType = MealTypeHolder.mealTypes!!.get(modelItem)
                    val cat = mytype.getMeal_category()
                    if(cat != null){
                        MealTypeHolder.selectedMealCategory = cat!!
                    }else{
                        MealTypeHolder.selectedMealCategory = modelItem
                    }
                }else{
                    MealTypeHolder.selectedMealCategory = modelItem
                }

                val s1 = MealTypeHolder.selectedMealCategory

                // For example, row 1 whose type has category 4 stores 4 and shows mealNameList[1].
                // With no checked row the category becomes -1 and the text is left unchanged.
                if (s1 >= 0) {
                    txt_mealName.setText(mealNameList.get(modelItem))
                }
            }
            else ->{
                val customFeedbackEditText = owner as EditText
                val button = data as ml.a_2
                Log.i("awesome_app_rating", "Custom feedback button clicked.")
                val userFeedback = customFeedbackEditText.getText().toString()
                Log.e("awesome_app_rating", "Custom feedback button has no click listener. Nothing happens.")
            }
        }
    }
}

/** The activity-level text is the fragment's activityLevelText. */
private val MeasurementFragment.txtActivityLevel get() = activityLevelText

/** The weekly-target picker shows its pick in the pace text and keeps its position as the target index. */
private val TutorialWeightGoalFragment.txtWeightGoal get() = paceValueText

private var TutorialWeightGoalFragment.weightGoalValue: String
    get() = selectedTargetIndex
    set(value) { selectedTargetIndex = value }
