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

    /** DisposableEffect(key): the effect runs when the key enters and its result is disposed when it leaves. */
    public static void disposableEffect(Object key, kotlin.jvm.functions.Function1 effect, Composer composer) {
        v1.r_2.a(key, effect, composer);
    }
}
