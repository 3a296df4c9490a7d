// Stand-in for Wear Compose Material's Scaffold, TimeText and Vignette
// (androidx.wear.compose.material), which Maven Central does not serve: simple Boxes over real
// Compose foundation. TimeText shows the time of day at the top.
package androidx.wear.compose.material

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

enum class VignettePosition { Top, Bottom, TopAndBottom }

/** A watch darkens the screen's round edges; on a plain screen nothing is drawn. */
@Composable
fun Vignette(vignettePosition: VignettePosition, modifier: Modifier = Modifier) {
    Box(modifier)
}

@Composable
fun TimeText(modifier: Modifier = Modifier) {
    Text(
        text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()),
        modifier = modifier.fillMaxWidth().padding(top = 4.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.caption1
    )
}

/** The screen's content, with the vignette, time text and position indicator over it. */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    vignette: @Composable (() -> Unit)? = null,
    positionIndicator: @Composable (() -> Unit)? = null,
    pageIndicator: @Composable (() -> Unit)? = null,
    timeText: @Composable (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    Box(modifier.fillMaxSize()) {
        content()
        vignette?.invoke()
        Box(Modifier.align(Alignment.TopCenter)) { timeText?.invoke() }
        positionIndicator?.invoke()
        pageIndicator?.invoke()
    }
}
