/*
 * Maps a list item to its lazy-list key or content type according to kind: 0 gives a log's unique
 * id, 2 gives a plan's id, and kinds 1 and 3 always give null. key and contentType are the same
 * objects as PLAN_ID and NO_VALUE, and a wrong item type throws ClassCastException.
 */
package app.fasting

import com.ralvotia.calory.model.fasting.FastingLogDataModel
import app.analytics2.FastingPlan

class KeySelectors(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return when (kind) {
            0 -> (item as FastingLogDataModel).getUniqueId()
            2 -> (item as FastingPlan).id
            else -> null
        }
    }

    companion object {
        @JvmField
        val LOG_ID = KeySelectors(0)

        @JvmField
        val NO_KEY = KeySelectors(1)

        @JvmField
        val PLAN_ID = KeySelectors(2)

        @JvmField
        val NO_VALUE = KeySelectors(3)

        /** A plan's key in the plan list: its id. */
        @JvmField
        val key = PLAN_ID

        /** The plan list's content type: none. */
        @JvmField
        val contentType = NO_VALUE
    }
}
