package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralvotia.calory.activity.BaseActivity

/**
 * The history's rounded card: [content] in a full-width column with [cornerRadius] dp corners on
 * [backgroundColor], inset by the paddings (dp) from the list's edges.
 */
@Composable
fun HistoryCard(
    @Suppress("UNUSED_PARAMETER") activity: BaseActivity,
    cornerRadius: Int,
    horizontalPadding: Int,
    verticalPadding: Int,
    backgroundColor: Color,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)
            .clip(RoundedCornerShape(cornerRadius.dp))
            .background(backgroundColor),
        content = content
    )
}
