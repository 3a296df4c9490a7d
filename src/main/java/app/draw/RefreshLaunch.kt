package app.draw

import app.coroutines.SuspendLambda2
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

/**
 * launch for the hand-written suspend lambdas ([MinuteRefreshCoroutine], [SecondRefreshCoroutine]),
 * which run as the two-argument functions that compiled suspend lambdas are.
 */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.launch(block: SuspendLambda2): Job =
    CoroutineLauncher.launch(this, null, null, block as Function2<CoroutineScope, Continuation<Unit>, Any?>)
