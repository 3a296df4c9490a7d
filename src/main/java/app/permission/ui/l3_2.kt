package app.permission.ui

/** The modal bottom sheet's state (Material 3 SheetState), under its obfuscated name. */
typealias l3_2 = androidx.compose.material3.SheetState
