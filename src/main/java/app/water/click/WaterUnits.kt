package app.water.click

import app.billing.FatSecretUtils

/** The water unit setting as the water screen's save reads it ([FatSecretUtils]'s stored unit and conversion). */
object WaterUnits {
    /** The stored water unit: 0 US fl oz, 1 UK fl oz, 2 ml, 3 L. */
    val storedInt: Int
        get() = FatSecretUtils.getStoredInt()

    /** [value] in [unit] as millilitres. */
    fun convertVolume(unit: Int, value: Double): Double = FatSecretUtils.toMilliliters(unit, value)
}
