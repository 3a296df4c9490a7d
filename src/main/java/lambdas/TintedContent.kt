package lambdas

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ralvotia.calory.R

/** An icon in [color] (kind 1: the "next" arrow of a settings row that opens another screen). */
class TintedContent(val color: Long, val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        ((@Composable { Icon(painterResource(R.drawable.ico_next), null, tint = Color(color.toULong())) })
            as (Composer, Int) -> Unit)(composer, 0)
    }
}
