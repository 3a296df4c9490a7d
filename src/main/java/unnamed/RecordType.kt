package unnamed

/** The synced tables that the sync screen's error log counts, as it names them. */
enum class RecordType {
    waterPreset,
    Macro,
    Plate,
    PlateFood,
    MealType,
    Reminder,
    WeightLog,
    logFood,
    recentLog,
    myFood
}
