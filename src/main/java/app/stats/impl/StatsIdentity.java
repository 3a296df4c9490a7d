/*
 * Keeps the stats SDK's identity values in a preference store named "quick_stats". It also holds a
 * weak reference to the application context for manifest lookups. The client id is generated once
 * and then reused. The acid and apid values come from preferences first and otherwise from
 * manifest meta-data, and missing or blank values end in InitException. putValue writes arbitrary
 * typed settings under normalized keys.
 */
package app.stats.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.pelririx.android.stats.exceptions.InitException;
import com.pelririx.android.stats.logging.StatsLoggerKt;

import java.lang.ref.WeakReference;
import java.util.UUID;

import errormsg.NameNotFoundMessage;
import errormsg.NullPointerMessage;

import prefs.PrefsKeyBuilder;
import prefs.PrefsStore;

import app.text.regex.StringUtils;

public final class StatsIdentity {
    public final WeakReference contextRef;
    public final PrefsStore prefs;

    public StatsIdentity(Context context) {
        // Holding the application context weakly means this object does not keep it alive; lookups
        // that need it check for a cleared reference.
        this.contextRef = new WeakReference(context.getApplicationContext());
        PrefsKeyBuilder keyBuilder = new PrefsKeyBuilder(context);
        // Defaults are applied before getMasterKey is read, so the store opens with the configured
        // key.
        keyBuilder.applyDefaults();
        this.prefs = PrefsStore.open(context, "quick_stats", keyBuilder.getMasterKey());
    }

    /** The store as plain SharedPreferences, under the names the SDK's Kotlin code reads it by. */
    public final android.content.SharedPreferences getPreferences() {
        return prefs;
    }

    public final android.content.SharedPreferences getSharedPreferences() {
        return prefs;
    }

    /** Whether the config service has told this install's client id (StatsTask stores it). */
    public final boolean isCdoClIdReceived() {
        return prefs.getBoolean("is_cdo_clid_received", false);
    }

    /** Whether the first config response has come in (StatsConfigHandler records it once). */
    public final boolean isInitialThrottleListResponseCompleted() {
        return prefs.getBoolean(com.pelririx.android.stats.events.FirebaseStatBroadcast.EVENT_FIRST_CONFIG_RECEIVED, false);
    }

    public final String getCgid() {
        // A missing key gives "", and the null check also turns a stored null into "".
        String string = prefs.getString("cgid", "");
        return string != null ? string : "";
    }

    public final String getOrCreateClientId() {
        PrefsStore prefsStore = prefs;
        String string = prefsStore.getString("clid", null);
        // The first call generates "b1-" followed by a random UUID (39 characters in total) and
        // saves it with apply, which writes asynchronously; later calls return the saved value.
        if (string == null) {
            String clid = "b1-" + (UUID.randomUUID());
            prefsStore.edit().putString("clid", clid).apply();
            string = clid;
        }
        return string;
    }

    public final void putValue(Object value, String key) {
        // Dashes become underscores, so "user-id" is stored as "user_id".
        String replace = StringUtils.replace(key, "-", "_");
        if (value instanceof Integer) {
            prefs.edit().putInt(replace, ((Number)value).intValue()).apply();
        } else if (value instanceof String) {
            prefs.edit().putString(replace, (String) value).apply();
        } else if (value instanceof Long) {
            prefs.edit().putLong(replace, ((Number)value).longValue()).apply();
        } else if (value instanceof Boolean) {
            // Values of any other type, including Double and null, are dropped without any write.
            prefs.edit().putBoolean(replace, ((Boolean) value).booleanValue()).apply();
        }
    }

    /**
     * Falls back once to the manifest meta-data entry "com.pelririx.android.acid" and writes
     * whatever it found back to preferences, even null.
     */
    public final String requireAcid() throws InitException {
        PrefsStore prefsStore = prefs;
        String string = prefsStore.getString("acid", null);
        if (string == null) {
            ApplicationInfo appInfo = null;
            try {
                Context ctx = (Context) contextRef.get();
                // If the context has been collected, the lookup is skipped and string stays null.
                if (ctx != null) {
                    PackageManager pm = ctx.getPackageManager();
                    if (pm != null) {
                        // 128 = PackageManager.GET_META_DATA
                        appInfo = pm.getApplicationInfo(ctx.getPackageName(), 128);
                    }
                    if (appInfo != null) {
                        // A missing metaData bundle raises NullPointerException, which the catch
                        // below logs instead of rethrowing.
                        string = appInfo.metaData.getString("com.pelririx.android.acid");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                StatsLoggerKt.loge(e, new NameNotFoundMessage(e, 1));
            } catch (NullPointerException e) {
                StatsLoggerKt.loge(e, new NullPointerMessage(e, 1));
            }
            // Once a non-null value is stored, later calls skip the manifest, even when that value
            // is blank.
            prefsStore.edit().putString("acid", string).apply();
        }
        // A blank or null result ends in InitException, so callers get either a non-blank id or an
        // exception.
        if (string != null && !StringUtils.isBlank(string)) {
            return string;
        }
        throw new InitException("Please add acid to manifest or call setAcid()");
    }

    /**
     * Follows the same steps as requireAcid, using the "apid" key and the
     * "com.pelririx.android.apid" meta-data entry.
     */
    public final String requireApid() throws InitException {
        PrefsStore prefsStore = prefs;
        // Reads the same way as requireAcid, but logs failures with message variant 0 instead of
        // 1.
        String string = prefsStore.getString("apid", null);
        if (string == null) {
            ApplicationInfo appInfo = null;
            try {
                Context ctx = (Context) contextRef.get();
                if (ctx != null) {
                    PackageManager pm = ctx.getPackageManager();
                    if (pm != null) {
                        // 128 = PackageManager.GET_META_DATA
                        appInfo = pm.getApplicationInfo(ctx.getPackageName(), 128);
                    }
                    if (appInfo != null) {
                        string = appInfo.metaData.getString("com.pelririx.android.apid");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                StatsLoggerKt.loge(e, new NameNotFoundMessage(e, 0));
            } catch (NullPointerException e) {
                StatsLoggerKt.loge(e, new NullPointerMessage(e, 0));
            }
            prefsStore.edit().putString("apid", string).apply();
        }
        if (string != null && !StringUtils.isBlank(string)) {
            return string;
        }
        throw new InitException("Please add apid to manifest or call setApid()");
    }
}
