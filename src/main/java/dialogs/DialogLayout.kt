package dialogs

import android.content.Context
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

/** A view that composes a dialog's or overlay's content, in a window of its own that [windowManager] shows. */
class DialogLayout(context: Context) : AbstractComposeView(context) {
    val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /** What the layout shows. */
    var content: @Composable () -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        content()
    }

    /** Ends the composition of the content. */
    fun disposeContent() = disposeComposition()
}

/** A dialog whose view is a [DialogLayout] (as Compose's dialog window). */
class DialogWrapper(context: Context) : ComponentDialog(context) {
    val dialogLayout = DialogLayout(context)

    init {
        setContentView(dialogLayout)
    }
}
