/*
 * Sizes switch on app.isTablet(): a tablet gets a 60 dp tall button with 20 sp text, any other
 * device 50 dp and 16 sp.
 */
package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvotia.calory.utils.CaloryApplication
import utils.AppUtils

/** A sheet's main action: a full-width rounded button in [color] with [text] in white; a tap runs [onClick]. */
@Composable
fun PrimaryButton(text: String, color: Color, app: CaloryApplication, onClick: () -> Unit) {
    // The 25 dp corner radius is half the 50 dp height, so on phones the ends are fully round; at
    // the tablet's 60 dp they are not.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(if (app.isTablet()) 60.dp else 50.dp),
        shape = RoundedCornerShape(25.dp),
        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = Color.White)
    ) {
        // The label's colour is the white contentColor set above.
        Text(text, fontSize = if (app.isTablet()) 20.sp else 16.sp, fontFamily = FontFamily(AppUtils.semiBoldFont(app)))
    }
}
