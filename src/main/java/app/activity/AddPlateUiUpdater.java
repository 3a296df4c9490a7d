/*
 * Runs deferred UI work for the add-plate activity, choosing the job by a mode code. Mode 0
 * finishes the screen with RESULT_OK. Any other mode fills the screen for either editing an
 * existing plate or creating a new one. Both branches end by refreshing the icon view.
 */
package app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.coroutines.CoroutineUtils;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.plates.AddPlateActivity;
import com.ralvotia.calory.model.plate.Plate;
import com.ralvotia.calory.utils.CaloryApplication;

public final class AddPlateUiUpdater implements Runnable {
    public final int mode;
    public final AddPlateActivity activity;

    public AddPlateUiUpdater(AddPlateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AddPlateActivity activity = this.activity;
        switch (mode) {
            case 0:
                finishWithResult(activity);
                return;
            default:
                initializeUi(activity);
                return;
        }
    }

    /**
     * Returns the activity's own intent with RESULT_OK (-1) so the caller can tell that a change
     * was saved.
     */
    private static void finishWithResult(AddPlateActivity activity) {
        activity.setResult(-1, activity.getIntent());
        activity.finish();
    }

    private static void initializeUi(AddPlateActivity activity) {
        // Edit mode relabels the button and title, hides the delete layout (GONE, 8) and shows the
        // delete icon (VISIBLE, 0). It also loads the switch state, the icon and the translated
        // name from the plate.
        if (activity.isEditMode) {
            TextView addPlateButton = activity.addPlateButton;
            addPlateButton.setText(activity.getString(R.string.str_btn_update));
            TextView titleAddPlate = activity.titleAddPlate;
            titleAddPlate.setText(activity.getString(R.string.str_update_plate));
            View deletePlateLayout = activity.deletePlateLayout;
            deletePlateLayout.setVisibility(8);
            View deleteIcon = activity.deleteIcon;
            deleteIcon.setVisibility(0);
            SwitchCompat switchCompat = activity.displayNameSwitch;
            switchCompat.setChecked(activity.plate.isDisplayName());
            // The icon name must be set before updateFoodIcon runs at the end, otherwise the view
            // would show the previous icon.
            activity.iconName = activity.plate.getIconName();
            TextView nameEdit = activity.nameEdit;
            CaloryApplication caloryApplication = activity.app;
            Plate plate = activity.plate;
            String uniqueId = plate.getUniqueId();
            // The name shown is passed through translatePlateName with the plate's id, not taken
            // raw from the stored name.
            nameEdit.setText(caloryApplication.translatePlateName(uniqueId, activity.plate.getPlateName()));
            CoroutineUtils.runOnMain(activity, new AddPlateCallback(activity, 1));
        } else {
            TextView addPlateButton = activity.addPlateButton;
            addPlateButton.setText(activity.getString(R.string.str_add_food_manual));
            TextView titleAddPlate = activity.titleAddPlate;
            titleAddPlate.setText(activity.getString(R.string.str_add_plate));
            View deletePlateLayout = activity.deletePlateLayout;
            deletePlateLayout.setVisibility(8);
            View deleteIcon = activity.deleteIcon;
            // In add mode both delete controls are hidden and the display-name switch starts off.
            deleteIcon.setVisibility(8);
            SwitchCompat switchCompat = activity.displayNameSwitch;
            switchCompat.setChecked(false);
        }
        activity.updateFoodIcon();
    }
}
