package lf

import app.async.CoroutineUtils

/** Runs an add-food task (a function of the AsyncScope) off the main thread with [activity] as its caller. */
fun runAddFoodFlow(activity: Any?, task: Function1<*, Any?>) {
    CoroutineUtils.launch(activity, task)
}
