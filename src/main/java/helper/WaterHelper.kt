package helper

import app.billing.ConfigHolder

/** Water amounts as the water screens show them. */
object WaterHelper {
    /** An amount stored in ml, in the chosen water unit ([app.billing.FatSecretUtils.formatVolume]). */
    @JvmStatic
    fun formatVolume(value: Double): String = ConfigHolder.defaults.formatVolume(value)
}
