/*
 * Each invoke returns a new single-thread executor. Tasks sent to one executor run one at a time
 * in submission order, and separate calls share no thread.
 */
package app.food.callbacks

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object SingleThreadExecutorProvider : () -> ExecutorService {
    override fun invoke(): ExecutorService {
        return Executors.newSingleThreadExecutor()
    }
}
