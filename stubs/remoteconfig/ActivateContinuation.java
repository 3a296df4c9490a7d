// Stand-in for the step of FirebaseRemoteConfig.fetchAndActivate that activates what was fetched.
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class ActivateContinuation implements SuccessContinuation<Object, Boolean> {
    private final ConfigClient config;

    public ActivateContinuation(ConfigClient config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Object unused) {
        return config.activate();
    }
}
