/*
 * Suspends for 120 through delayMillis, then sets the holder to true.
 */
package app.fasting

import ch.CommonUi
import app.flow.MutableStateHolder

suspend fun LabelUpdater(state: MutableStateHolder) {
    CommonUi.delayMillis(120L)
    state.setValue(true)
}
