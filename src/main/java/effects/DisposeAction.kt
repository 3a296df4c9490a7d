package effects

import androidx.compose.runtime.DisposableEffectResult

/** A disposable effect's result that runs [onDispose] when the effect leaves the composition. */
class DisposeAction(val onDispose: () -> Unit) : DisposableEffectResult {
    override fun dispose() = onDispose()
}
