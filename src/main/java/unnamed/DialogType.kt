package unnamed

/**
 * The settings pickers that SelectionSheet shows. The order picks the sheet's list (by ordinal);
 * value is the "selectionType" that a picked entry is broadcast under.
 */
enum class DialogType(val value: Int) {
    NONE(8),
    GENDER_DIALOG(0),
    ACTIVITY_TYPE_DIALOG(1),
    WEIGHT_GOAL_DIALOG(2),
    PACE_VALUE_LBS_DIALOG(4),
    PACE_VALUE_KG_DIALOG(3),
    WEEK_START_DIALOG(5),
    DARK_MODE_DIALOG(6),
    UNIT_DIALOG(7);

    companion object
}
