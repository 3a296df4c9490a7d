package flow

/** Compose's snapshot states, under the names that the food menu's callbacks read. */
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>

typealias ReadableValue = androidx.compose.runtime.State<Any?>
