package functions

/**
 * A composable content lambda as the compiler lowers it: (scope, composer, changed flags).
 */
typealias ComposableContent = Function3<Any?, Any?, Any?, Any?>
