package app.flow

/** Compose's MutableState, under the name the decompiled Kotlin code gives it. */
typealias MutableState2 = androidx.compose.runtime.MutableState<Any?>
