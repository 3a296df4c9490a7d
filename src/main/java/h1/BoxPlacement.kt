@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package h1

/** Box's measure policy (its alignment and whether it hands min constraints on), under the name that compiled layouts spell out. */
typealias s_2 = androidx.compose.foundation.layout.BoxMeasurePolicy
