package d1

/** Compose foundation's ScrollState under the name that compiled code casts to. */
typealias v2_2 = androidx.compose.foundation.ScrollState
