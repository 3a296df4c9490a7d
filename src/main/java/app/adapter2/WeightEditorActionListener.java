/*
 * Editor action listener for the custom weight field in a ServingSizeAdapter row. When the Done
 * action arrives it fills an empty field with 100 and stores the text in the adapter's customGram.
 * It then asks FoodDetailActivity to recompute nutrition for this row's position with the
 * adapter's selected weight, hides the keyboard and drops focus.
 */
package app.adapter2;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.activity.food.FoodDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WeightEditorActionListener implements TextView.OnEditorActionListener {

    public final ServingSizeAdapter owner;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public WeightEditorActionListener(ServingSizeAdapter owner, RecyclerView.ViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean handled = false;
        ServingSizeAdapter adapter = this.owner;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // 6 is the "done" IME action
        if (6 == i) {
            // The holder must be a WeightInputHolder for the Done path to work.
            WeightInputHolder weightInputHolder = (WeightInputHolder) holder;
            AppCompatEditText appCompatEditText = weightInputHolder.weightInput;
            // Example: an empty field becomes "100" and the cursor moves to its end at index 3, so
            // the update below never receives an empty weight text.
            if (String.valueOf(appCompatEditText.getText()).length() == 0) {
                appCompatEditText.setText("100");
                Editable text = appCompatEditText.getText();
                Intrinsics.checkNotNull(text);
                appCompatEditText.setSelection(text.length());
            }
            adapter.customGram = String.valueOf(appCompatEditText.getText());
            FoodDetailActivity foodDetailActivity = adapter.foodDetailActivity;
            Intrinsics.checkNotNull(foodDetailActivity);
            foodDetailActivity.updateNutrition(this.position, adapter.getSelectedWeight());
            adapter.activity.hideSoftKeyboard();
            appCompatEditText.clearFocus();
            // Returning true consumes Done; other actions return false and keep their default
            // handling.
            handled = true;
        }
        return handled;
    }
}
