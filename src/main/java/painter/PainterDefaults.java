/*
 * Holds a static composition local whose default value comes from DefaultFactory.INSTANCE.
 */
package painter;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class PainterDefaults {
    public static final ProvidableCompositionLocal defaultModifier = CompositionLocalKt.staticCompositionLocalOf(DefaultFactory.INSTANCE);
}
