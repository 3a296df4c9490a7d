package saveable

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry

/** Compose's LocalSaveableStateRegistry under the name compiled callers read it. */
object LocalSaveableRegistry {
    @JvmField
    val local: ProvidableCompositionLocal<SaveableStateRegistry?> = LocalSaveableStateRegistry
}
