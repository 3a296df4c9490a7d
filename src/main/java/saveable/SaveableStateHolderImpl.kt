package saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

/**
 * Compose's saveable-state holder (rememberSaveableStateHolder's, whose class is private to the
 * runtime): each key's content saves into a registry of its own, kept in [savedStates] while the
 * content is gone and saved through [parentRegistry] with the rest.
 */
class SaveableStateHolderImpl(
    private val savedStates: MutableMap<Any, Map<String, List<Any?>>> = mutableMapOf()
) : SaveableStateHolder {
    private val registries = mutableMapOf<Any, SaveableStateRegistry>()

    /** The registry of the composition around this holder; it decides which values can be saved. */
    var parentRegistry: SaveableStateRegistry? = null

    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        val registry = remember(key) {
            SaveableStateRegistry(savedStates[key]) { parentRegistry?.canBeSaved(it) ?: true }
        }
        CompositionLocalProvider(LocalSaveableStateRegistry provides registry, content = content)
        DisposableEffect(key) {
            savedStates -= key
            registries[key] = registry
            onDispose {
                if (registries.remove(key) != null) saveTo(savedStates, key, registry)
            }
        }
    }

    override fun removeState(key: Any) {
        if (registries.remove(key) == null) savedStates -= key
    }

    private fun saveAll(): MutableMap<Any, Map<String, List<Any?>>> {
        val map = savedStates.toMutableMap()
        registries.forEach { (key, registry) -> saveTo(map, key, registry) }
        return map
    }

    private fun saveTo(map: MutableMap<Any, Map<String, List<Any?>>>, key: Any, registry: SaveableStateRegistry) {
        val saved = registry.performSave()
        if (saved.isEmpty()) map -= key else map[key] = saved
    }

    companion object {
        /** The merged saver class's selector: 0 picks this holder's saver (1, [material.MaterialSavers.saver], is never this class's). */
        val companion get() = this
        val kind: Int = 0

        /** Saves every key's state, the contents on screen included, and restores a holder from it. */
        @Suppress("UNCHECKED_CAST")
        val saver: RawSaver = Saver<SaveableStateHolderImpl, Map<Any, Map<String, List<Any?>>>>(
            save = { it.saveAll() },
            restore = { SaveableStateHolderImpl(it.toMutableMap()) }
        ) as RawSaver
    }
}
