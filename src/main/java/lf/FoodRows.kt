package lf

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.calory.util.CaloryUtils
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import kotlin.math.roundToInt

// Two food-list pieces that compiled code calls through the merged helper lf.a_2 (their restart lambdas are
// app.ui2.ActionBoxContent and app.ui2.FoodItemContent).

/** The add box: a "+" in a square [width] dp wide, on the accent colour while [enabled], on grey otherwise. */
@Suppress("UNUSED_PARAMETER")
fun a_2.I(application: CaloryApplication, enabled: Boolean, width: Int, composer: Composer, changed: Int, defaults: Int) =
    composer.drive {
        val fill = if (enabled) colorResource(R.color.colorPrimary) else Color.LightGray
        Box(Modifier.size(width.dp).background(fill, RoundedCornerShape(8.dp)), contentAlignment = Alignment.Center) {
            CaloryTextStyles.CaloryText("+", size = 20, color = Color.White.value.toLong(), typeface = CaloryUtils.getMediumFont(application))
        }
    }

/**
 * A food row: the [model]'s name and its energy in kcal, in [color]; faded while not [enabled], and nothing while
 * not [visible].
 */
@Suppress("UNUSED_PARAMETER")
fun a_2.J(model: ec.e_2, color: Long, application: CaloryApplication, enabled: Boolean, visible: Boolean,
          composer: Composer, changed: Int, defaults: Int) = composer.drive {
    if (visible) {
        Row(Modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.5f).padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically) {
            CaloryTextStyles.CaloryText(model.food_name ?: "", Modifier.weight(1f), 16, color, maxLines = 1,
                typeface = CaloryUtils.getMediumFont(application))
            CaloryTextStyles.CaloryText("${model.field_energy.roundToInt()} kcal", Modifier, 14, color, maxLines = 1,
                typeface = CaloryUtils.getRegularFont(application))
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun Composer.drive(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
