package app.data;

import app.calory.util.CaloryUtils;

public abstract class MacroTypeConstants {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final CaloryUtils typeSpec = new CaloryUtils(18, 0);
    /** The same plate-food instance, under the name the cloud sync reads it by. */
    public static final CaloryUtils defaultSettings = typeSpec;
}
