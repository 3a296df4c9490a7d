package painter;

import app.flow.LocalHolder;

public abstract class PainterDefaults {
    /**
     * Shared holder whose default value comes from DefaultFactory.INSTANCE.
     */
    public static final LocalHolder defaultModifier = new LocalHolder(DefaultFactory.INSTANCE);
}
