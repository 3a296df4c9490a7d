package app.data;

import app.calory.util.AppStore;

public abstract class Constants {

    /**
     * One shared instance, built once when Constants is first loaded.
     */
    public static final AppStore defaultSpacing = new AppStore(20, 0);
    /** The same instance, as the weight sheet hands it to the date helper. */
    public static final AppStore sortFifth = defaultSpacing;

    /** The same instance, under the name the Health Connect sync reads. */
    public static final AppStore sharedInstance = defaultSpacing;
}
