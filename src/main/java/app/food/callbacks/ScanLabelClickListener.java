/*
 * Handles two buttons on the scan label screen, chosen by type. Type 0 reloads the label list from
 * AppStore into the activity and its adapter. Every other type returns the current labels to the
 * caller under "labelObj" with RESULT_OK and closes the screen. The confirm path does nothing
 * while the list is empty.
 */
package app.food.callbacks;

import android.content.Intent;
import android.view.View;

import app.adapter2.ScanLabelAdapter;
import app.calory.util.AppStore;
import com.ralvotia.calory.activity.food.ScanLabelActivity;

import java.util.HashMap;

public final class ScanLabelClickListener implements View.OnClickListener {

    public final int type;

    public final ScanLabelActivity activity;

    public ScanLabelClickListener(ScanLabelActivity scanLabelActivity, int type) {
        this.type = type;
        this.activity = scanLabelActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ScanLabelActivity scanLabelActivity = this.activity;
        switch (type) {
            case 0:
                int reloadResult = ScanLabelActivity.DEFAULT_RESULT;
                new HashMap<>();
                new HashMap<>();
                // When no adapter is set, the click does nothing and labels are not reloaded
                // either.
                if (scanLabelActivity.adapter != null) {
                    // labels is updated before setData so the activity and the adapter hold the
                    // same list.
                    scanLabelActivity.labels = AppStore.getScanLabels();
                    ScanLabelAdapter scanLabelAdapter = scanLabelActivity.adapter;
                    scanLabelAdapter.setData(scanLabelActivity.labels);
                    return;
                }
                return;
            default:
                int confirmResult = ScanLabelActivity.DEFAULT_RESULT;
                // With no labels, the screen stays open and no result is set.
                if (scanLabelActivity.labels.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("labelObj", scanLabelActivity.labels);
                    // -1 is Activity.RESULT_OK. The result is set before finish() so the caller
                    // receives it.
                    scanLabelActivity.setResult(-1, intent);
                    scanLabelActivity.finish();
                    return;
                }
                return;
        }
    }
}
