package app.dispatch;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ralvotia.calory.utils.CaloryApplication;

import app.calory.util.CaloryUtils;
import remoteconfig.ConfigClient;

/**
 * The splash screen's remote-config refresh has ended (kind 0): a successful one stores the
 * interstitial frequency it carries, "adsCounterLimit", where the ads code reads it.
 */
public final class ConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final int kind;
    private final ConfigClient config;
    private final CaloryApplication application;

    public ConfigCompleteListener(int kind, ConfigClient config, CaloryApplication application) {
        this.kind = kind;
        this.config = config;
        this.application = application;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (!task.isSuccessful()) {
            CaloryUtils.logWithTag("RemoteConfig: fetch failed", "Calory: ");
            return;
        }
        String limit = config.getString("adsCounterLimit");
        if (!limit.isEmpty()) {
            application.prefs.edit().putInt("adsCounterLimit", Integer.parseInt(limit)).apply();
        }
    }
}
