package callbacks

/**
 * A hand-written composable content lambda with a scope: (scope, composer, changed flags), as the
 * runtime calls a compiled `@Composable Scope.() -> Unit`.
 */
typealias ComposableContent = Function3<Any?, Any?, Any?, Unit>
