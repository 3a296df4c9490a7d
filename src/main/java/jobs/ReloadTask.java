package jobs;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralvotia.calory.utils.CaloryApplication;

/**
 * Kind 9 asks the open screens to reload their data ("refresh_data"). Kinds 5 and 7 are the
 * analytics SDK's model and rule refreshes; its stand-in never reports those features on, so they
 * have nothing to do.
 */
public final class ReloadTask implements Runnable {
    public final int kind;

    public ReloadTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            LocalBroadcastManager.getInstance(CaloryApplication.Companion.getInstance()).sendBroadcast(new Intent("refresh_data"));
        }
    }
}
