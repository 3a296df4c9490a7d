package concurrent

/** Starts a task in the background (app.coroutines.CoroutineUtils), under the name that the food menu's relog calls. */
typealias CoroutineUtils = app.coroutines.CoroutineUtils
