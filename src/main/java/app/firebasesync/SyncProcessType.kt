package app.firebasesync

/**
 * The record kinds that cloud sync runs through. The ordinals are used as they are: the fetch
 * listener stores each kind's last document by ordinal, and the reset deletes ordinals 7 to 9.
 */
enum class SyncProcessType {
    profileProcess,
    waterPresetProcess,
    macroObjectProcess,
    plateProcess,
    plateFoodProcess,
    mealTypeProcess,
    reminderProcess,
    weightLogProcess,
    foodLogProcess,
    recentLogProcess,
    myFoodProcess,
    fastingLogProcess
}
