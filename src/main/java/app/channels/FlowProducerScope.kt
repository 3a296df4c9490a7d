package app.channels

import kotlinx.coroutines.channels.ProducerScope

/** The scope of a callback flow's producer block, for flows of untyped states. */
typealias FlowProducerScope = ProducerScope<Any?>
