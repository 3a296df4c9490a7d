/*
 * Launches fasting-screen coroutines in scope when invoked and returns an object that holds their
 * jobs. Variant 0 starts a single FastingEffectCoroutine; any other variant starts the minute and
 * second refresh coroutines side by side.
 */
package app.fasting

import disposables.PairDisposer
import effects.RefDisposer
import fasting.FastingViewModel3
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.draw.MinuteRefreshCoroutine
import app.draw.SecondRefreshCoroutine
import app.draw.launch

class DisposableEffectLambda(private val scope: CoroutineScope, private val viewModel: FastingViewModel3, private val variant: Int) : (v1.m0_2) -> v1.l0_2 {

    override fun invoke(effectScope: v1.m0_2): v1.l0_2 {
        when (this.variant) {
            0 -> {
                // The job is kept in a Ref, so the returned disposer holds the same holder the
                // launched job was stored into.
                val job = Ref.ObjectRef<Job>()
                job.element = scope.launch(block = FastingEffectCoroutine(viewModel))
                return RefDisposer(job, 9)
            } else -> {
                val minuteJob = Ref.ObjectRef<Job>()
                val secondJob = Ref.ObjectRef<Job>()
                minuteJob.element = scope.launch(block = MinuteRefreshCoroutine(viewModel))
                secondJob.element = scope.launch(block = SecondRefreshCoroutine(viewModel))
                return PairDisposer(8, minuteJob, secondJob)
            }
        }
    }
}
