/*
 * Puts three flow shapes behind one Flow type, chosen by kind: 0 combines an array of flows, 1
 * emits the payload once, and any other kind runs a collector block as a flow. The block
 * constructor always sets kind 2, while the Serializable constructor takes the kind from the
 * caller, so kind 0 needs an array of flows as its payload.
 */
package app.coroutines

import java.io.Serializable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow

class FlowAdapter : Flow<Any?> {
    val payload: Any
    val kind: Int

    constructor(payload: Serializable, kind: Int) {
        this.payload = payload
        this.kind = kind
    }

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        this.payload = block
        this.kind = 2
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                // Combines the latest values of all streams and passes them to the combine step
                val streams = payload as Array<Flow<Any?>>
                combineTransform(*streams, transform = CombineStep(0, null)).collect(collector)
            }
            1 -> {
                collector.emit(payload)
            }
            else -> {
                val block = payload as suspend FlowCollector<Any?>.() -> Unit
                flow(block).collect(collector)
            }
        }
    }
}
