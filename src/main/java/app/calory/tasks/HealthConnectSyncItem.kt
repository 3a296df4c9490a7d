/*
 * Draws the Health Connect screen content in Compose. A rounded, bordered header card holds the
 * logo and a button bound to the model. It is followed by a syncing section and a settings
 * section, whose button is handled by OpenHealthConnectSettings with the activity. Every card
 * takes its shape, background and border from the same constructor values, so they stay visually
 * matched.
 */
package app.calory.tasks

import android.app.Activity

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralvotia.calory.R
import com.ralvotia.calory.model.healthConnect.HealthConnectModel
import com.ralvotia.calory.utils.CaloryApplication

import helpers.AppUtils

import ui.ModelActionLambda
import app.calory.tasks.OpenHealthConnectSettings as ActivityActionLambda

/**
 * Holds no state of its own: Content reads only constructor values and resources, so it can be
 * recomposed any number of times.
 */
internal class HealthConnectSyncItem(private val cornerRadius: Dp, private val backgroundColor: Color, private val accentColor: Color, private val model: HealthConnectModel, private val application: CaloryApplication, private val activity: Activity) {
 @Composable
 fun Content() {
 Column(
 modifier = Modifier
 .fillMaxWidth()
 .wrapContentHeight()
 .clip(RoundedCornerShape(cornerRadius))
 .background(backgroundColor)
 .border(BorderStroke(1.dp, accentColor.copy(alpha = 0.1f)), RoundedCornerShape(cornerRadius))
 ) {
 Row(
 modifier = Modifier
 .fillMaxWidth()
 .wrapContentHeight()
 .padding(horizontal = 5.dp, vertical = 5.dp),
 horizontalArrangement = Arrangement.SpaceBetween,
 verticalAlignment = Alignment.CenterVertically
 ) {
 Image(
 painter = painterResource(R.drawable.health_connect),
 contentDescription = "Health Connect Image",
 modifier = Modifier.height(60.dp).width(60.dp)
 )
 // A click passes the model and code 19 to ModelActionLambda. Label variant 1 sits at the opposite
 // end of the row from the 60 dp logo.
 Button(onClick = ModelActionLambda(model, 19)) {
 HealthConnectButtonLabel(1, accentColor, application)
 }
 }
 }
 // The Spacer and the two section Columns are emitted alongside the header card, not inside it.
 Spacer(modifier = Modifier.height(10.dp))
 Column(modifier = Modifier.padding(vertical = 10.dp)) {
 SectionHeader(application, stringResource(R.string.str_syncing_health_connect))
 SyncOptionsCard(cornerRadius, backgroundColor, application, accentColor)
 }
 Column(modifier = Modifier.padding(vertical = 10.dp)) {
 SectionHeader(application, stringResource(R.string.str_settings))
 // Repeats the header card's clip, background and border, so a style change there should be made
 // here too.
 Row(
 modifier = Modifier
 .fillMaxWidth()
 .wrapContentHeight()
 .clip(RoundedCornerShape(cornerRadius))
 .background(backgroundColor)
 .border(BorderStroke(1.dp, accentColor.copy(alpha = 0.1f)), RoundedCornerShape(cornerRadius)),
 horizontalArrangement = Arrangement.Start,
 verticalAlignment = Alignment.CenterVertically
 ) {
 Column {
 Text(
 text = stringResource(R.string.str_manage_access_message),
 modifier = Modifier.padding(horizontal = 12.dp).padding(top = 7.dp),
 color = colorResource(R.color.dark_grey_text),
 fontSize = 15.sp,
 fontFamily = FontFamily(AppUtils.getFont(application, 1))
 )
 Box(
 modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
 contentAlignment = Alignment.Center
 ) {
 // OpenHealthConnectSettings, imported under this alias, receives the activity and code 2; the
 // label uses variant 2.
 Button(onClick = ActivityActionLambda(activity, 2)) {
 HealthConnectButtonLabel(2, accentColor, application)
 }
 }
 }
 }
 }
 }
}
