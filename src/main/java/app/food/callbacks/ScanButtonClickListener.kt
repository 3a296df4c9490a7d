package app.food.callbacks

import android.content.Intent
import android.view.View
import app.calory.util.AppStore
import com.ralvotia.calory.activity.food.BarcodeScanActivity

/**
 * The barcode and label scan's buttons: type 0 (reset) reloads the stored labels into the list; any other
 * type (done) returns the labels to the caller under "labelObj" and closes the scan, when there are any.
 */
class ScanButtonClickListener(val activity: BarcodeScanActivity, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (type == 0) {
            val adapter = activity.labelAdapter ?: return
            activity.labels = AppStore.getScanLabels()
            adapter.setData(activity.labels)
        } else if (activity.labels.size > 0) {
            val intent = Intent()
            intent.putExtra("labelObj", activity.labels)
            activity.setResult(android.app.Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
