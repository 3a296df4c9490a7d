/*
 * Holds one lazily initialised value, built through Kotlin's lazy from
 * MainHandlerProvider.INSTANCE.
 */
package app.logging;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

public abstract class ImageDefaults {

    public static final Lazy defaultValue;

    static {
        LazyThreadSafetyMode[] modes = LazyThreadSafetyMode.values();
        defaultValue = LazyKt.lazy(MainHandlerProvider.INSTANCE);
    }

}
