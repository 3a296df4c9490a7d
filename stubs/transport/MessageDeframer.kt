// Stand-in for an RPC transport / Play services internal that the dispatch step (app.work.dispatch.DispatchTask)
// names; the library's own class is not served under this name. Only the members the step calls.
package transport

/** A stream's message reader (an RPC transport's deframer): asked for more messages, closed on failure. */
interface MessageDeframer {
    fun isClosed(): Boolean

    /** Asks for [count] more messages. */
    fun request(count: Int)

    fun close()
}
