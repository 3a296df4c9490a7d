package app.billing;

import java.util.ArrayList;
import java.util.Date;

import app.calory.util.CaloryUtils;

/**
 * Process-wide values and action names. Most are fixed in the static block; the non-final ones can
 * change at runtime.
 */
public abstract class AppConstants {
    public static boolean showIntro;
    public static boolean showTutorial;
    public static int dayLimit;
    public static double weightStep;
    public static int sessionCount;
    public static int retryCount;
    /** The day's consumed share of the calorie goal in percent, as the home screen last showed it. */
    public static int consumedPercent;
    /** The profile settings that a settings change saves, by number (the profile row update of ProfileSaveAction). */
    public static final int BIRTHDATE = 0;
    public static final int NAME = 1;
    public static final int WEIGHT = 2;
    public static final int GENDER = 3;
    public static final int ACTIVITY_LEVEL = 4;
    public static final int HEIGHT = 5;
    public static final int WEIGHT_GOAL_TYPE = 6;
    public static final int WEIGHT_UNIT = 7;
    public static final int HEIGHT_UNIT = 8;
    public static final int CALORY_UNIT = 9;
    public static final int UPDATED_GOAL = 10;
    public static final int WEEK_START = 11;
    public static final int WEIGHT_TARGET = 12;
    public static final int TARGET_COUNT = 13;
    public static final int ALLOW_MANUAL = 14;
    public static final int MACRO_ENABLED = 15;
    /** The home circle game's points, shared by the world that spawns them and the view that draws them. */
    public static final ArrayList<app.layout.shapes.MovingPoint> bluePoints = new ArrayList<>();
    public static final ArrayList<app.layout.shapes.MovingPoint> redPoints = new ArrayList<>();
    /** The game compares squared distances: a distance raised to this power. */
    public static final int distanceExponent = 2;
    /** A circle's centre lies half its diameter from its corner. */
    public static final int modeYearly = 2;
    /** The game's period modes beside modeYearly (the world copies them; nothing reads them yet). */
    public static final int modeDaily = 0;
    public static final int modeWeekly = 1;
    /** Whether the home circle's red (past the goal) state is relaxed: 0 keeps it, so the blue points dim and only 7 come in. */
    public static final double gfHidden = 0.0;
    /** How many blue points come in when the red state is relaxed: the full 40 of the normal state. */
    public static final int timeVisibleLimit = 40;
    /** The pause between two spawned blue points, in ms: the 20 ms that the first spawn waits. */
    public static final long macroSiblingDebounceMs = 20L;
    /** The shared CaloryUtils instance ([formatter]), under the names the game's classes read it by. */
    public static final CaloryUtils caloryUtils;
    /** The shared helper, as the food menu's action step reads it. */
    public static final CaloryUtils utils;
    public static final CaloryUtils helper;
    public static boolean reminderEnabled;
    public static int itemIndex;
    public static final CaloryUtils formatter;
    public static ArrayList sessionHistory = new ArrayList<>();
    public static ArrayList pendingSessions = new ArrayList<>();
    public static final int defaultCount;
    public static final int maxCount;
    /** The home circle's published state: whether the empty-day message shows, the filled steps and the steps left to draw (MainUiUpdater). */
    public static boolean messageVisible;
    public static int startStep;
    public static int remainingSteps;
    public static final int modeOne;
    public static final int modeTwo;
    public static final int modeThree;
    public static final int modeFour;
    public static final int modeFive;
    public static final int modeSix;
    public static final int modeSeven;
    public static final int modeEight;
    public static final int modeNine;
    public static final int modeTen;
    public static final int modeEleven;
    public static final int modeTwelve;
    public static final int modeThirteen;
    public static final int modeFourteen;
    public static final int modeFifteen;
    public static final int history;
    public static final String historyChangeAction;
    public static final String recentLogChangeAction;
    public static final String homeChangeAction;
    public static final String waterPresetChangeAction;
    public static final String openOfferReceiverAction;
    public static final String startFastingBroadcastAction;
    public static final String showFastingReminderAction;
    public static final String refreshProfileAction;
    public static final String refreshSettingsAction;
    public static final String refreshPremiumAction;
    /** The premium refresh broadcast (the value of refreshPremiumAction), as the purchase step sends it. */
    public static final String BROADCAST_ACTION = "refreshPremiumFeature";
    public static Date startupTime;
    public static final float baseHeight;
    public static final float maxHeight;
    public static final int sortFirst;
    public static final int sortSecond;
    public static final int sortThird;
    public static final int sortFourth;
    public static final int sortFifth;
    public static final int layoutFirst;
    public static final int layoutSecond;
    public static String pendingMessage;
    public static final boolean featureEnabled;
    public static final String activityLevelHelpUrl;
    public static final String notificationPermissionFlag;
    public static final String alarmPermissionFlag;
    public static final float cornerRadius;

    /** The unit settings' preference keys, as the unit screen's clicks name them. */
    public static final String calorieUnitKey = "calorieUnit";
    public static final String weightUnitKey = "weightUnit";
    public static final String heightUnitKey = "heightUnit";
    public static final String waterUnitKey = "waterUnit";

    /**
     * A unit setting changed: the profile row takes the stored value (its own column) and is marked as
     * updated, so that the next sync carries it.
     */
    public static void notifyChanged(String key, com.ralvotia.calory.utils.CaloryApplication application) {
        app.data.CaloryDatabaseHelper db = application.getDbManager();
        String column;
        Object value;
        if (calorieUnitKey.equals(key)) {
            column = db.userCaloryUnit;
            value = application.prefs.getString(key, "");
        } else if (weightUnitKey.equals(key)) {
            column = db.userWeightUnit;
            value = application.prefs.getString(key, "");
        } else if (heightUnitKey.equals(key)) {
            column = db.userHeightUnit;
            value = application.prefs.getString(key, "");
        } else if (waterUnitKey.equals(key)) {
            column = db.userWaterUnit;
            value = application.prefs.getInt(key, 2);
        } else {
            return;
        }
        db.getWritableDatabase().execSQL("UPDATE " + db.userProfileTable + " SET " + column + " = ?, "
                + db.userIsCloudkitUpdate + " = 1", new Object[]{value});
    }

    static  {
        // NutritionConstants reads this field during its own static setup, which triggers this
        // block.
        formatter = new CaloryUtils(29, 0);
        caloryUtils = formatter;
        utils = formatter;
        helper = formatter;

        defaultCount = 2;
        maxCount = 200;
        modeOne = 1;
        modeTwo = 2;
        modeThree = 3;
        modeFour = 4;
        modeFive = 5;
        modeSix = 6;
        modeSeven = 7;
        modeEight = 8;
        modeNine = 9;
        modeTen = 10;
        modeEleven = 11;
        modeTwelve = 12;
        modeThirteen = 13;
        modeFourteen = 14;
        modeFifteen = 15;
        history = 20;
        // These strings act as identifiers, so changing a value breaks any exact comparison
        // against the old text.
        historyChangeAction = "history_change";
        recentLogChangeAction = "recent_log_change";
        homeChangeAction = "home_change";
        waterPresetChangeAction = "water_presetChange";
        openOfferReceiverAction = "open_offer_receiver";
        startFastingBroadcastAction = "startFastingBroadCast";
        showFastingReminderAction = "showFastingReminderScreen";
        refreshProfileAction = "refreshProfileDataFromBottomSheet";
        refreshSettingsAction = "refreshSettingsDataFromBottomSheet";
        refreshPremiumAction = "refreshPremiumFeature";
        // Captured once when this class first loads, not at process start.
        startupTime = new Date();
        baseHeight = 56;
        maxHeight = 80;
        sortFirst = 1;
        sortSecond = 2;
        sortThird = 3;
        sortFourth = 4;
        sortFifth = 5;
        layoutFirst = 1;
        layoutSecond = 2;
        // Starts empty and can be replaced at runtime.
        pendingMessage = "";
        featureEnabled = true;
        activityLevelHelpUrl = "https://support.example/hc/en-us/articles/What-Are-Activity-Levels-and-How-Do-They-Work-";
        notificationPermissionFlag = "isFirstTimeNotificationPermission";
        alarmPermissionFlag = "isFirstTimeAlarmPermission";
        cornerRadius = 48;
    }

    /** The list-change actions under the names the log row's delete step sends them. */
    public static final String mHistoryChangeAction = "history_change";
    public static final String mHomeChangeAction = "home_change";
    public static final String mRecentLogChangeAction = "recent_log_change";

    /** The analytics events of the settings switches: macro tracking on the macro list, the manual calorie goal on the profile. */
    public static final String pageLimit = "macroTracking_Toggle";
    public static final String manualGoal = "manualGoal_Toggle";
}
