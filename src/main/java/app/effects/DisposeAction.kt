package app.effects

import androidx.compose.runtime.DisposableEffectResult
import app.permission.ui.WindowOverlayView

/** What a disposable effect undoes when it leaves: kind 5 takes an overlay's view off its window. */
class DisposeAction(private val target: Any, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 5) {
            val overlay = target as WindowOverlayView
            overlay.windowManager.removeViewImmediate(overlay)
        }
    }
}
