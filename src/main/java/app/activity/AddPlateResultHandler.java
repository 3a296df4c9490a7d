/*
 * Receives results from screens launched by the add-plate activity, using a result-type code to
 * route each one. It can apply a chosen icon, append a new food, or replace an edited food. After
 * each food change it refreshes the plate adapter from the activity's list and recomputes the
 * totals.
 */
package app.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import app.adapter.FoodAdapter;
import androidx.activity.result.ActivityResultCallback;

import com.ralvotia.calory.activity.plates.AddPlateActivity;
import com.ralvotia.calory.model.foodmodel.FoodModel;

public final class AddPlateResultHandler implements ActivityResultCallback<ActivityResult> {
    public final AddPlateActivity activity;
    public final int resultType;

    public AddPlateResultHandler(AddPlateActivity activity, int resultType) {
        this.resultType = resultType;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        int resultType = this.resultType;

        AddPlateActivity activity = this.activity;
        // Type 0 handles the icon, type 1 handles an added food, and every other value is treated
        // as an edited food.
        switch (resultType) {
            case 0:
                onIconChosen(activity, (ActivityResult) obj);
                return;
            case 1:
                onFoodAdded(activity, (ActivityResult) obj);
                return;
            default:
                onFoodEdited(activity, (ActivityResult) obj);
                return;
        }
    }

    private static void onFoodAdded(AddPlateActivity activity, ActivityResult result) {
        // Only RESULT_OK (-1) adds anything, and a cancelled result leaves the list unchanged; the
        // food is read from the serializable "foodModelObj" extra.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();

            FoodModel foodModel = (FoodModel) intent.getSerializableExtra("foodModelObj");

            activity.plateFoods.add(foodModel);

            FoodAdapter foodAdapter = activity.plateAdapter;
            foodAdapter.setItems(activity.plateFoods);
            activity.updateTotals();
        }
    }

    private static void onIconChosen(AddPlateActivity activity, ActivityResult result) {
        String str;
        // Any result other than RESULT_OK clears the icon name to an empty string instead of
        // keeping the previous icon.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            str = intent.getStringExtra("icon_name");
        } else {
            str = "";
        }

        activity.iconName = str;
        activity.updateFoodIcon();
    }

    private static void onFoodEdited(AddPlateActivity activity, ActivityResult result) {
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            FoodModel foodModel = (FoodModel) intent.getSerializableExtra("foodModelObj");
            // Relies on editPosition being set to a valid index into plateFoods before the edit
            // screen was launched; the food at that index is replaced, not appended.
            int position = activity.editPosition;

            activity.plateFoods.set(position, foodModel);

            FoodAdapter foodAdapter = activity.plateAdapter;
            foodAdapter.setItems(activity.plateFoods);
            activity.updateTotals();
        }
    }
}
