// Stand-in for a Play services / Firebase SDK internal (not served) that app.calory.tasks.DispatchTask names; nothing
// in the app creates one. Only the members the dispatch step calls.
package worker

/** A worker that notes the thread it runs on, then runs its loop. */
abstract class ThreadWorker {
    @Volatile
    var thread: Thread? = null

    abstract fun zza()

    companion object {
        @JvmStatic
        fun zzc(worker: ThreadWorker, thread: Thread) {
            worker.thread = thread
        }
    }
}

/** Writes out what it holds. */
fun interface Flusher {
    fun flush()
}
