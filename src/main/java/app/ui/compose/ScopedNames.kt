package app.ui.compose

/** The scope that invokeScoped records on its target before the block runs. */
interface OuterScope

/** The receiver of invokeScoped's block; it keeps the outer scope it was called in. */
interface ScopedTarget {
    var outerScope: OuterScope?
}
