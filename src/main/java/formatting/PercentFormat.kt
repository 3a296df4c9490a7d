package formatting

import kotlin.math.roundToInt

/** A share in percent as shown beside a total: rounded to a whole number, 74.6 gives "75". */
fun Double.formatPercent(): String = roundToInt().toString()
