package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.runtime.DisposableEffectResult
import com.ralvotia.calory.presentation.utils.Utility
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * Holds both timer jobs through refs, so they can be assigned after this result is built.
 */
class FastingDisposableTimerEffect(
    private val firstJob: Ref.ObjectRef<Job>,
    private val secondJob: Ref.ObjectRef<Job>
) : androidx.compose.runtime.DisposableEffectResult {
    /**
     * Both refs must hold a job by the time this runs. Cancelling them stops both loops when the
     * effect leaves composition.
     */
    override fun dispose() {
        Utility.logDebug("OnDispose: ")
        firstJob.element.cancel()
        secondJob.element.cancel()
    }
}
