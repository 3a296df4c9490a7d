package painter

import androidx.compose.ui.Modifier

/** The default of [PainterDefaults.defaultModifier]: the empty modifier. */
object DefaultFactory : () -> Modifier {
    override fun invoke(): Modifier = Modifier
}
