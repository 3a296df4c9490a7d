@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v1

// The Compose runtime's Composer, ComposerImpl and Applier under the names that the decompiled
// composables spell out in full.
typealias m_2 = androidx.compose.runtime.Composer

internal typealias q_2 = androidx.compose.runtime.ComposerImpl

typealias d_2 = androidx.compose.runtime.Applier<*>
