package app.calory.sheet

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.billing.AppConstants
import app.billing.FatSecretUtils
import app.calory.util.CaloryUtils
import app.data.WaterPresetStore

/**
 * The water preset editor's buttons: 0 closes the sheet; 1 stores the typed amount, in the chosen
 * water unit, as the preset's value in ml, marked for upload, tells the water screens and closes.
 * An amount that is not a positive number leaves the sheet open.
 */
class WaterPresetClickListener(private val sheet: WaterPresetEditSheet, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (action == 1) {
            val amount = sheet.presetInput.text.toString().trim().toDoubleOrNull()
            if (amount == null || amount <= 0.0) return
            val preset = sheet.preset
            preset.value = FatSecretUtils.toMilliliters(FatSecretUtils.getStoredInt(), amount)
            preset.lastUpdatedDate = CaloryUtils.currentDateTime()
            preset.isCloudKitUpdate = true
            WaterPresetStore.updatePreset(sheet.app, preset)
            LocalBroadcastManager.getInstance(sheet.app).sendBroadcast(Intent(AppConstants.waterPresetChangeAction))
        }
        sheet.dismiss()
    }
}
