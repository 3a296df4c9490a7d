/*
 * Mutable, Serializable settings for one macro row: display text, unit, icon, colour, rank, order
 * and targetValue; enabled starts true and every other flag false.
 */
package com.ralvotia.calory.presentation.model

class MacroObject : java.io.Serializable {
    var isPinned: Boolean = false
    var rank: Int = 0
    var order: Int = 0
    var targetValue: Double = 0.0
    var showGraph: Boolean = false
    var enabled: Boolean = true
    var title: String = ""
    var subtitle: String = ""
    var showIcon: Boolean = false
    var unitLabel: String = ""
    var summary: String = ""

    var iconName: String = ""
    var colorHex: String = ""
    var tag: String = ""
}
