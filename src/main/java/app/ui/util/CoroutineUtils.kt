package app.ui.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

/** Spaces, tablet sizes and the swipe-to-delete background of the fasting and weight cards, for hand-driven composers. */
object CoroutineUtils {
    /** A gap [height] dp high. */
    @JvmStatic
    fun verticalSpace(height: Int, composer: Composer, changed: Int) = components.Spacers.verticalSpace(height, composer, changed)

    /** A gap [width] dp wide. */
    @JvmStatic
    fun horizontalSpace(width: Int, composer: Composer, changed: Int) = components.Spacers.horizontalSpace(width, composer, changed)

    /** [size] as a tablet shows it: half as large again there ([spacing.Spacers.scaled]). */
    @JvmStatic
    fun scaledSize(size: Int, app: CaloryApplication): Int = spacing.Spacers.scaled(size, app)

    /**
     * What a row shows behind it while swiped away: red with a delete icon at the end once the swipe heads for
     * deletion, nothing otherwise. [activity] and [app] are the list's.
     */
    @JvmStatic
    fun swipeBackground(state: SwipeToDismissBoxState, activity: BaseActivity, app: CaloryApplication, composer: Composer, changed: Int) =
        composer.call {
            val deleting = state.dismissDirection == SwipeToDismissBoxValue.EndToStart
            Box(
                Modifier.fillMaxSize().background(if (deleting) Color(0xFFE53935) else Color.Transparent).padding(horizontal = 20.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                if (deleting) Icon(Icons.Filled.Delete, null, Modifier.size(24.dp), tint = Color.White)
            }
        }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
