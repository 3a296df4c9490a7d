// Stand-in for an RPC transport / Play services internal that the dispatch step (app.work.dispatch.DispatchTask)
// names; the library's own class is not served under this name. Only the members the step calls.
package stream

/** A deframer that runs on another thread: the [deframer] it drives and the [listener] told of failures. */
class ThreadDeframer(@JvmField val deframer: Any, @JvmField val listener: Any)
