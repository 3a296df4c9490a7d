package g1

/** Compose's InteractionSource, under the name that compiled code casts to. */
typealias l_2 = androidx.compose.foundation.interaction.InteractionSource
