/*
 * Cancels the future without interrupting running work whenever invoked; the Throwable and kind
 * are ignored.
 */
package app.work

import com.google.common.util.concurrent.ListenableFuture

class ListenableFutureCanceller(private val future: ListenableFuture<*>, kind: Int) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        this.future.cancel(false)
    }
}
