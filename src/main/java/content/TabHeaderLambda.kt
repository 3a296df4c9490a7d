package content

import androidx.compose.runtime.MutableState

/**
 * The tab header item of a list of another version of the app (FoodListContent kind 3): this tree holds
 * no such header and nothing creates that kind, so building one fails.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TabHeaderLambda(color: Long, first: MutableState<*>, second: MutableState<*>, third: MutableState<*>): Any =
    throw IllegalStateException("The list's tab header is not part of this version of the app")
