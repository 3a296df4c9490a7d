/*
 * Holds one nutrient's display state: name, progress, amount, unit, MacroType and color. All are
 * mutable, and every argument except nutrition and amountValue has a default.
 */
package com.ralvotia.calory.model.databasemodel

import unnamed.MacroType

class NutritionProcessValue(nutrition: String?, progress: Double = 0.0, amountValue: Double?, unit: String = "",
        macro: MacroType = MacroType.iron, color: String = "") {
    var nutrition: String?
    var progress: Double
    var amountValue: Double? = 0.0
    var unit: String = ""
    var macroType: MacroType
    var color: String

    init {
        this.nutrition = nutrition
        this.progress = progress
        this.amountValue = amountValue
        this.unit = unit
        this.macroType = macro
        this.color = color
    }
}
