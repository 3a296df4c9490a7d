package composeutil

/**
 * This value as the type the caller names, without Kotlin's cast to a function type: the runtime's composable
 * lambdas implement every FunctionN, and that cast's arity check takes them for a Function2.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any?.unchecked(): T = this as T
