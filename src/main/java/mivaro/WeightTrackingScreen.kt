/*
 * Builds the weight tracking screen for a WeightTrackingActivity in two layers chosen by kind. Any
 * kind other than 0 wraps a kind-0 WeightTrackingScreen in a composable lambda, passes it to
 * AppTheme and then calls f_2.a with a close action. Kind 0 obtains a ProgressViewModel from the
 * current ViewModelStoreOwner through ProgressViewModelFactory, stores it on the activity, and
 * renders WeightTrackingScreensKt.WeightTrackingScreen with a close callback. Both close actions
 * are CloseActivityAction instances, which finish the activity with the same animation for every
 * kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mivaro

import androidx.lifecycle.j_2
import app.model.weight.ProgressViewModel
import app.model.weight.ProgressViewModelFactory
import com.android.billingclient.api.j0_2
import com.ralvotia.calory.jetpack.activity.weightTracking.WeightTrackingActivity
import extras.a_2
import k6.b_2
import kotlin.jvm.internal.Lambda
import g0.d_2 as ComposeStateFactory
import androidx.lifecycle.d
import mivaro.WeightTrackingScreensKt.WeightTrackingScreen as WeightTrackingView
import util.CoroutineUtils
import androidx.compose.runtime.Composer as m_2
import androidx.compose.runtime.ComposerImpl as q_2
import x7.f_2

class WeightTrackingScreen(
    val activity: WeightTrackingActivity,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        content(p1 as m_2, (p2 as Number).toInt())
        return Unit
    }

    fun content(composer: m_2, i: Int) {
        when (kind) {
            0 -> {
                // The body is skipped only when i masked with 0b1011 equals 0b0010 and the
                // composer is skipping, as with i = 2; i = 0 always runs the body.
                if ((i and 0b1011) != 0b0010 || !((composer as q_2).skipping)) {
                    val application = activity.appData
                    val factory = ProgressViewModelFactory(application)
                    val composerImpl = composer as q_2
                    composerImpl.startReplaceableGroup(1729797275)
                    val owner = b_2.a(composerImpl)
                    // A missing ViewModelStoreOwner ends composition with IllegalStateException,
                    // and in that case no view model is created or stored on the activity.
                    if (owner == null) {
                        throw IllegalStateException(
                            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString(),
                        )
                    }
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
                    val weightTrackingActivity = activity
                    // This assignment happens on every run of this branch, so the activity's field
                    // holds the instance most recently returned by j0_2.C.
                    weightTrackingActivity.viewModel = applicationViewModel
                    val application2 = weightTrackingActivity.appData
                    WeightTrackingView(
                        application2,
                        applicationViewModel,
                        weightTrackingActivity,
                        null,
                        CloseActivityAction(weightTrackingActivity, 0),
                        composerImpl,
                        584,
                        8,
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
                        -956306299,
                        WeightTrackingScreen(
                            activity,
                            0,
                        ),
                    )
                    val i2 = 6
                    composeStateFactory.AppTheme(composableLambda, composer, i2)
                    // i4 serves both as the CloseActivityAction kind and as the last f_2.a
                    // argument; since CloseActivityAction behaves the same for every kind, the
                    // value 1 changes only what f_2.a receives.
                    val i3 = 0b000000000000000000000000000000
                    val i4 = 0b000000000000000000000000000001
                    f_2.a(
                        false,
                        CloseActivityAction(activity, i4),
                        composer,
                        i3,
                        i4,
                    )
                } else {
                    (composer as q_2).skipToGroupEnd()
                }
            }
        }
    }
}
