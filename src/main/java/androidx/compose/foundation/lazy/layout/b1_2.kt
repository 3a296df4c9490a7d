package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder

/** Compose foundation helper: a lazy layout's saveable-state holder; [b] holds the holder it hands items to. */
class b1_2 {
    @JvmField
    val b: MutableState<SaveableStateHolder?> = mutableStateOf(null)
}
