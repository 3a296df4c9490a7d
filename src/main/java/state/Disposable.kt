package state

/** What a disposable effect undoes when it leaves the composition (Compose's DisposableEffectResult). */
typealias Disposable = androidx.compose.runtime.DisposableEffectResult
