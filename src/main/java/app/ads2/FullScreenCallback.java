/*
 * Show callback that signals the end of a full-screen ad by invoking onDone with null, whether the
 * ad was dismissed or failed to show.
 */
package app.ads2;

import kotlin.jvm.functions.Function1;

import app.callbacks2.ActivityStateSetter;

import adsdk.ShowCallbackBase;
import adsdk.ShowError;

public final class FullScreenCallback extends ShowCallbackBase {
    public final int mode;
    public final Function1 onDone;

    public FullScreenCallback(int mode, Function1 onDone) {
        this.mode = mode;
        this.onDone = onDone;
    }

    @Override
    public final void onDismissed() {
        // Every mode value, 0 included, takes the same call, so mode does not change what happens.
        switch (this.mode) {
            case 0:
                this.onDone.invoke(null);
                return;
            default:
                this.onDone.invoke(null);
                return;
        }
    }

    @Override
    public final void onShowFailed(ShowError error) {
        switch (this.mode) {
            case 0:
                this.onDone.invoke(null);
                return;
            default:
                this.onDone.invoke(null);
                return;
        }
    }

    @Override
    public final void onShown() {
    }
}
