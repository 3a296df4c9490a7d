/*
 * A shared one-argument callback that accepts any Health Connect aggregation type and does
 * nothing; reuse instance wherever a no-op handler is needed.
 */
package app.analytics3

import android.health.connect.datatypes.AggregationType
import kotlin.jvm.internal.Lambda

class EmptyAggregationCallback(arity: Int) : Lambda<Unit>(arity),
    Function1<AggregationType<*>, Unit> {
    override fun invoke(aggregationType: AggregationType<*>) {
        // The aggregation type is intentionally ignored.
    }

    companion object {
        @JvmField
        val instance = EmptyAggregationCallback(1)
    }
}
