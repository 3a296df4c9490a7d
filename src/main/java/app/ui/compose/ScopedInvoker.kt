package app.ui.compose

// Records the outer scope on the target, then runs the block with the target as receiver.
suspend inline fun invokeScoped(
    scope: OuterScope,
    target: ScopedTarget,
    crossinline block: suspend ScopedTarget.() -> Unit
): Unit {
    // Assigned before the block runs, so the block sees this scope.
    target.outerScope = scope
    block(target)
}
