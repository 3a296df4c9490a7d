package modifier

/** Compose UI's modifier node, under the name that the copied nodes extend. */
typealias BaseNode = androidx.compose.ui.Modifier.Node
