package browser;

import android.os.Bundle;

/** A browser tab session's event source (as a custom-tabs session): its callback hears each navigation event. */
public final class NavigationEventSource {
    /** Hears a tab's navigation events (started, finished, failed, ...) with their extras. */
    public interface Callback {
        void onNavigationEvent(int navigationEvent, Bundle extras);
    }

    public final Callback callback;

    public NavigationEventSource(Callback callback) {
        this.callback = callback;
    }
}
