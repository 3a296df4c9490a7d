package signals

import kotlinx.coroutines.channels.SendChannel

/** A channel that carries only a signal (kotlinx.coroutines' SendChannel of Unit). */
typealias SignalChannel = SendChannel<Unit>
