// Stand-in for an RPC transport internal (the HTTP/2 transport's socket writer) that app.calory.tasks.DispatchTask
// names; the library's own class is not served under this name. Only the members the dispatch step calls.
package transport

import java.net.Socket
import okio.Buffer
import okio.Sink

/** Buffered bytes for [sink], over [socket]; errors go to [owner]. */
class AsyncSink(val owner: Any, var sink: Sink?, var socket: Socket?) {
    val buffer = Buffer()
}
