package helpers

import androidx.compose.runtime.Composer

/** Layout-node updates and string resources for the history screen's hand-driven composer ([ComposeResources]). */
object InitCallback {
    @JvmStatic
    fun update(composer: Composer, value: Any?, setter: Function2<*, *, *>) = ComposeResources.update(composer, value, setter)

    @JvmStatic
    fun getString(id: Int, composer: Composer): String = ComposeResources.string(id, composer)
}
