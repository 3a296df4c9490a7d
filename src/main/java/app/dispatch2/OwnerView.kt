@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.dispatch2

/** The view that owns a composition's layout nodes (Compose UI's AndroidComposeView). */
typealias OwnerView = androidx.compose.ui.platform.AndroidComposeView
