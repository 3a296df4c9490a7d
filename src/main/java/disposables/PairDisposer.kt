package disposables

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/** A disposable effect's result: kind 8 cancels both jobs that the effect launched when it leaves. */
class PairDisposer(private val kind: Int, private val first: Ref.ObjectRef<Job>, private val second: Ref.ObjectRef<Job>) :
    DisposableEffectResult {
    override fun dispose() {
        first.element.cancel(null)
        second.element.cancel(null)
    }
}
