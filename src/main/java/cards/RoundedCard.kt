/*
 * Draws a Material 3 card that fills the width, with rounded corners and a drop elevation. The
 * caller gives the corner radius and elevation as plain numbers in dp. The card's colour is the
 * row background that ThemeModel gives for the activity. The caller's content is laid out in the
 * card's column.
 */
package cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.common.ThemeModel

/** A full-width card on the theme's row colour, with corners of [cornerRadius] and [elevation] (dp), holding [content]. */
@Composable
fun RoundedCard(activity: BaseActivity, cornerRadius: Int, elevation: Int, content: @Composable ColumnScope.() -> Unit) {
    // The colour string is fetched and parsed on each composition. parseColor throws if ThemeModel
    // returns a string it cannot read.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(cornerRadius.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(android.graphics.Color.parseColor(ThemeModel.fetchRowBackgroundColorString(activity)))
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation.dp),
        content = content
    )
}
