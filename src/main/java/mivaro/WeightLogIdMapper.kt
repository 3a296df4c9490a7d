/*
 * Selects a per-item value from a WeightLog: kind 0 returns its uniqueId and any other kind
 * returns null; idSelector and nullSelector are the shared instances for these two cases.
 */
package mivaro

import com.ralvotia.calory.model.weightLog.WeightLog
import kotlin.jvm.internal.Lambda

class WeightLogIdMapper(
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as WeightLog).uniqueId
            else -> null
        }
    }

    companion object {

        val idSelector = WeightLogIdMapper(0)

        val nullSelector = WeightLogIdMapper(1)
    }
}
