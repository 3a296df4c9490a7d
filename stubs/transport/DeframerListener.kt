// Stand-in for an RPC transport / Play services internal that the dispatch step (app.work.dispatch.DispatchTask)
// names; the library's own class is not served under this name. Only the members the step calls.
package transport

/** Hears of a deframer's failure; [source] is the deframer it listens to. */
interface DeframerListener {
    val source: MessageDeframer

    fun onDeframeFailed(cause: Throwable)
}
