package helper

import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import com.ralvotia.calory.utils.CaloryApplication
import unnamed.WeightUnit
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Numbers as the weight log sheet rounds and shows them. */
object NumberHelper {
    @JvmStatic
    fun roundTo(scale: Int, value: Float): Double = CaloryUtils.roundTo(scale, value.toDouble())

    /**
     * A stored weight (kg) in the user's unit, with grouping commas and at most two decimals:
     * 70.0 kg shows "70" in kg and "154.35" in lbs. With [inUserUnit] false the kg value is shown.
     */
    @JvmStatic
    fun formatWithComma(weightKg: Double, app: CaloryApplication, inUserUnit: Boolean): String {
        val isKg = AppStore.getWeightUnit(app) == WeightUnit.kg.value
        val value = if (inUserUnit && !isKg) weightKg * 2.205 else weightKg
        return DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.US)).format(CaloryUtils.roundTo(2, value))
    }
}
