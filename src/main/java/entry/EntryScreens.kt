package entry

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calory.util.CaloryUtils
import app.draw.title
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import java.text.DateFormat
import java.util.Date
import viewmodel.EntryState
import viewmodel.EntryViewModel

/** The fast's entry screen, by the name that its restart lambda (app.draw.DispatchLambda kind 0) calls. */
object EntryScreens {
    /**
     * The fast [entry] (else the one [viewModel] holds): the body state it reached and its start and end; a tap on it
     * hands it to [onOpen]; the button in [color] (packed) runs [onDone]. Nothing but the button while there is no fast.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun entryScreen(modifier: Modifier, entry: EntryState?, color: Long, application: CaloryApplication, viewModel: EntryViewModel,
                    onOpen: Function1<*, *>, onDone: Function0<*>, composer: Composer, changed: Int) = (@Composable {
        val shown = entry ?: viewModel.entry.value
        val black = colorResource(R.color.color_black).value.toLong()
        Column(modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            if (shown != null) {
                val time = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
                Column(Modifier.fillMaxWidth().clickable { (onOpen as (Any?) -> Any?)(shown) }) {
                    CaloryTextStyles.CaloryText(shown.status.title(), Modifier, 18, black, 3, typeface = CaloryUtils.getBoldTypeface(application))
                    CaloryTextStyles.CaloryText("${time.format(Date(shown.startMillis))} - ${time.format(Date(shown.endMillis))}", Modifier,
                        15, black, 3, typeface = CaloryUtils.getRegularFont(application))
                }
            }
            Button({ onDone() }, Modifier.padding(top = 16.dp), colors = ButtonDefaults.buttonColors(containerColor = Color(color.toULong()))) {
                Text(stringResource(R.string.str_done))
            }
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}
