/*
 * Describes one plate entry: an optional name and icon of any type, a numeric value, and three
 * boolean flags, all with defaults.
 */
package com.ralvotia.calory.presentation.helper.dbHelper

data class PlateModel(
    val name: String? = null,
    val icon: Any? = null,
    val value: Double = 0.0,
    val isIcon: Boolean = false,
    val isManually: Boolean = false,
    val isWater: Boolean = false
)
