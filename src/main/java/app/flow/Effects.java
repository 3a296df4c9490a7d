package app.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;

/**
 * Compose's LaunchedEffect for the classes that drive the composer by hand: the block runs in the
 * composition's coroutine scope and restarts when the key changes.
 */
public final class Effects {
    private Effects() {
    }

    public static void launched(Object key, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void launchedEffect(Object key, Function2 block, Composer composer) {
        launched(key, block, composer);
    }
}
