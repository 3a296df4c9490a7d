package s

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

/** AppCompat's menu callback under the member names compiled code implements it by: n(menu, item) and q(menu). */
interface m_2 : MenuBuilder.Callback {
    fun n(menu: o_2, item: MenuItem): Boolean

    fun q(menu: o_2)

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean = n(menu, item)

    override fun onMenuModeChange(menu: MenuBuilder) = q(menu)
}
