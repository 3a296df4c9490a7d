@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State

/** The Compose runtime's state and node-updater types under the names that compiled code spells out. */
typealias StateValue = State<Any?>

typealias MutableStateValue = MutableState<Any?>

typealias UpdaterScope = SkippableUpdater<*>
