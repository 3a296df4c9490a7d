package s1

/** Material 3's swipe-to-dismiss state, under the name that compiled code casts to. */
typealias r3_2 = androidx.compose.material3.SwipeToDismissBoxState
