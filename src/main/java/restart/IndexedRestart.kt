package restart

import androidx.compose.runtime.Composer
import app.flow.updateChangedFlags
import app.model.weight.WeightInfoDataModel
import com.ralvotia.calory.utils.CaloryApplication
import mivaro.WeightTrackingScreensKt

/** Recomposes the weight screen's "more insights" section with the same arguments ([kind] is the compiled lambda's case, 2). */
class IndexedRestart(
    private val appData: CaloryApplication,
    private val titleColor: Long,
    private val weightInfo: WeightInfoDataModel,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        WeightTrackingScreensKt.MoreInsightsSection(appData, titleColor, weightInfo, composer, updateChangedFlags(changed or 1))
}
