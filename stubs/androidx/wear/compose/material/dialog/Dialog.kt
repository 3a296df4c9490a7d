// Stand-in for Wear Compose Material's full-screen Dialog and Alert
// (androidx.wear.compose.material.dialog), which Maven Central does not serve: the dialog is a
// Compose UI Dialog over the screen, the alert a column of title, message and its items.
package androidx.wear.compose.material.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.wear.compose.foundation.lazy.ScalingLazyColumn
import androidx.wear.compose.foundation.lazy.ScalingLazyListScope
import androidx.wear.compose.foundation.lazy.ScalingLazyListState
import androidx.wear.compose.foundation.lazy.rememberScalingLazyListState

/**
 * Dialog shows content in a Compose UI Dialog only while showDialog is true and ignores
 * scrollState, unlike Wear Compose, which shows the scroll position from it; Alert stacks the
 * icon, title, message and items in one ScalingLazyColumn.
 */
@Composable
fun Dialog(
    showDialog: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    scrollState: ScalingLazyListState? = rememberScalingLazyListState(),
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit
) {
    if (showDialog) {
        androidx.compose.ui.window.Dialog(onDismissRequest = onDismissRequest, properties = properties) {
            Box(modifier) { content() }
        }
    }
}

@Composable
fun Alert(
    title: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    icon: @Composable (ColumnScope.() -> Unit)? = null,
    message: @Composable (ColumnScope.() -> Unit)? = null,
    scrollState: ScalingLazyListState = rememberScalingLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    content: ScalingLazyListScope.() -> Unit
) {
    ScalingLazyColumn(modifier = modifier, state = scrollState, contentPadding = contentPadding) {
        if (icon != null) item { androidx.compose.foundation.layout.Column { icon() } }
        item { androidx.compose.foundation.layout.Column { title() } }
        if (message != null) item { androidx.compose.foundation.layout.Column { message() } }
        content()
    }
}
