/*
 * Runs a chain of three timed offers for users who have not bought premium, keeping each offer's
 * status, start time and run count in the app's shared preferences. Status 0 means not yet
 * started, 1 running and 2 ended. refreshOffers first ends a running offer once the user has
 * bought or its time is up, then starts the next run: offer 1 up to twice, then offer 2 up to
 * twice, then offer 3 up to four times, each waiting out a day after an earlier start. Each start
 * posts the offer task one second later on the main thread.
 */
package app.billing;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import kotlin.NoWhenBranchMatchedException;

import com.ralvotia.calory.utils.CaloryApplication;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.calory.util.CaloryUtils;
import app.callbacks2.TaskRunnable;
import unnamed.OfferType;

public abstract class OfferManager {
    /**
     * Passed to CoroutineUtils.runAsync by MacroUtils.updateWaterTracking.
     */
    public static final MacroUtils macroUtils = new MacroUtils();

    /**
     * The status getters default to 0, so an offer with no stored status counts as not yet
     * started.
     */
    public static int getOffer1Status() {
        return getPreferences().getInt("offer1Status", 0);
    }

    public static int getOffer2Status() {
        return getPreferences().getInt("offer2Status", 0);
    }

    public static int getOffer3Status() {
        return getPreferences().getInt("offer3Status", 0);
    }

    /** The offer states (1 running) and their refresh, under the names BaseActivity calls. */
    public static int getYearlyOffer1State() {
        return getOffer1Status();
    }

    public static int getYearlyOffer2State() {
        return getOffer2Status();
    }

    public static int getLifetimeOfferState() {
        return getOffer3Status();
    }

    /**
     * Same as refreshOffers, under the name BaseActivity calls.
     */
    public static void loadOfferState(CaloryApplication appData, boolean showOffer) {
        refreshOffers(appData, showOffer);
    }

    /**
     * Every read and write in this class goes through the application's prefs, so the whole offer
     * state lives in that one SharedPreferences.
     */
    public static SharedPreferences getPreferences() {
        CaloryApplication instance = CaloryApplication.instance;
        SharedPreferences preferences = FatSecretUtils.getAppInstance().prefs;

        return preferences;
    }

    /**
     * Reduces an offer's stored start time to its calendar day by formatting it as ISO text and
     * parsing that with yyyy-MM-dd, so the isAfter checks in refreshOffers compare days, not
     * times: a start late one evening allows the next run from the following midnight.
     */
    public static LocalDate getOfferStartDate(OfferType offerType) {
        String isoDate;
        switch (offerType.ordinal()) {
            case 0:
                CaloryUtils dateHelper = DateHelper.dateHelper;
                isoDate = CaloryUtils.formatIsoDate(getOffer1StartTime());
                break;
            case 1:
                dateHelper = DateHelper.dateHelper;
                isoDate = CaloryUtils.formatIsoDate(getOffer2StartTime());
                break;
            case 2:
                dateHelper = DateHelper.dateHelper;
                isoDate = CaloryUtils.formatIsoDate(getOffer3StartTime());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        LocalDate startDate = LocalDate.parse(isoDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        return startDate;
    }

    /**
     * The status setters write with apply, so the next getter call sees the new value at once
     * while the disk write happens later.
     */
    public static void setOffer1Status(int status) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt("offer1Status", status);
        editor.apply();
    }

    public static void setOffer2Status(int status) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt("offer2Status", status);
        editor.apply();
    }

    public static void setOffer3Status(int status) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt("offer3Status", status);
        editor.apply();
    }

    /**
     * Whole seconds from date to now; a date in the future gives 0 rather than a negative count.
     * For example, 10801 seconds after a start passes the 10800-second check in refreshOffers.
     */
    public static long secondsSince(Date date) {
        long time = new Date().getTime() - date.getTime();
        return (time > 0L) ? TimeUnit.MILLISECONDS.toSeconds(time) : 0L;
    }

    /**
     * Each branch checks only the first running offer in order 1, 2, 3. The start steps below open
     * offer 2 only after offer 1 has ended its last run, and offer 3 only after offer 2, so this
     * method never starts a second offer while one is running.
     */
    public static void refreshOffers(CaloryApplication appData, boolean showOffer) {
        BillingUtils helper = PlanRegistry.helper;
        // A purchase ends the running offer at once, whatever time it has left.
        if (BillingUtils.isPurchased(appData)) {
            if (getOffer1Status() == 1) {
                setOffer1Status(2);
            } else if (getOffer2Status() == 1) {
                setOffer2Status(2);
            } else if (getOffer3Status() == 1) {
                setOffer3Status(2);
            }
        } else {
            if (getOffer1Status() == 1) {
                // Offer 1 runs for 86400 seconds (24 hours); offers 2 and 3 for 10800 seconds (3
                // hours).
                if (secondsSince(getOffer1StartTime()) > 86400L) {
                    setOffer1Status(2);
                }
            } else if (getOffer2Status() == 1) {
                if (secondsSince(getOffer2StartTime()) > 10800L) {
                    setOffer2Status(2);
                }
            } else if (getOffer3Status() == 1 && secondsSince(getOffer3StartTime()) > 10800L) {
                setOffer3Status(2);
            }

            // The purchase is checked again before any new offer starts.
            if (!BillingUtils.isPurchased(appData)) {
                Date now;
                SharedPreferences.Editor editor;
                // Offer 1 is skipped once it has ended after its second run.
                if (getOffer1Status() != 2 || getPreferences().getInt("offer1UnlockedTimes", 0) != 2) {
                    if (getOffer1Status() == 0) {
                        CaloryUtils dateHelper = DateHelper.dateHelper;
                        SharedPreferences preferences = getPreferences();
                        String dateStr = "";
                        // The first-time date is read as Date.toString text; when it is empty, the
                        // current time's text stands in, giving 0 seconds and therefore no start.
                        String firstTimeDate = preferences.getString("offerFirstTimeDate", "");
                        if (firstTimeDate != null) {
                            dateStr = firstTimeDate;
                        }

                        if (secondsSince(CaloryUtils.parseDateStringEEE(dateStr.length() == 0 ? "" + new Date() : dateStr)) > 86400L) {
                            setOffer1Status(1);
                            SharedPreferences.Editor editor2 = getPreferences().edit();
                            editor2.putInt("offer1UnlockedTimes", 1);
                            editor2.apply();
                            now = new Date();
                            editor = getPreferences().edit();
                            // Start times are stored as Date.toString text and read back by
                            // parseDateStringEEE in the start-time getters.
                            editor.putString("offer1StartTime", "" + now);
                            editor.apply();
                            scheduleOfferReceiver(appData, showOffer);
                        }
                    } else if (getOffer1Status() == 2) {
                        if (LocalDate.now().isAfter(getOfferStartDate(OfferType.OFFER_1_YEARLY))) {
                            setOffer1Status(1);
                            SharedPreferences.Editor editor2 = getPreferences().edit();
                            editor2.putInt("offer1UnlockedTimes", 2);
                            editor2.apply();
                            now = new Date();
                            editor = getPreferences().edit();
                            editor.putString("offer1StartTime", "" + now);
                            editor.apply();
                            scheduleOfferReceiver(appData, showOffer);
                        }
                    }
                }

                // Offer 2 becomes eligible only once offer 1 has ended its second run; its first
                // run waits for a day after offer 1's start date, and its later run for a day
                // after its own.
                if (isOfferUnlocked(OfferType.OFFER_1_YEARLY) && !isOfferUnlocked(OfferType.OFFER_2_YEARLY)) {
                    SharedPreferences.Editor editor3;
                    if (getOffer2Status() == 0) {
                        if (LocalDate.now().isAfter(getOfferStartDate(OfferType.OFFER_1_YEARLY))) {
                            editor3 = getPreferences().edit();
                            editor3.putInt("offer2UnlockedTimes", 1);
                            editor3.apply();
                            setOffer2Status(1);
                            now = new Date();
                            editor = getPreferences().edit();
                            editor.putString("offer2StartTime", "" + now);
                            editor.apply();
                            scheduleOfferReceiver(appData, showOffer);
                        }
                    } else if (getOffer2Status() == 2) {
                        int unlockedTimes = getPreferences().getInt("offer2UnlockedTimes", 0);
                        // Offer 2 gets at most two runs: a stored count of 2 blocks a restart.
                        if (unlockedTimes < 2 &&
                                LocalDate.now().isAfter(getOfferStartDate(OfferType.OFFER_2_YEARLY))) {
                            editor3 = getPreferences().edit();
                            editor3.putInt("offer2UnlockedTimes", unlockedTimes + 1);
                            editor3.apply();
                            setOffer2Status(1);
                            now = new Date();
                            editor = getPreferences().edit();
                            editor.putString("offer2StartTime", "" + now);
                            editor.apply();
                            scheduleOfferReceiver(appData, showOffer);
                        }
                    }
                }

                // Offer 3 follows the same pattern after offer 2, with up to four runs.
                if (isOfferUnlocked(OfferType.OFFER_2_YEARLY) && !isOfferUnlocked(OfferType.OFFER_3_LIFE_TIME)) {
                    SharedPreferences.Editor editor1;

                    if (getOffer3Status() == 0) {
                        if (LocalDate.now().isAfter(getOfferStartDate(OfferType.OFFER_2_YEARLY))) {
                            editor1 = getPreferences().edit();
                            editor1.putInt("offer3UnlockedTimes", 1);
                            editor1.apply();
                            setOffer3Status(1);
                            now = new Date();
                            editor = getPreferences().edit();
                            editor.putString("offer3StartTime", "" + now);
                            editor.apply();
                            scheduleOfferReceiver(appData, showOffer);
                        }
                    } else if (getOffer3Status() == 2) {
                        int unlockedTimes = getPreferences().getInt("offer3UnlockedTimes", 0);
                        if (unlockedTimes < 4 && LocalDate.now().isAfter(getOfferStartDate(OfferType.OFFER_3_LIFE_TIME))) {
                            editor1 = getPreferences().edit();
                            editor1.putInt("offer3UnlockedTimes", unlockedTimes + 1);
                            editor1.apply();
                            setOffer3Status(1);
                            now = new Date();
                            editor = getPreferences().edit();
                            editor.putString("offer3StartTime", "" + now);
                            editor.apply();
                            scheduleOfferReceiver(appData, showOffer);
                        }
                    }
                }
            }
        }
    }

    /**
     * True when an offer has ended and used all its runs: 2 for the first and second case, 4 for
     * the third. A running offer (status 1), or an ended one with runs left, returns false.
     */
    public static boolean isOfferUnlocked(OfferType offerType) {
        int timesUnlocked;
        switch (offerType.ordinal()) {
            case 0:
                timesUnlocked = 2;
                if (getOffer1Status() == 2 && getPreferences().getInt("offer1UnlockedTimes", 0) == timesUnlocked) {
                    return true;
                }

                return false;
            case 1:
                timesUnlocked = 2;
                if (getOffer2Status() == 2 && getPreferences().getInt("offer2UnlockedTimes", 0) == timesUnlocked) {
                    return true;
                }

                return false;
            case 2:

                timesUnlocked = 4;
                if (getOffer3Status() == 2 && getPreferences().getInt("offer3UnlockedTimes", 0) == timesUnlocked) {
                    return true;
                }

                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * A missing key defaults to the current time's text, so an offer that was never started reads
     * as starting now.
     */
    public static Date getOffer1StartTime() {
        String dateStr = getPreferences().getString("offer1StartTime", "" + new Date());
        if (dateStr == null) {
            dateStr = "" + new Date();
        }

        CaloryUtils dateHelper = DateHelper.dateHelper;
        return CaloryUtils.parseDateStringEEE(dateStr);
    }

    public static Date getOffer2StartTime() {
        String dateStr = getPreferences().getString("offer2StartTime", "" + new Date());
        if (dateStr == null) {
            dateStr = "" + new Date();
        }

        CaloryUtils dateHelper = DateHelper.dateHelper;
        return CaloryUtils.parseDateStringEEE(dateStr);
    }

    public static Date getOffer3StartTime() {
        String dateStr = getPreferences().getString("offer3StartTime", "" + new Date());
        if (dateStr == null) {
            dateStr = "" + new Date();
        }

        CaloryUtils dateHelper = DateHelper.dateHelper;
        return CaloryUtils.parseDateStringEEE(dateStr);
    }

    /**
     * Posts a TaskRunnable carrying the app and the showOffer flag to the main looper, one second
     * later; each offer start in refreshOffers posts one.
     */
    public static void scheduleOfferReceiver(CaloryApplication appData, boolean showOffer) {
        CaloryUtils formatter = AppConstants.formatter;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new TaskRunnable(appData, showOffer), 1000L);
    }
}
