package app.runtime

/** The Compose runtime's composition context (a parent composition), under the name that the subcompose step uses. */
typealias FreeformNode = androidx.compose.runtime.CompositionContext
