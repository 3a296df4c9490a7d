/*
 * Lays out s1.o3_2.a with a modifier built from h2.n_2.b and 1.0f, the value m1.f_2.a(10) and a
 * value taken from the activity. Its content is a FoodDetailRowAction wrapped by lf.a_2.j0 under a
 * fixed key, and all five values are forwarded to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

class ScaffoldContent(
    val activity: BaseActivity,
    val color: Long,
    val application: CaloryApplication,
    val secondaryColor: Long,
    val onDismiss: Function0<*>,
    val onChange: Function1<*, *>,
) : Function2<v1.m_2, Int, Unit> {
    override fun invoke(composer: v1.m_2, changed: Int) {
        // For example, changed = 2 with D() true skips to the group end. changed = 3 never skips.
        if ((changed and 0xb) == 2 && (composer as v1.q_2).D()) {
            (composer as v1.q_2).skipToGroupEnd()
        } else {
            s1.o3_2.a(
                androidx.compose.foundation.layout.d_2.c(h2.n_2.b, 1.0f),
                m1.f_2.a(10),
                mc.a_2.b(activity),
                0L,
                0.0f,
                0.0f,
                lf.a_2.j0(
                    composer,
                    -1481266245,
                    FoodDetailRowAction(color, application, secondaryColor, onDismiss, onChange),
                ),
                composer,
                12582918,
                120,
            )
        }
    }
}
