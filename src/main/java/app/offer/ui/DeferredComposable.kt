/*
 * A composable lambda that draws one label. The secondary constructor used sets kind, and render
 * uses kind to pick priceLabel, sectionTitle or nutritionLabel, passing each the same color,
 * application and label. Invoking it with a composer only forwards to render.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.offer.ui

import androidx.compose.runtime.Composer as Composer2
import app.flow.updateChangedFlags
import app.nutrition.compose.NutritionSectionsKt
import app.nutrition.compose.NutritionSectionsKt as SectionTitleHolder
import com.ralvotia.calory.utils.CaloryApplication
import kotlin.jvm.internal.Lambda

class DeferredComposable private constructor(
    val kind: Int,
    val priceColor: Long,
    val label: String,
    val app: CaloryApplication,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer2, Int, Unit> {
    /**
     * Putting priceColor first selects kind 1, so render draws the section title.
     */
    constructor(priceColor: Long, label: String, app: CaloryApplication, changed: Int) : this(
        1,
        priceColor,
        label,
        app,
        changed,
    )

    /**
     * Putting the application first selects kind 2, which nutritionLabel draws through render's
     * else branch.
     */
    constructor(app: CaloryApplication, priceColor: Long, label: String, changed: Int) : this(
        2,
        priceColor,
        label,
        app,
        changed,
    )

    /**
     * Putting the label first selects kind 0, the price label.
     */
    constructor(label: String, priceColor: Long, app: CaloryApplication, changed: Int) : this(
        0,
        priceColor,
        label,
        app,
        changed,
    )

    fun render(
        m: Composer2,
        n: Int,
    ) {
        // Sets bit 1 on the stored flags before updating them; for example, changed 0 becomes 1.
        // The result goes to whichever function kind picks.
        val q = updateChangedFlags(this.changed or 1)
        when (this.kind) {
            0 -> PremiumScreenKt.priceLabel(
                q,
                this.priceColor,
                m,
                this.app,
                this.label,
            )
            1 -> SectionTitleHolder.sectionTitle(
                q,
                this.priceColor,
                m,
                this.app,
                this.label,
            )
            else -> NutritionSectionsKt.nutritionLabel(
                q,
                this.priceColor,
                m,
                this.app,
                this.label,
            )
        }
    }

    override fun invoke(
        m: Composer2,
        n: Int,
    ) {
        this.render(
            m,
            n,
        )
    }
}
