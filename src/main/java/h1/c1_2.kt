package h1

/** Compose foundation's ColumnScope under the name that compiled content lambdas cast their scope to. */
typealias c1_2 = androidx.compose.foundation.layout.ColumnScope
