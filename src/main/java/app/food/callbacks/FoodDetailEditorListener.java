/*
 * Handles the done action of the quantity field by recalculating nutrition through updateNutrition
 * with the selected serving position and weight, then hiding the soft keyboard.
 */
package app.food.callbacks;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralvotia.calory.activity.food.FoodDetailActivity;
import com.ralvotia.calory.model.databasemodel.NutritionWeight;
import uh.q_2;

/**
 * Applies the entered quantity when the keyboard's done action is pressed,
 * falling back to a quantity of 1 when the field is empty.
 */
public final class FoodDetailEditorListener implements TextView.OnEditorActionListener {
    public final FoodDetailActivity activity;

    public FoodDetailEditorListener(FoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int i2 = FoodDetailActivity.DEFAULT_INDEX;
        FoodDetailActivity foodDetailActivity = activity;
        q_2.l(foodDetailActivity, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE; returning false for every other action leaves it to the
        // field's default handling.
        if (6 != actionId) {
            return false;
        }
        AppCompatEditText appCompatEditText = foodDetailActivity.quantityEditText;
        q_2.h(appCompatEditText);
        // Filling in 1 before updateNutrition means the recalculation never sees an empty field,
        // and setSelection with the new length puts the cursor after the 1.
        if (String.valueOf(appCompatEditText.getText()).length() == 0) {
            TextView textView = foodDetailActivity.quantityEditText;
            q_2.h(textView);
            textView.setText("1");
            EditText editText = foodDetailActivity.quantityEditText;
            q_2.h(editText);
            AppCompatEditText appCompatEditText2 = foodDetailActivity.quantityEditText;
            q_2.h(appCompatEditText2);
            CharSequence text = appCompatEditText2.getText();
            q_2.h(text);
            editText.setSelection(text.length());
        }
        NutritionWeight nutritionWeight = foodDetailActivity.selectedWeight;
        // With no selectedWeight chosen yet the recalculation is skipped, but the keyboard is
        // still hidden and the action still consumed.
        if (nutritionWeight != null) {
            foodDetailActivity.updateNutrition(foodDetailActivity.getSelectedServingPosition(), nutritionWeight);
        }
        foodDetailActivity.hideSoftKeyboard();
        return true;
    }
}
