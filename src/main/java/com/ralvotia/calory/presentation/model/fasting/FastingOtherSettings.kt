/*
 * Immutable holder for a single custom hour count, stored as a Double.
 */
package com.ralvotia.calory.presentation.model.fasting

data class FastingOtherSettings(val customHours: Double)
