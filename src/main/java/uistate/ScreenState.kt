package uistate

/**
 * The state of a log list of another version of the app (FoodListContent kind 2, which nothing creates):
 * whether its prompt is to show and whether the user dismissed it.
 */
class ScreenState(val showPrompt: Boolean, val isDismissed: Boolean)
