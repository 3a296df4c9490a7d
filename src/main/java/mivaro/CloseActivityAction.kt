/*
 * Wraps a WeightTrackingActivity as a no-argument callback that closes it: invoking it finishes
 * the activity and replaces its exit animation with scale_forward and push_up_out.
 * WeightTrackingScreen creates it with kind 0 as the screen's close callback and with kind 1 for
 * the call it makes after AppTheme.
 */
package mivaro

import com.ralvotia.calory.jetpack.activity.weightTracking.WeightTrackingActivity
import kotlin.jvm.internal.Lambda

class CloseActivityAction(
    val activity: WeightTrackingActivity,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val weightTrackingActivity = activity
        // Both nested when checks lead to the same finish-then-animate pair, so every kind value,
        // including values other than 0 and 1, closes the activity the same way.
        when (kind) {
            0 -> {
                when (kind) {
                    0 -> {
                        weightTrackingActivity.finish()
                        // The transition override comes right after finish so that it applies to
                        // this exit.
                        weightTrackingActivity.overridePendingTransition(
                            com.ralvotia.calory.R.anim.scale_forward,
                            com.ralvotia.calory.R.anim.push_up_out,
                        )
                    }

                    else -> {
                        weightTrackingActivity.finish()
                        weightTrackingActivity.overridePendingTransition(
                            com.ralvotia.calory.R.anim.scale_forward,
                            com.ralvotia.calory.R.anim.push_up_out,
                        )
                    }
                }
            }

            else -> {
                when (kind) {
                    0 -> {
                        weightTrackingActivity.finish()
                        weightTrackingActivity.overridePendingTransition(
                            com.ralvotia.calory.R.anim.scale_forward,
                            com.ralvotia.calory.R.anim.push_up_out,
                        )
                    }

                    else -> {
                        weightTrackingActivity.finish()
                        weightTrackingActivity.overridePendingTransition(
                            com.ralvotia.calory.R.anim.scale_forward,
                            com.ralvotia.calory.R.anim.push_up_out,
                        )
                    }
                }
            }
        }
        return Unit
    }
}
