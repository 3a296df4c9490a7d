/*
 * Builds the weight log screen content for a WeightLogActivity in two layers chosen by kind. Any
 * kind other than 0 wraps a kind-0 WeightLogScreen in a composable lambda and passes it to
 * AppTheme, so the themed layer is the entry point. Kind 0 obtains a ProgressViewModel from the
 * current ViewModelStoreOwner through ProgressViewModelFactory, stores it on the activity, and
 * renders WeightLogScreens.WeightLogContent with it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mivaro

import androidx.lifecycle.j_2
import app.model.weight.ProgressViewModel
import app.model.weight.ProgressViewModelFactory
import com.android.billingclient.api.j0_2
import com.ralvotia.calory.jetpack.activity.weightTracking.WeightLogActivity
import extras.a_2
import k6.b_2
import kotlin.jvm.internal.Lambda
import mivaro.WeightLogScreens as CoroutineLauncher
import g0.d_2 as ComposeStateFactory
import androidx.lifecycle.d
import util.CoroutineUtils
import androidx.compose.runtime.Composer as m_2
import androidx.compose.runtime.ComposerImpl as q_2

class WeightLogScreen(
    val activity: WeightLogActivity,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        content(p1 as m_2, (p2 as Number).toInt())
        return Unit
    }

    fun content(composer: m_2, i: Int) {
        when (kind) {
            0 -> {
                // The body is skipped only when bits 0, 1 and 3 of i read exactly 0b0010 and the
                // composer is skipping; for example, i = 2 or i = 6 can skip, while i = 0 or i = 3
                // always runs the body.
                if ((i and 0b1011) != 0b0010 || !((composer as q_2).skipping)) {
                    val application = activity.appData
                    val factory = ProgressViewModelFactory(application)
                    val composerImpl = composer as q_2
                    composerImpl.startReplaceableGroup(1729797275)
                    val owner = b_2.a(composerImpl)
                    // Without a ViewModelStoreOwner the view model cannot be created, so
                    // composition fails here with IllegalStateException before the group opened
                    // above is ended.
                    if (owner == null) {
                        throw IllegalStateException(
                            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString(),
                        )
                    }
                    // Owners of type j_2 supply their own creation extras through d(); any other
                    // owner gets a_2.b.
                    val creationExtras = if (owner is j_2) owner.d() else a_2.b
                    val model = j0_2.C(
                        ProgressViewModel::class.java,
                        owner,
                        factory,
                        creationExtras,
                        composerImpl,
                    )
                    composerImpl.endReplaceableGroup()
                    val applicationViewModel = model as ProgressViewModel
                    val weightLogActivity = activity
                    // The activity's viewModel field is overwritten with this instance every time
                    // this branch runs.
                    weightLogActivity.viewModel = applicationViewModel
                    val application2 = weightLogActivity.appData
                    CoroutineLauncher.WeightLogContent(
                        weightLogActivity,
                        application2,
                        applicationViewModel,
                        composerImpl,
                        584,
                    )
                } else {
                    (composer as q_2).skipToGroupEnd()
                }
            }

            else -> {
                if ((i and 0b1011) != 0b0010 || !((composer as q_2).skipping)) {
                    val composeStateFactory = ComposeStateFactory
                    val composableLambda = CoroutineUtils.composableLambda(
                        composer,
                        1099063127,
                        WeightLogScreen(activity, 0),
                    )
                    val i2 = 6
                    composeStateFactory.AppTheme(
                        composableLambda,
                        composer,
                        i2,
                    )
                } else {
                    (composer as q_2).skipToGroupEnd()
                }
            }
        }
    }
}
