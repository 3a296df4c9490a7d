package app.flow

/** Compose's MutableState holding the weight log being edited, under the name the decompiled Kotlin code gives it. */
typealias WeightLogStateHolder = androidx.compose.runtime.MutableState<Any?>
