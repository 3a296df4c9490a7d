package app.flow

/** The composer's applier, as hand-driven layouts check it before they emit a node. */
typealias ComposableParent = androidx.compose.runtime.Applier<*>
