/*
 * Fills the lazy list scope it receives with one entry per weight log: keys come from each log's
 * uniqueId, every content type is null, and each entry is drawn by WeightLogItem with the colors,
 * font size, view model, activity and application passed to the constructor.
 */
package mivaro

import app.model.weight.ProgressViewModel
import app.offer.ui.ListMapper
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.weightLog.WeightLog
import com.ralvotia.calory.utils.CaloryApplication
import kotlin.jvm.internal.Lambda

class WeightLogList(
    val items: f2.u_2<WeightLog>,
    val application: CaloryApplication,
    val activity: BaseActivity,
    val color: Long,
    val fontSize: Float,
    val viewModel: ProgressViewModel,
    val textColor: Long,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val lazyColumn = p1 as i1.a0_2
        val idSelector = ListMapper(
            WeightLogIdMapper.idSelector,
            items,
            5,
        )
        val contentType = ListMapper(
            WeightLogIdMapper.nullSelector,
            items,
            6,
        )
        // The count is read from items at the time this runs, and the same items list is shared
        // with both selectors and with WeightLogItem, which reads items[index] for each entry.
        val size = items.size
        lazyColumn as i1.h_2
        lazyColumn.p(
            size,
            idSelector,
            contentType,
            d2.c_2(
                WeightLogItem(
                    items,
                    application,
                    activity,
                    color,
                    fontSize,
                    viewModel,
                    textColor,
                ),
                true,
                -632812321,
            ),
        )
        return Unit
    }
}
