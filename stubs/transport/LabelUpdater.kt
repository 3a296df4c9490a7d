// Stand-in for an RPC transport / Play services internal that the dispatch step (app.work.dispatch.DispatchTask)
// names; the library's own class is not served under this name. Only the members the step calls.
package transport

/** A deframer wrapper that hands requests on to its [delegate]. */
interface LabelUpdater {
    val delegate: MessageDeframer
}
