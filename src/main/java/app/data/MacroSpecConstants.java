package app.data;

import app.calory.util.AppStore;

public abstract class MacroSpecConstants {

    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final AppStore spec = new AppStore(18, 0);
    /** The same my-food instance, under the name the cloud sync reads it by. */
    public static final AppStore typeSpec = spec;

}
