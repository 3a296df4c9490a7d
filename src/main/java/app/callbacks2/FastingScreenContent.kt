/*
 * Draws the fasting content in one of two layouts chosen by mode. Both layouts share the same skip
 * check and first call lf.a_2.q with the state. Mode 0 then hands state, activity and application
 * to d_2.g. Mode 1 builds a modifier chain and hands the same values to lf.a_2.v, with true as an
 * extra argument. Each layout passes an OpenFastingScreenAction bound to this activity, whose
 * invoke calls openFastingScreen(null).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks2

import com.ralvotia.calory.activity.MainActivity

class FastingScreenContent(
    val state: bc.k0_2,
    val activity: MainActivity,
    val mode: Int,
) : Function2<v1.m_2, Int, Unit> {
    override fun invoke(composer: v1.m_2, changed: Int) {
        when (mode) {
            0 -> {
                // Skips the content when the composer reports nothing changed.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v1.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                lf.a_2.q(state, composer, 8)
                // The !! throws a NullPointerException if the activity has no caloryApplication
                // yet.
                val application = activity.caloryApplication!!
                androidx.camera.extensions.internal.sessionprocessor.d_2.g(
                    state,
                    activity,
                    application,
                    OpenFastingScreenAction(activity, 0),
                    composer,
                    584
                )
                return
            }

            else -> {
                // The same skip rule as mode 0 applies.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v1.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                lf.a_2.q(state, composer, 8)
                // The nested layout calls start from h2.n_2.b and 1.0f, and their literal
                // arguments pass through unchanged.
                val modifier =
                    androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.d_2.d(
                            androidx.compose.foundation.layout.a_2.r(
                                androidx.compose.foundation.layout.d_2.c(h2.n_2.b, 1.0f),
                                0.0f,
                                26,
                                0.0f,
                                13,
                                5
                            ),
                            90
                        ),
                        5,
                        0.0f,
                        2
                    )
                val application = activity.caloryApplication!!
                // The mode-1 action is passed here, together with the modifier built above.
                lf.a_2.v(
                    state,
                    application,
                    modifier,
                    activity,
                    OpenFastingScreenAction(activity, 1),
                    true,
                    composer,
                    201160,
                    0
                )
                return
            }
        }
    }
}
