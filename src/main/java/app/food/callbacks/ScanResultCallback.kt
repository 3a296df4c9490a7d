/*
 * Handles scan results from two screens. In mode 0 on the barcode screen, with barcode scanning
 * on, a String result starts a signed FatSecret lookup for the barcode. With barcode scanning off,
 * the result is a map of nutrient names to numbers and becomes the label list. Any other mode does
 * the same label step for the label scan screen. Labels keep only values below 3000 and are sorted
 * only when there are at least two.
 */
package app.food.callbacks

import app.billing.ApiClient
import app.billing.FatSecretUtils
import app.scan.ScanSettings
import app.tasks.NutritionComparator
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.food.BarcodeScanActivity
import com.ralvotia.calory.activity.food.ScanLabelActivity
import com.ralvotia.calory.model.foodmodel.ScanLabelModel

internal class ScanResultCallback(private val activity: BaseActivity, private val mode: Int) : (Any?, Boolean) -> Unit {
    override fun invoke(p1: Any?, p2: Boolean) {
        when (mode) {
            0 -> {
                val barcodeActivity = activity as BarcodeScanActivity
                if (ScanSettings.isBarcodeScan) {
                    // A result that is not a String, or a screen already in barcodeMode, makes the
                    // scan do nothing.
                    if (p1 is String && !barcodeActivity.barcodeMode) {
                        barcodeActivity.showProgressDialog(true)

                        val barcode = p1
                        // The base OAuth parameters are copied into a mutable list so that the
                        // request parameters can be appended.
                        val baseOAuthParams = FatSecretUtils.buildOAuthParams().toMutableList()
                        baseOAuthParams.apply {
                            add("method=food.find_id_for_barcode")
                            add("barcode=$barcode")
                            add("region=${FatSecretUtils.getRegionCode()}")
                            // The signature covers every parameter added so far, then joins the query itself
                            val sigParams = toTypedArray()
                            // The signature parameter is added after signing, so it travels in the
                            // query but is not part of what was signed.
                            add("oauth_signature=${FatSecretUtils.signRequest(sigParams)}")
                            val baseString="${FatSecretUtils.apiUrl()}?${FatSecretUtils.sortedQuery(toTypedArray())}"
                            // ComponentList(barcodeActivity) is passed in to receive the reply for
                            // this screen.
                            ApiClient.request(1, ComponentList(barcodeActivity), baseString)
                        }
                    }
                } else {
                    // A new list replaces the old labels, so earlier scan results are dropped.
                    barcodeActivity.labels = ArrayList()
                    // Here the result must be a HashMap of names to numbers, or the cast throws.
                    for ((key, value) in (p1 as HashMap<String, Number>)) {
                        val v = value.toDouble()
                        // For example, 2999.5 is kept and 3000 is dropped.
                        if (v < 3000)
                            barcodeActivity.labels.add(ScanLabelModel(key, v))
                    }
                    // Without an adapter, the list is still built but neither sorted nor shown.
                    barcodeActivity.labelAdapter?.let { adapter ->
                        if (barcodeActivity.labels.size > 1) {
                            barcodeActivity.labels.sortWith(NutritionComparator(8))
                        }

                        adapter.setData(barcodeActivity.labels)
                    }
                }
            }
            else -> {
                // The label scan screen filters the same way but sorts with NutritionComparator(9)
                // instead of 8.
                val labelActivity = activity as ScanLabelActivity
                labelActivity.labels = ArrayList()
                for ((key, value) in (p1 as HashMap<String, Number>)) {
                    val v = value.toDouble()
                    if (v < 3000)
                        labelActivity.labels.add(ScanLabelModel(key, v))
                }
                labelActivity.adapter?.let { adapter ->
                    if (labelActivity.labels.size > 1) {
                        labelActivity.labels.sortWith(NutritionComparator(9))
                    }
                    adapter.setData(labelActivity.labels)
                }
            }
        }
    }
}
