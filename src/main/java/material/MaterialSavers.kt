package material

import androidx.compose.runtime.saveable.autoSaver
import saveable.RawSaver

/** The other saver of the merged saver class: Compose's default saver, which keeps values the registry can save as they are. */
object MaterialSavers {
    @JvmField
    val saver: RawSaver = autoSaver<Any?>() as RawSaver
}
