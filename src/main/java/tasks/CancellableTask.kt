package tasks

/** A registration that can be cancelled (as androidx.activity's Cancellable, which a back callback holds). */
fun interface CancellableTask {
    fun cancel()
}
