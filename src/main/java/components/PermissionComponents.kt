package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvotia.calory.R

// The permission screens' building blocks: a large title under a back button, the prompt's icon, and a
// title with its message.

/** A back button and, below it, the screen's [title] in large type, both in the [background] (theme) colour. */
@Composable
fun HeaderWithBackButtonLarge(title: String, onCancelTap: () -> Unit, background: Color) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onCancelTap) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = background)
            }
        }
        Text(
            text = title,
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold,
            color = background,
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }
}

/** The prompt's notification bell. */
@Composable
fun PromptHeader() {
    Icon(
        Icons.Filled.Notifications,
        contentDescription = null,
        tint = colorResource(id = R.color.animatedBubbleColor),
        modifier = Modifier.size(100.dp)
    )
}

/** A centred bold [title], [spacing] of space, then the centred [message]. */
@Composable
fun TitleWithMessage(title: String, message: String, spacing: Dp) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp)
    ) {
        Text(text = title, fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(spacing))
        Text(text = message, fontSize = 16.sp, textAlign = TextAlign.Center)
    }
}
