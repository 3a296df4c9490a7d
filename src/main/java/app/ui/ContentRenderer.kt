/*
 * Stores the arguments of one of three composable calls and replays them when invoked with a
 * composer. Each constructor fills the same generic fields and fixes kind: 0 for the visibility
 * theme call, 1 for the checkbox card and 2 for the fasting screen call. render casts the fields
 * back to the types that constructor took, so a field only makes sense together with its kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.runtime.Composer as Composer2
import androidx.compose.animation.EnterTransition as EnterSpec
import androidx.compose.animation.ExitTransition as ExitSpec
import app.flow.updateChangedFlags
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import lf.a_2 as FastingLogStoreKt
import app.callbacks2.v as fastingCollider
import functions.ComposableContent
import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionTracker
import kotlin.jvm.internal.Lambda
import androidx.compose.material3.CheckboxColors as CheckboxColorSet
import material.CheckboxFunctions
import androidx.compose.ui.state.ToggleableState as ToggleValue
import androidx.compose.ui.Modifier as Modifier2
import fasting.FastingViewModel3 as ScreenState
import visibility.VisibilityFunctions

class ContentRenderer : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Fixed by whichever constructor was used and never changed, so the casts in render always
     * match the fields that constructor stored.
     */
    val kind: Int
    /**
     * first to fourth carry different types per kind: first is the enter transition for 0, the
     * toggle state for 1 and the view model for 2.
     */
    val first: Any?
    val second: Any?
    val modifier: Modifier2
    val third: Any?
    val fourth: Any?
    val flag: Boolean
    /**
     * changed and defaults come from the caller. render passes defaults unchanged, and passes
     * changed with bit 0 set through updateChangedFlags.
     */
    val changed: Int
    val defaults: Int

    constructor(
        viewModel: ScreenState,
        application: CaloryApplication,
        modifier: Modifier2,
        activity: BaseActivity,
        function: () -> Any?,
        z: Boolean,
        i: Int,
        i1: Int
    ) : super(2) {
        kind = 2
        first = viewModel
        second = application
        this.modifier = modifier
        third = activity
        fourth = function
        flag = z
        changed = i
        defaults = i1
    }

    /**
     * Both the click function and the interaction source may be null. render casts them back as
     * nullable, so a null passes through.
     */
    constructor(
        state: ToggleValue,
        function: (() -> Any?)?,
        modifier: Modifier2,
        z: Boolean,
        colors: CheckboxColorSet,
        interaction: InteractionTracker?,
        i: Int,
        i1: Int
    ) : super(2) {
        kind = 1
        first = state
        second = function
        this.modifier = modifier
        flag = z
        third = colors
        fourth = interaction
        changed = i
        defaults = i1
    }

    constructor(
        z: Boolean,
        modifier: Modifier2,
        enter: EnterSpec,
        exit: ExitSpec,
        s: String,
        content: ComposableContent,
        i: Int,
        i1: Int
    ) : super(2) {
        kind = 0
        flag = z
        this.modifier = modifier
        first = enter
        second = exit
        third = s
        fourth = content
        changed = i
        defaults = i1
    }

    /**
     * Every kind goes to render; the Int in p2 is cast but render does not use it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                render(p1 as Composer2, (p2 as Number).toInt())
                return unit
            }
            1 -> {
                render(p1 as Composer2, (p2 as Number).toInt())
                return unit
            }
            else -> {
                render(p1 as Composer2, (p2 as Number).toInt())
                return unit
            }
        }
    }

    fun render(m: Composer2, i: Int) {
        val kind = this.kind
        val changed = this.changed
        val fourth = this.fourth
        val third = this.third
        val second = this.second
        val first = this.first
        // Any kind other than 0 and 1 takes the fasting branch, which only the first constructor
        // sets up.
        when (kind) {
            0 -> VisibilityFunctions.material3Theme(
                flag, modifier, first as EnterSpec, second as ExitSpec, third as String,
                fourth as ComposableContent, m, updateChangedFlags(changed or 1), defaults
            )
            1 -> CheckboxFunctions.fastingLogCard(
                first as ToggleValue, second as (() -> Any?)?, modifier, flag, third as CheckboxColorSet,
                fourth as InteractionTracker?, m, updateChangedFlags(changed or 1), defaults
            )
            else -> FastingLogStoreKt.fastingCollider(
                first as ScreenState, second as CaloryApplication, modifier, third as BaseActivity,
                fourth as () -> Any?, flag, m, updateChangedFlags(changed or 1), defaults
            )
        }
    }

}
