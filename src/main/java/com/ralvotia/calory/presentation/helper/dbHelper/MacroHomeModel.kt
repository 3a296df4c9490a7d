/*
 * Holds one macro's consumed value and total value, tagged with its MacroEnum.
 */
package com.ralvotia.calory.presentation.helper.dbHelper

import com.ralvotia.calory.presentation.utils.MacroEnum

data class MacroHomeModel(
    val macroEnum: MacroEnum,
    val consumeValue: Double,
    val totalValue: Double
)
