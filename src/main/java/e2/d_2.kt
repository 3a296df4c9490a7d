package e2

/** Compose's SaverScope under the name that compiled code spells out in full. */
typealias d_2 = androidx.compose.runtime.saveable.SaverScope
