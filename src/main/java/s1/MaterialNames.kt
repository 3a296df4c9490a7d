package s1

/** Material 3 types and strings under the short names that compiled code spells out in full. */
typealias s3_2 = androidx.compose.material3.SwipeToDismissBoxValue

typealias m3_2 = androidx.compose.material3.SheetValue

typealias l3_2 = androidx.compose.material3.SheetState

typealias b3_2 = androidx.compose.material3.R.string
