/*
 * Handles a tap on a food entry inside a dialog on the add-plate screen.
 */
package app.activity;

import android.app.Dialog;
import android.view.View;

import com.ralvotia.calory.activity.plates.AddPlateActivity;
import com.ralvotia.calory.model.foodmodel.FoodModel;

public final class FoodDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AddPlateActivity activity;
    public final FoodModel food;
    public final int position;

    public FoodDialogClickListener(Dialog dialog, AddPlateActivity activity, FoodModel food, int position) {
        this.dialog = dialog;
        this.activity = activity;
        this.food = food;
        this.position = position;
    }

    /**
     * Dismisses the dialog first, then opens the food detail for the food and list position
     * captured when the listener was built, so that position must still match the food.
     */
    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        AddPlateActivity activity = this.activity;
        FoodModel foodObj = this.food;
        dialog.dismiss();
        activity.openFoodDetail(foodObj, this.position);
    }
}
