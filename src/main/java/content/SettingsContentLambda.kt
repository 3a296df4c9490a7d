package content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.calory.model.LbsStep
import app.calory.model.WeightStep
import app.calory.sheet.SelectionSheet
import settings.SettingsViewModel
import unnamed.PreferenceKeys

/**
 * The settings selection sheet's content ([kind] 4): the picker's title over the sheet's choices, in the
 * sheet's list style, with the current choice ([SettingsViewModel.selectedValue]) in the theme colour.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SettingsContentLambda(sheet: SelectionSheet, viewModel: SettingsViewModel, rows: List<*>, kind: Int): @Composable () -> Unit = {
    SettingsSelection(sheet, viewModel, rows)
}

@Composable
private fun SettingsSelection(sheet: SelectionSheet, viewModel: SettingsViewModel, rows: List<*>) {
    // The selected value is the label the settings keep (the theme's "System Default" has a space
    // that its choice's name lacks), so labels are compared without spaces.
    val selected = viewModel.selectedValue.value.replace(" ", "")
    Column(modifier = Modifier.padding(12.dp).fillMaxWidth()
            .background(Color(0xFF2E2E2E), shape = RoundedCornerShape(12.dp))) {
        Text(text = viewModel.title.value, color = Color.White, fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(12.dp))
        LazyColumn {
            items(rows) { row ->
                val label = labelOf(row)
                Text(text = label, color = if (label.replace(" ", "") == selected) Color(sheet.themeType) else Color.White,
                    modifier = Modifier.padding(12.dp))
            }
        }
    }
}

/** A choice's text: the paces' and water units' labels, every other choice's name. */
private fun labelOf(row: Any?): String = when (row) {
    is WeightStep -> row.label()
    is LbsStep -> row.label()
    is PreferenceKeys -> row.label()
    is Enum<*> -> row.name
    else -> row.toString()
}
