@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.flow

/** The Compose runtime's recompose scope, under the name that compiled code casts to. */
typealias RecomposeScope = androidx.compose.runtime.RecomposeScopeImpl
