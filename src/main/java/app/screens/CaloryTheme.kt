package app.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** The app's Compose theme (Material 3's defaults) around a hand-driven [content]. */
@Composable
fun CaloryTheme(content: (Composer, Int) -> Unit) {
    MaterialTheme { content(currentComposer, 0) }
}
