/*
 * Captures one composable call and its arguments as a (Composer, Int) lambda, so the same call can
 * be repeated later with a new composer. Each constructor fixes kind and decides which generic
 * field holds which argument. render then selects the target screen by kind and casts the fields
 * back to that screen's parameter types. Every branch forwards flags with bit 1 set through
 * updateChangedFlags, and forwards extraFlags unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.permission.ui

import composeutil.unchecked
import app.flow.updateChangedFlags
import s1.r1_2 as MenuContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.animation.core.MutableTransitionState
import app.analytics.PremiumViewModel
import app.offer.ui.PremiumScreenKt
import app.processing.ProcessingBoxes
import app.model.weight.ProgressViewModel
import com.android.billingclient.api.PurchasesUpdatedListener as PremiumOptions
import app.resources.ColorResources
import androidx.compose.foundation.ScrollState as ScrollPosition
import mivaro.WeightTrackingScreensKt
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

/**
 * The field each argument lands in depends on the constructor used. render must read them with the
 * same mapping, so any new kind needs matching edits in both places.
 */
class ComposableWrapper : (Any?, Any?) -> Unit {

    val kind: Int
    val modifier: Modifier
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?
    val flags: Int
    val extraFlags: Int

    /**
     * General constructor: the caller picks kind through tag, and e is stored as fourthArg. Kind 0
     * and the fallback weight screen can be reached only through this constructor, because the
     * other three fix kind to 1, 2 or 3.
     */
    constructor(a: Any?, b: Any?, c: Any?, mod: Modifier, e: Function<*>, f: Int, g: Int, tag: Int) {
        kind = tag
        firstArg = a
        secondArg = b
        thirdArg = c
        modifier = mod
        fourthArg = e
        flags = f
        extraFlags = g
    }

    /**
     * Fixes kind 1. content goes to fourthArg and the three callbacks go to firstArg..thirdArg, in
     * the order ColorResources.render expects them after the modifier.
     */
    constructor(content: Function3<*, *, *, *>, mod: Modifier, a: Function1<*, *>, b: Function1<*, *>, c: Function1<*, *>, f: Int, g: Int) {
        kind = 1
        fourthArg = content
        modifier = mod
        firstArg = a
        secondArg = b
        thirdArg = c
        flags = f
        extraFlags = g
    }

    /**
     * Fixes kind 2 for ProcessingBoxes.render, storing the four callbacks in call order around the
     * modifier.
     */
    constructor(a: Function1<*, *>, mod: Modifier, b: Function1<*, *>, c: Function1<*, *>, d: Function1<*, *>, f: Int, g: Int) {
        kind = 2
        firstArg = a
        modifier = mod
        secondArg = b
        thirdArg = c
        fourthArg = d
        flags = f
        extraFlags = g
    }

    /**
     * Fixes kind 3 for PremiumScreen, storing the activity, application, view model and options in
     * call order.
     */
    constructor(mod: Modifier, activity: BaseActivity, application: CaloryApplication, first: PremiumViewModel, second: PremiumOptions, f: Int, g: Int) {
        kind = 3
        modifier = mod
        firstArg = activity
        secondArg = application
        thirdArg = first
        fourthArg = second
        flags = f
        extraFlags = g
    }

    /**
     * Casts are checked here, at composition time, so a wrapper built with the wrong argument
     * types fails only when it is first rendered.
     */
    fun render(composer: Composer, changed: Int) {
        when (kind) {
            // The ScrollState import is aliased as ScrollPosition, so the third argument must be
            // an androidx ScrollState.
            0 -> MenuContent.a(
                firstArg as MutableTransitionState<Boolean>,
                secondArg as MutableState<*>,
                thirdArg as ScrollPosition,
                modifier,
                fourthArg.unchecked<Function3<*, *, *, *>>(),
                composer,
                updateChangedFlags(flags or 1),
                extraFlags
            )
            1 -> ColorResources.render(
                fourthArg.unchecked<Function3<*, *, *, *>>(),
                modifier,
                firstArg as Function1<*, *>,
                secondArg as Function1<*, *>,
                thirdArg as Function1<*, *>,
                composer,
                updateChangedFlags(flags or 1),
                extraFlags
            )
            2 -> ProcessingBoxes.render(
                firstArg as Function1<*, *>,
                modifier,
                secondArg as Function1<*, *>,
                thirdArg as Function1<*, *>,
                fourthArg as Function1<*, *>,
                composer,
                updateChangedFlags(flags or 1),
                extraFlags
            )
            3 -> PremiumScreenKt.PremiumScreen(
                modifier,
                firstArg as BaseActivity,
                secondArg as CaloryApplication,
                thirdArg as PremiumViewModel,
                fourthArg as PremiumOptions,
                composer,
                updateChangedFlags(flags or 1),
                extraFlags
            )
            else -> WeightTrackingScreensKt.WeightTrackingScreen(
                firstArg as CaloryApplication,
                secondArg as ProgressViewModel,
                thirdArg as BaseActivity,
                modifier,
                fourthArg as Function0<*>,
                composer,
                updateChangedFlags(flags or 1),
                extraFlags
            )
        }
    }

    /**
     * p2 arrives boxed, and Number.toInt accepts any numeric box.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        render(p1 as Composer, (p2 as Number).toInt())
    }
}
