/*
 * Captures a four-argument screen call as a (Composer, Int) lambda that composes the screen chosen
 * by kind whenever it is invoked. renderScreen casts first..fourth back to that screen's parameter
 * types and forwards flags with bit 1 set through updateChangedFlags. Two private extensions at
 * the end of the file adapt the notification prompt and the macro screen to this call shape.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.permission.ui

import app.flow.updateChangedFlags
import j0.g
import androidx.compose.runtime.Composer
import app.billing.ActionCallback
import app.composables.Composables
import app.analytics2.BodyStatusEvent
import fasting.FastingPlanViewModel2
import fasting.FastingViewModel2
import fasting.FastingViewModel3
import androidx.compose.foundation.layout.WindowInsets as ModifierLike
import androidx.compose.material3.ModalBottomSheetProperties as ComposeStateFactory
import app.macro2.MainViewModel
import app.resources.ColorResources
import bodystatus.BodyStatusComposables as BodyStatusScreens
import mivaro.WeightTrackingScreensKt
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.settings.NotificationPermissionActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingPlanListActivity
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.utils.CaloryApplication

/**
 * invoke always returns Unit. The Any? return type only lets instances stand where a (Any?, Any?)
 * -> Any? is required.
 */
class ScreenWrapper : (Any?, Any?) -> Any? {

    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val flags: Int

    /**
     * Typed constructor fixing kind 7. Fields are filled out of parameter order: callback goes to
     * second, activity to third and application to fourth. This is the order the fallback branch
     * of renderScreen reads them back in.
     */
    constructor(first: FastingViewModel3, activity: BaseActivity, application: CaloryApplication, callback: Function0<*>, flags: Int) {
        kind = 7
        this.first = first
        third = activity
        fourth = application
        second = callback
        this.flags = flags
    }

    /**
     * General constructor: kind picks the screen, so the four values must match the casts in that
     * branch. Otherwise a ClassCastException is thrown on first composition.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.flags = flags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        renderScreen(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    /**
     * Every branch sets bit 1 of flags before forwarding. The incoming changed value is not passed
     * on, except through MacroScreen, where it is replaced by the same computed flags.
     */
    fun renderScreen(composer: Composer, changed: Int) {
        when (kind) {
            0 -> Composables.PromptScreen(
                first as ComposeStateFactory,
                second as Function0<*>,
                third as ModifierLike,
                fourth as Function2<*, *, *>,
                composer,
                updateChangedFlags(flags or 1)
            )
            // Kind 1 calls the private buildPermissionPrompt extension below on the activity held
            // in first.
            1 -> (first as NotificationPermissionActivity).buildPermissionPrompt(
                second as CaloryApplication,
                third as BaseActivity,
                fourth as ActionCallback,
                composer,
                updateChangedFlags(flags or 1)
            )
            2 -> BodyStatusScreens.bodyStatusScreen(
                first as FastingViewModel2,
                second as BaseActivity,
                third as CaloryApplication,
                fourth as BodyStatusEvent,
                composer,
                updateChangedFlags(flags or 1)
            )
            3 -> Composables.FastingPlanListScreen(
                first as FastingPlanViewModel2,
                second as FastingPlanListActivity,
                third as CaloryApplication,
                fourth as Function1<*, *>,
                composer,
                updateChangedFlags(flags or 1)
            )
            // Kind 4 goes through the private MacroScreen extension below, which forwards its
            // arguments unchanged.
            4 -> ColorResources.MacroScreen(
                first as MainViewModel,
                second as BaseActivity,
                third as CaloryApplication,
                fourth as MacroObject,
                composer,
                updateChangedFlags(flags or 1)
            )
            // Kind 5 requires second, third and fourth all to be strings.
            5 -> WeightTrackingScreensKt.StatSummary(
                first as CaloryApplication,
                second as String,
                third as String,
                fourth as String,
                composer,
                updateChangedFlags(flags or 1)
            )
            6 -> Composables.FastingScreen(
                first as FastingViewModel3,
                second as CaloryApplication,
                third as BaseActivity,
                fourth as Function1<*, *>,
                composer,
                updateChangedFlags(flags or 1)
            )
            else -> androidx.camera.extensions.internal.sessionprocessor.d_2.g(
                first as FastingViewModel3,
                third as BaseActivity,
                fourth as CaloryApplication,
                second as Function0<*>,
                composer,
                updateChangedFlags(flags or 1)
            )
        }
    }
}

/**
 * The notification permission prompt (kind 1) for a restart lambda, which holds the composer itself: the activity's
 * composable buildPermissionPrompt composed with it.
 */
@Suppress("UNCHECKED_CAST")
private fun NotificationPermissionActivity.buildPermissionPrompt(
    appdata: CaloryApplication, activity: BaseActivity, listener: ActionCallback, composer: Composer, changed: Int
) = ((@androidx.compose.runtime.Composable { buildPermissionPrompt(appdata, activity, listener) }) as (Composer, Int) -> Unit)(
    composer, 0
)

/**
 * The macro editor's screen (kind 4), its body j0.q_2.g as the macro editor's content (app.ui.ScreenContentLambda
 * kind 24) composes it.
 */
private fun ColorResources.MacroScreen(
    viewModel: MainViewModel, activity: BaseActivity, application: CaloryApplication, macro: MacroObject,
    composer: Composer, changed: Int
) = j0.q_2.g(viewModel, activity, application, macro, composer, changed)
