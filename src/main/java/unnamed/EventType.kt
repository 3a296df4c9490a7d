package unnamed

/** What a water tracking update changes: the goal, the unit or the enabled flag. */
enum class EventType {
    UPDATE_GOAL,
    UPDATE_UNIT,
    UPDATE_IS_ENABLED
}
