/*
 * Same collection as FoodLogCollector0 but passes index 2 to ListCollector; owner must be a
 * FoodLogStore or the cast throws.
 */
package foodlog.collect

import app.flow.MutableStateHolder

suspend fun FoodLogCollector2(owner: FoodLogSource, flow: MutableStateHolder) {
    val buffer = ArrayList<Any>()
    (owner as FoodLogStore).recordFilter.collect(ListCollector(buffer, flow, 2))
}
