/*
 * Replays a weight section's title with its captured colour, title and application when Compose
 * restarts the group, setting bit 1 of the saved changed flags before updating them.
 */
package mivaro

import androidx.compose.runtime.Composer
import app.flow.updateChangedFlags
import com.ralvotia.calory.utils.CaloryApplication

/** Recomposes a weight section's title with the same arguments. */
class TitleRestart(
    private val color: Long,
    private val title: String,
    private val appData: CaloryApplication,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        WeightTrackingScreensKt.SectionTitle(updateChangedFlags(changed or 1), color, composer, appData, title)
}
