// Stand-in for an RPC transport internal (the HTTP/2 client transport) that app.calory.tasks.DispatchTask names;
// the library's own class is not served under this name. Only the members the dispatch step calls.
package transport

import java.util.concurrent.Executor

/** A client connection: its reader runs on [executor]; it shuts down once no stream is left after a failure. */
class TransportConnection(val executor: Executor, val readerTask: Runnable) {
    val lock = Any()
    var streamLimit = 0
    var activeStreams = 0
    var failure: Throwable? = null
    var shutdown = false

    fun onException(e: Throwable) {
        synchronized(lock) {
            failure = e
            shutdownIfIdle()
        }
    }

    fun shutdownIfIdle() {
        if (failure != null && activeStreams == 0) {
            shutdown = true
        }
    }
}
