/*
 * Draws a list's empty-state message from a caller that holds an explicit Composer. call casts the
 * composable lambda to its (Composer, Int) form and invokes it with changed flags of 0.
 */
package emptystate

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.calory.util.CaloryUtils
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication

/** What a list shows when it has nothing: its message, centred, in the detail colour. */
object EmptyStates {
    @JvmStatic
    fun message(application: CaloryApplication?, message: String, composer: Composer, changed: Int) {
        composer.call {
            Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
                // The text size is 20 on a tablet and 16 otherwise, including when application is
                // null. The typeface then falls back to CaloryApplication.instance, which the !!
                // requires to be set.
                CaloryTextStyles.CaloryText(
                    message, Modifier, if (application?.isTablet() == true) 20 else 16,
                    colorResource(R.color.detailTextColor).value.toLong(), 3,
                    typeface = CaloryUtils.loadRegularTypeface(application ?: CaloryApplication.instance!!)
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
}
