package collect

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

/** The vector a modifier chain's elements are collected into (Compose's MutableVector of Modifier.Element). */
typealias ElementCollector = MutableVector<Modifier.Element>
