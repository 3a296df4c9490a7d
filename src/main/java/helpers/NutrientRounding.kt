package helpers

import app.calory.util.CaloryUtils

/** A micro-nutrient amount (vitamin B6, B12) rounded to two decimals, half up (CaloryUtils.roundTo). */
fun Double.roundMicroMinearlTo2Digit0(): Double = CaloryUtils.roundTo(2, this)
