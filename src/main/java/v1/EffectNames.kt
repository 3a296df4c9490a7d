package v1

/** The Compose runtime's DisposableEffect scope and result under the names that compiled code spells out in full. */
typealias m0_2 = androidx.compose.runtime.DisposableEffectScope

typealias l0_2 = androidx.compose.runtime.DisposableEffectResult
