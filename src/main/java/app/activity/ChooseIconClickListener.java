/*
 * Closes the icon chooser by calling onBackPressed for every action type.
 */
package app.activity;

import android.view.View;

import com.ralvotia.calory.activity.plates.ChooseIconActivity;

public final class ChooseIconClickListener implements View.OnClickListener {
    public final int actionType;
    public final ChooseIconActivity activity;

    public ChooseIconClickListener(ChooseIconActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        ChooseIconActivity activity = this.activity;
        // Both branches call onBackPressed, so the action type passed in does not change the
        // behavior.
        switch (actionType) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
