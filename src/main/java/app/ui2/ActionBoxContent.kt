package app.ui2

import com.ralvotia.calory.utils.CaloryApplication

class ActionBoxContent(
    val application: CaloryApplication,
    val enabled: Boolean,
    val width: Int,
    val changed: Int,
    val defaults: Int,
) : Function2<v1.m_2, Int, Unit> {
    override fun invoke(composer: v1.m_2, parentChanged: Int) {
        lf.a_2.I(application, enabled, width, composer, v1.r_2.m(changed or 1), defaults)
    }
}
