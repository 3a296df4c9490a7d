package app.data;

/**
 * One instance of each, created once when the class loads and shared by every caller.
 */
public abstract class SharedInstances {
    public static final CaloryLogDb store = new CaloryLogDb();
    public static final MacroDao cache = new MacroDao();
    public static final PlateDao settings = new PlateDao();
    public static final ProfileDao preferences = new ProfileDao();
    /** The profile store as the receiver of the background profile save that the settings start. */
    public static final ProfileDao scope = preferences;
    public static final RecentLogRepository importer = new RecentLogRepository();
    public static final WaterPresetStore tracker = new WaterPresetStore();
}
