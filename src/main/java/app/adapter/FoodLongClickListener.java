/*
 * Shows an edit/delete dialog when a food row is long-pressed. FoodAdapter creates one listener
 * per row, holding that row's FoodModel and position. onLongClick builds the dialog from the
 * owner's activity and tints both icons with the theme color. It then gives the dialog, activity
 * and captured position to the two row click listeners, so any later action works on the position
 * fixed when the listener was made.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.plates.AddPlateActivity;
import com.ralvotia.calory.model.foodmodel.FoodModel;
import com.ralvotia.calory.view.CustomeTextView;

import app.activity.FoodDialogClickListener;
import app.activity.ItemClickListener;
import app.theme.ThemeColorHelper;

import kotlin.jvm.internal.Intrinsics;

public final class FoodLongClickListener implements View.OnLongClickListener {
    public final FoodAdapter owner;
    public final FoodModel food;
    public final int position;

    public FoodLongClickListener(FoodAdapter owner, FoodModel food, int position) {
        this.owner = owner;
        this.food = food;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        FoodAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        FoodModel foodObj = this.food;
        Intrinsics.checkNotNullParameter(foodObj, "$foodObj");

        // The owner's activity must be an AddPlateActivity, and the cast throws for any other
        // type. A null activity still returns true, so the long press is consumed and no dialog
        // appears.
        AddPlateActivity addPlateActivity = (AddPlateActivity) owner.activity;
        if (addPlateActivity == null) return true;

        Dialog dialog = new Dialog(addPlateActivity);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.layout_edit_update_dialog);

        CustomeTextView title = dialog.findViewById(R.id.txt_title);
        LinearLayout unit = dialog.findViewById(R.id.linear_unit);
        RelativeLayout layoutEdit = dialog.findViewById(R.id.relative_edit);
        RelativeLayout layoutDelete = dialog.findViewById(R.id.relative_delete);
        ImageView imgEdit = dialog.findViewById(R.id.ivEdit);
        ImageView imgDelete = dialog.findViewById(R.id.ivDelete);

        // The layout is shared with other dialogs: this use shows the edit row and hides the unit
        // row.
        layoutEdit.setVisibility(View.VISIBLE);
        unit.setVisibility(View.GONE);

        int themeColor = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, addPlateActivity, 2);
        imgEdit.setColorFilter(themeColor);
        imgDelete.setColorFilter(themeColor);

        layoutDelete.setOnClickListener(new ItemClickListener(addPlateActivity, position, dialog, 0));
        layoutEdit.setOnClickListener(new FoodDialogClickListener(dialog, addPlateActivity, foodObj, position));

        title.setText(foodObj.getFood_name());
        dialog.show();
        // Returning true marks the long press as handled.
        return true;
    }
}
