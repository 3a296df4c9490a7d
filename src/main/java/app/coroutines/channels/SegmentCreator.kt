/*
 * Creates a SyncRunnable following prev, sharing its non-null channel.
 */
package app.coroutines.channels

internal object SegmentCreator : (Long, SyncRunnable) -> SyncRunnable {

    override fun invoke(id: Long, prev: SyncRunnable): SyncRunnable =
        SyncRunnable(id, prev, prev.channel!!, 0)

}
