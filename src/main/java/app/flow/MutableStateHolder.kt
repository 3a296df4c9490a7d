package app.flow

/** Compose's MutableState, under the name the decompiled Kotlin code gives it. */
typealias MutableStateHolder = androidx.compose.runtime.MutableState<Any?>
