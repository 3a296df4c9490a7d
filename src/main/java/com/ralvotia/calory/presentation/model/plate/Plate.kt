package com.ralvotia.calory.presentation.model.plate

/**
 * A plate synced from the phone (a saved set of foods logged together), or one of the list's own
 * entries: the "add plate" and water items.
 */
class Plate {
    var calories: Double = 0.0
    var carbs: Double = 0.0
    var category: String = ""
    var colorHex: String = ""
    var colorKey: String = ""
    var createdAt: String = ""
    var description: String = ""
    var fat: Double = 0.0
    var icon: String = ""
    var iconName: String = ""
    var id: String = ""
    var imageUrl: String = ""
    var isActive: Boolean = false
    var isAddPlate: Boolean = false
    var isDefault: Boolean = false
    var isDeleted: Boolean = false
    var isDone: Boolean = false
    var isFavorite: Boolean = false
    var isHidden: Boolean = false
    /** The list's own entries (add a log, water) open their screen instead of being logged. */
    val isLocked: Boolean get() = isAddPlate || isWaterPlate
    var isSynced: Boolean = false
    var isWaterPlate: Boolean = false
    var logId: String = ""
    var name: String = ""
    var notes: String = ""
    var protein: Double = 0.0
    var rank: Int = 0
    var serverId: String = ""
    /** The calories as the phone sends them (its calorySize). */
    var servings: Double
        get() = calories
        set(value) { calories = value }
    var sortKey: String = ""
    var sortOrder: Int = 0
    var subtitle: String = ""
    var syncToken: String = ""
    var tag: String = ""
    /** The name, as the list's own entries set it. */
    var title: String
        get() = name
        set(value) { name = value }
    var type: String = ""
    var unitKey: String = ""
    var updatedAt: String = ""
    /** The calories under the name the plate table keeps them. */
    var weight: Double
        get() = calories
        set(value) { calories = value }
}
