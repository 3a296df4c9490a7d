package app.food.callbacks

import android.app.Activity
import android.content.Intent
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.food.BarcodeScanActivity
import org.json.JSONObject

/**
 * Receives the barcode lookup (food.find_id_for_barcode). A known barcode closes the scan screen
 * with the food's id under "food_ndbNo", which the food menu opens in the detail screen; an unknown
 * one ("0", or an error) leaves the screen scanning and says that nothing was found.
 */
internal class ComponentList(private val activity: BarcodeScanActivity) : app.network.ResponseCallback {
    override fun onResponse(response: Any?, requestCode: Int) {
        activity.showProgressDialog(false)
        val foodId = try {
            JSONObject(response.toString()).optJSONObject("food_id")?.optString("value").orEmpty()
        } catch (e: Exception) {
            ""
        }
        if (foodId.isEmpty() || foodId == "0") {
            activity.showToast(activity.getString(R.string.str_nothing_found))
            return
        }
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("food_ndbNo", foodId))
        activity.finish()
    }
}
