package app.streams

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Flow steps of the constraint tracking. */
object Base642 {
    /** [flow] without repeats: a value equal to the one before it is not passed on. */
    fun wrap(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()
}
