/*
 * Stand-in for the Facebook SDK's check of a focused text field (its metadata view observer's task; the SDK is not
 * served): the text of a field that gains or loses focus is matched against the loaded user-data rules, and each
 * match is kept, hashed, in the user-data store. Nothing is sent anywhere.
 */
package tracking;

import android.view.View;
import android.widget.EditText;

import app.events.FocusTracker;
import app.events.UserDataRule;

import com.facebook.k_2;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import utility.SubtitleUpdater;

public final class PostRunnable implements Runnable {
    public final FocusTracker tracker;
    public final View view;
    public final int kind;

    public PostRunnable(FocusTracker tracker, View view, int kind) {
        this.tracker = tracker;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!(view instanceof EditText)) {
            return;
        }
        String text = ((EditText) view).getText().toString().trim().toLowerCase(Locale.ROOT);
        // Each text is looked at once; a long text is no user data.
        if (text.isEmpty() || text.length() > 100 || !tracker.seenViews.add(text)) {
            return;
        }
        // What tells the field's meaning: its hint and the name of its id.
        CharSequence hint = ((EditText) view).getHint();
        String indicator = (hint != null ? hint.toString() : "").toLowerCase(Locale.ROOT);
        if (view.getId() != View.NO_ID) {
            try {
                indicator += " " + view.getResources().getResourceEntryName(view.getId()).toLowerCase(Locale.ROOT);
            } catch (RuntimeException e) {
                // an id without a resource name adds nothing
            }
        }
        AppHolder.initialize();
        boolean changed = false;
        for (Object item : UserDataRule.rules) {
            UserDataRule rule = (UserDataRule) item;
            if (!matches(text, rule.value)) {
                continue;
            }
            for (Object key : rule.keyList) {
                if (!((String) key).isEmpty() && indicator.contains(((String) key).toLowerCase(Locale.ROOT))) {
                    String hash = sha256(text);
                    String stored = AppHolder.userData.get(rule.name);
                    if (stored == null) {
                        AppHolder.userData.put(rule.name, hash);
                    } else if (!stored.contains(hash)) {
                        AppHolder.userData.put(rule.name, stored + "," + hash);
                    }
                    changed = true;
                    break;
                }
            }
        }
        if (changed) {
            k_2.a().execute(new KeyValueTask(AppHolder.KEY, SubtitleUpdater.toJson(AppHolder.userData), 0));
        }
    }

    private static boolean matches(String text, String valueRule) {
        try {
            return Pattern.compile(valueRule).matcher(text).matches();
        } catch (PatternSyntaxException e) {
            return false;
        }
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
