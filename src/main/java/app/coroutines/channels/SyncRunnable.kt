package app.coroutines.channels

/**
 * One segment of a channel's cells (kotlinx.coroutines' ChannelSegment, which is internal): its id, the segment
 * before it, the channel it belongs to and how many pointers refer to it.
 */
internal class SyncRunnable(val id: Long, val prev: SyncRunnable?, val channel: SegmentChannel?, val pointers: Int)

/**
 * The channel that segments belong to (kotlinx.coroutines' BufferedChannel, which is internal): the callback for an
 * element that could not be delivered, if it has one.
 */
internal class SegmentChannel(val onUndeliveredElement: ((Any?) -> Unit)?)

/** What a cell holds once its sender was interrupted (kotlinx.coroutines' INTERRUPTED_SEND marker). */
internal val SEGMENT_INFO_INTERRUPTED: Any = object {
    override fun toString() = "INTERRUPTED_SEND"
}
