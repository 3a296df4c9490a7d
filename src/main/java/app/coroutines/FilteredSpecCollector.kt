/*
 * Builds one callback flow for each item of filterState that applies to spec, combines these flows
 * through FlowAdapter's combine mode, and feeds each combined result to a SubtitleUpdater bound to
 * output and spec. run suspends until collection of the combined flow ends.
 */
package app.coroutines

import app.collectors.SubtitleUpdater
import app.session.SubscriptionCollector
import androidx.work.impl.model.WorkSpec as SearchSpec
import app.streams.Base642
import androidx.work.impl.constraints.OnConstraintsStateChangedListener as ComponentRegistry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Collects filtered flows based on specification.
 */
class FilteredSpecCollector(
    private val filterState: CaloryLogs,
    private val spec: SearchSpec,
    private val output: ComponentRegistry
) {
    suspend fun run() {
        // Items for which appliesTo returns false add no stream at all.
        val filtered = filterState.items.filter { it.appliesTo(spec) }
        
        val flowList = ArrayList<Flow<Any?>>(filtered.size)
        
        for (item in filtered) {
            val collectorBlock = SubscriptionCollector(item, null)
            flowList.add(callbackFlow(collectorBlock))
        }

        val flattened = flowList.toList()
        val combined = Base642.wrap(FlowAdapter(flattened.toTypedArray(), 0))
        val outputBlock = SubtitleUpdater(2, output, spec)
        combined.collect(outputBlock)
    }
}
