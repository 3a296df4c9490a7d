package composables

import androidx.compose.runtime.Composer

/** Steps of the app's hand-driven composables: the app theme around a content, the applier check. */
object AppComposables {
    /** The content inside the app's theme ([g0.d_2.c]). */
    @JvmStatic
    fun wrapContent(content: Any, composer: Composer, changed: Int) = g0.d_2.c(content, composer, changed)

    /** Fails the composition: the composer's applier is not the layout node applier. */
    @JvmStatic
    fun invalidApplier() = g0.RuntimeHelpers.invalidApplier()
}
