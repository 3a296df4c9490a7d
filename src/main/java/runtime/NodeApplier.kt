package runtime

/** The applier a layout node's composer must have (Compose's Applier, of any node type). */
typealias NodeApplier = androidx.compose.runtime.Applier<*>
