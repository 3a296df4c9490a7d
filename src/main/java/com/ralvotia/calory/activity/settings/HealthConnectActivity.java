/*
 * Shows the activity_health_connect layout. On each resume it posts a DelayedAction for this
 * activity to the main thread, to run 30 ms later.
 */
package com.ralvotia.calory.activity.settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import action.DelayedAction;
import app.billing.FatSecretUtils;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.utils.CaloryApplication;

public final class HealthConnectActivity extends BaseActivity {
    public CaloryApplication app;
    /**
     * Set to this in onCreate, so it is non-null on every resume that follows.
     */
    public HealthConnectActivity connectedActivity;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = FatSecretUtils.getAppInstance();
        connectedActivity = this;
        setContentView(R.layout.activity_health_connect);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (connectedActivity != null) {
            // Posting through a main-looper Handler runs the action only after onResume returns,
            // and it is queued again on every resume.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this,29), 30);
        }
    }
}
