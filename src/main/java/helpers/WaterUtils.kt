package helpers

import app.billing.ConfigHolder
import app.billing.FatSecretUtils

/** Water amounts in the user's water unit (FatSecretUtils' volume settings). */
object WaterUtils {
    /** The name of the stored water unit (US fl oz, UK fl oz, ml or L). */
    @JvmStatic
    fun unitLabel(): String = FatSecretUtils.getUnitSystemName()

    /** A stored water amount in the user's unit, rounded as the app shows it. */
    @JvmStatic
    fun formatWater(amount: Double): String = ConfigHolder.defaults.formatVolume(amount)
}

/** A nutrient amount with at most two decimals, as the CSV export writes it. */
fun formatNutrient(amount: Double): String = app.calory.util.CaloryUtils.roundTo(2, amount).toString()
