/*
 * Collects the owner's recordFilter into a fresh list using collector index 0; fails with
 * ClassCastException unless owner is a FoodLogStore.
 */
package foodlog.collect

import app.flow.MutableStateHolder

suspend fun FoodLogCollector0(owner: FoodLogSource, flow: MutableStateHolder) {
    val buffer = ArrayList<Any>()
    (owner as FoodLogStore).recordFilter.collect(ListCollector(buffer, flow, 0))
}
