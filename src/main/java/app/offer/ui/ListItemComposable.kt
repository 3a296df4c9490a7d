/*
 * Shared three-argument composable lambdas for offer list entries, distinguished by kind. Kinds 0,
 * 1 and 3 receive a LazyItemScope and, through render, draw a spacer of height 30. Kind 2 receives
 * a BoxScope and draws a white-tinted checkmark image padded by 4. The arguments arrive untyped
 * and are cast, so giving an instance the wrong scope throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.offer.ui

import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import androidx.compose.foundation.lazy.LazyItemScope
import app.compose.FoundationDraw
import app.compose.LayoutModifiers
import app.ui.filter.ColorFilterFactory as ColorFilters
import app.ui.graphics.Colors2
import androidx.compose.foundation.layout.BoxScope as BoxScope2
import app.util.CoroutineUtils
import com.ralvotia.calory.R
import kotlin.jvm.internal.Lambda

class ListItemComposable(
    val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    fun render(
        item: LazyItemScope,
        composer: Composer2,
        changed: Int,
    ) {
        // All three branches do the same work: a skip check, then the spacer. The else branch is
        // the one that handles kind 3.
        when (kind) {
            0 -> {
                // Skips only when changed masked with 0x51 equals 16 and the composer is skipping.
                // Changed 16 may skip; changed 17 never does.
                if ((changed and 0x51) == 16) {
                    val q = composer as ComposerImpl2
                    if (q.isSkipping()) {
                        q.skipToGroupEnd()
                        return
                    }
                }
                CoroutineUtils.spacerHeight(30, composer, 6)
            }
            1 -> {
                if ((changed and 0x51) == 16) {
                    val q = composer as ComposerImpl2
                    if (q.isSkipping()) {
                        q.skipToGroupEnd()
                        return
                    }
                }
                CoroutineUtils.spacerHeight(30, composer, 6)
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val q = composer as ComposerImpl2
                    if (q.isSkipping()) {
                        q.skipToGroupEnd()
                        return
                    }
                }
                CoroutineUtils.spacerHeight(30, composer, 6)
            }
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (kind) {
            2 -> {
                val scope = p1 as BoxScope2
                val composer = p2 as Composer2
                val changed = (p3 as Number).toInt()
                // When the bits under mask 0xe are all clear, this adds 4 if the composer reports
                // that the scope changed, and 2 otherwise. If any of those bits are set, the
                // caller's flags are kept as they are.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImpl2).changed(scope)) 4 else 2)
                } else {
                    changed
                }
                // For example, changed 16 with an unchanged scope gives dirty 18, which masks to
                // 18 and can skip. A changed scope gives 20, which masks to 16, so the image is
                // drawn again.
                if ((dirty and 0x5b) == 18) {
                    val q = composer as ComposerImpl2
                    if (q.isSkipping()) {
                        q.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifier = LayoutModifiers.padding(
                    scope.contentModifier(),
                    4,
                )
                val painter = CoroutineUtils.painterResource(
                    R.drawable.checkmark_svg,
                    composer,
                )
                FoundationDraw.image(
                    painter,
                    "",
                    modifier,
                    null,
                    null,
                    0.0f,
                    ColorFilters.tint(5, Colors2.white),
                    composer,
                    1572920,
                    56,
                )
            }
            else -> this.render(
                p1 as LazyItemScope,
                p2 as Composer2,
                (p3 as Number).toInt(),
            )
        }
        return Unit
    }

    /**
     * One shared instance for each kind from 0 to 3. Dispatch depends only on the kind value each
     * instance holds.
     */
    companion object {
        @JvmField
        val ITEM_PLAIN = ListItemComposable(0)
        @JvmField
        val ITEM_HEADER = ListItemComposable(1)
        @JvmField
        val ITEM_CHECKMARK = ListItemComposable(2)
        @JvmField
        val ITEM_FOOTER = ListItemComposable(3)
    }
}
