/*
 * Supplies the content block of a Compose lazy list for the Health Connect screen. It adds a
 * single item that draws a HealthConnectSyncItem, forwarding the corner radius, colours, model,
 * application and activity it was given.
 */
package app.calory.tasks

import android.app.Activity

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralvotia.calory.model.healthConnect.HealthConnectModel
import com.ralvotia.calory.utils.CaloryApplication

internal class HealthConnectLazyListLambda(private val cornerRadius: Dp, private val backgroundColor: Color, private val accentColor: Color, private val model: HealthConnectModel, private val application: CaloryApplication, private val activity: Activity) : (LazyListScope) -> Unit {
    /** The list as the Health Connect card composes it: corner radius in dp, colours as packed values. */
    constructor(cornerRadius: Int, backgroundColor: Long, accentColor: Long, model: HealthConnectModel, application: CaloryApplication, activity: Activity) :
        this(cornerRadius.dp, Color(backgroundColor.toULong()), Color(accentColor.toULong()), model, application, activity)

 override fun invoke(lazyColumn: LazyListScope) {
 // A new HealthConnectSyncItem is built on each invocation, so nothing carries over between list
 // rebuilds.
 val syncItem = HealthConnectSyncItem(cornerRadius, backgroundColor, accentColor, model, application, activity)
 lazyColumn.item { syncItem.Content() }
 }
}
