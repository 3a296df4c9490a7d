package apptasks

import com.ralvotia.calory.utils.CaloryApplication

/**
 * A step on the application that DispatchLambda kind 21 posts to the main thread, of another version
 * of the app: this tree holds no such step and nothing creates that kind, so running it fails.
 */
class ApplicationTask(private val kind: Int, private val application: CaloryApplication) : Runnable {
    override fun run(): Unit =
        throw IllegalStateException("Application step $kind is not part of this version of the app")
}
