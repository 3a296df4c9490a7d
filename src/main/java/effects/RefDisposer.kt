package effects

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/** A disposable effect's result: kind 9 cancels the job that the effect launched (held in [job]) when it leaves. */
class RefDisposer(private val job: Ref.ObjectRef<Job>, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        job.element.cancel(null)
    }
}
