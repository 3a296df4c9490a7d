/*
 * Holds one settings row's arguments so the row can be passed around as a Compose lambda of
 * (composer, flags); invoke passes them, with the composer, to j0_2.e.
 */
package app.calory.sheet

import androidx.compose.ui.graphics.Color

import app.calory.controller.SheetController
import com.android.billingclient.api.j0_2
import com.ralvotia.calory.utils.CaloryApplication
import androidx.compose.runtime.Composer as m_2
import app.flow.r_2

class ItemRowContent(
    private val title: String,
    private val subtitle: String,
    private val iconRes: Int,
    private val color: Color,
    private val controller: SheetController,
    private val application: CaloryApplication,
    private val enabled: Boolean,
    private val onClick: Function0<Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int
): Function2<m_2, Int, Unit> {

    override fun invoke(composer: m_2, flags: Int) {

        // The incoming flags are ignored: changedFlags with its lowest bit set goes through r_2.m,
        // and defaultFlags is passed on unchanged.
        j0_2.e(
            title,
            subtitle,
            iconRes,
            color,
            controller,
            application,
            enabled,
            onClick,
            composer,
            r_2.m(changedFlags or 1),
            defaultFlags
        )
    }
}
