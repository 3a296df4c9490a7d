package app.logging;

import core.ComponentFactory;
import core.ThreadMode;

import lazyinit.LazyBuilder;

public abstract class ImageDefaults {

    public static final ComponentFactory defaultValue;

    static {
        ThreadMode[] modes = ThreadMode.$VALUES;
        // Built once when the class loads, from MainHandlerProvider.instance.
        defaultValue = LazyBuilder.build(MainHandlerProvider.instance);
    }

}
