// Stand-in for an RPC transport / Play services internal that the dispatch step (app.work.dispatch.DispatchTask)
// names; the library's own class is not served under this name. Only the members the step calls.
package com.google.android.gms.common.api.internal

/** A Play services API connection's handler: runs the step numbered [what] on its thread. */
fun interface ApiConnectionHandler {
    fun dispatch(what: Int)
}
