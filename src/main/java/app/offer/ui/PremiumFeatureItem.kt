/*
 * Renders one lazy-list row by reading the element at the given index from an untyped list and
 * casting it by kind: kind 1 expects a String shown as an info row, every other kind a
 * PremiumFeatureModel shown as a feature row. Each branch first fills in change bits, then skips
 * or draws.
 */
package app.offer.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.util.CoroutineUtils
import com.ralvotia.calory.model.common.PremiumFeatureModel
import com.ralvotia.calory.utils.CaloryApplication

// Lazy list item rendering based on type
class PremiumFeatureItem(
    private val items: ArrayList<*>,
    private val timestamp: Long,
    private val application: CaloryApplication,
    private val kind: Int  // 1=string, any other value=feature model
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, unusedChanged: Int) {
        renderItem(scope, index, composer, unusedChanged)
    }

    fun renderItem(scope: LazyItemScope, index: Int, composer: Composer, unusedChanged: Int) {
        when (kind) {
            0 -> {
                // feature model renderer
                var changed = unusedChanged
                // Bits 0x0E are filled in only when the caller left them clear: 0x04 if the
                // composer reports the scope changed, otherwise 0x02; bits 0x70 get 0x20 or 0x10
                // for the index the same way.
                if ((changed and 0x0E) == 0) {
                    changed = changed or if (composer.changed(scope)) 0x04 else 0x02
                }
                if ((changed and 0x70) == 0) {
                    changed = changed or if (composer.changed(index)) 0x20 else 0x10
                }
                // Skip when neither the scope nor the index changed
                if ((changed and 0x2DB) == 0x92 && composer.skipping) {
                    // With the caller passing 0 and nothing changed, changed becomes 0x12, and
                    // 0x12 masked with 0x2DB is 0x12, not 0x92, so this skip needs the 0x80 bit
                    // from the caller.
                    composer.skipToGroupEnd()
                } else {
                    // A wrong element type throws ClassCastException, and an index past the list
                    // end throws IndexOutOfBoundsException.
                    val fmt = items[index] as PremiumFeatureModel
                    CoroutineUtils.PremiumFeatureRow(fmt, timestamp, application, composer, 0x208)
                }
            }
            1 -> {
                // plain string renderer
                var changed = unusedChanged
                if ((changed and 0x0E) == 0) {
                    changed = changed or if (composer.changed(scope)) 0x04 else 0x02
                }
                if ((changed and 0x70) == 0) {
                    changed = changed or if (composer.changed(index)) 0x20 else 0x10
                }
                if ((changed and 0x2DB) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val str = items[index] as String
                    // The first argument always comes to 0x200: masking with 0x0E leaves at most
                    // 14, shifting by 3 leaves 0 or 1, and masking that with 0x0E clears it.
                    PremiumScreenKt.InfoRow((((changed and 0x0E) shr 3) and 0x0E) or 0x200, timestamp, composer, application, str)
                }
            }
            else -> {
                // another feature model
                var changed = unusedChanged
                if ((changed and 0x0E) == 0) {
                    changed = changed or if (composer.changed(scope)) 0x04 else 0x02
                }
                if ((changed and 0x70) == 0) {
                    changed = changed or if (composer.changed(index)) 0x20 else 0x10
                }
                if ((changed and 0x2DB) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fmt = items[index] as PremiumFeatureModel
                    CoroutineUtils.PremiumFeatureRow(fmt, timestamp, application, composer, 0x208)
                }
            }
        }
    }
}
