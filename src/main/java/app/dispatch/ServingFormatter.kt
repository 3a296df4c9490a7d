package app.dispatch

/** A serving label: the prefix, then the amount and its unit, as in "Custom 100g". */
object ServingFormatter {
    fun format(prefix: String, amount: Int, unit: String?): String = prefix + amount + (unit ?: "")
}
