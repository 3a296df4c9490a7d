package d3

/** Compose UI's UriHandler under the name that compiled code casts to. */
typealias i1_2 = androidx.compose.ui.platform.UriHandler
