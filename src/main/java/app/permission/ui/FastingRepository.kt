package app.permission.ui

/** The modal bottom sheet's state (Material 3 SheetState), under the name the fasting screens give it. */
typealias FastingRepository = androidx.compose.material3.SheetState
