/*
 * Launch screen that refreshes remote configuration when the device is online, then routes the
 * user onward. onCreate stores the shared application object in a field. When the device is
 * connected, it builds a zero-interval fetch and chains fetch, activation and a completion
 * listener as asynchronous tasks, without waiting for them. Navigation then happens at once on
 * Android 12 or later, or after a 300 ms delay on the main looper otherwise. navigateToNext picks
 * the main screen or the welcome flow from the stored tutorial flag.
 */
package com.ralvotia.calory.activity;

import app.dispatch.ConfigCompleteListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.billing.AppConstants;
import app.billing.FatSecretUtils;

import com.ralvotia.calory.R;
import com.ralvotia.calory.utils.CaloryApplication;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.metadata.a_2;

import executors.DirectExecutor;

import settings.SettingsCallable;

import java.util.HashMap;
import java.util.concurrent.Executor;

import continuations.TaskContinuation;

import remoteconfig.ActivateContinuation;
import remoteconfig.ConfigClient;
import remoteconfig.ConfigComponent;
import remoteconfig.ConfigSettingsBuilder;

import configfetch.FetchHandler;
import configfetch.FetchMetadata;

import futures.FetchContinuation;

import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;

import runnables.ActivityRunnable;

import kotlin.jvm.internal.Intrinsics;

import appcore.AppRegistry;

public final class SplashActivity extends BaseActivity {
    /**
     * Set in onCreate; navigateToNext fails its null check if it is called before onCreate has
     * run.
     */
    public CaloryApplication application2;

    public SplashActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        this.setStatusBarColors(this.getRowBackgroundColor());

        CaloryApplication instance = CaloryApplication.instance;
        CaloryApplication application = FatSecretUtils.getAppInstance();
        this.application2 = application;

        CaloryUtils formatter = AppConstants.formatter;
        if (CaloryUtils.isConnected(application)) {
            // Fetch the remote config without a minimum interval, then activate it
            ConfigClient mFirebaseRemoteConfig = ((ConfigComponent) AppRegistry.getDefault().getComponent(ConfigComponent.class)).getDefaultConfig();
            Intrinsics.checkNotNullExpressionValue(mFirebaseRemoteConfig, "getInstance()");
            ConfigSettingsBuilder fetchSettings = new ConfigSettingsBuilder();
            long defaultInterval = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
            fetchSettings.minimumFetchInterval = 0L;
            SettingsCallable settingsCallable = new SettingsCallable(fetchSettings, 0);
            Executor executor = mFirebaseRemoteConfig.executor;
            // The task returned here is not kept, so the fetch chain below starts without waiting
            // for these settings to be applied.
            Tasks.call(executor, new a_2(2, mFirebaseRemoteConfig, settingsCallable));
            FetchHandler fetchHandler = mFirebaseRemoteConfig.fetchHandler;
            FetchMetadata metadata = fetchHandler.metadata;
            // The interval handed to the fetch is read from the stored metadata preferences, not
            // from the builder above, and falls back to the handler's default when the key is
            // absent.
            long minimumInterval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
            // Copies the handler's custom headers so that adding the fetch-type header does not
            // change the shared map.
            HashMap headers = new HashMap<>(fetchHandler.customHeaders);
            headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
            Task cachedConfigs = fetchHandler.configCache.get();
            // Each onSuccessTask step runs only if the previous one succeeded; a failure skips
            // straight to the completion listener, which is bound to this activity and so follows
            // its lifecycle.
            cachedConfigs.continueWithTask(fetchHandler.executor, new FetchContinuation(fetchHandler, minimumInterval, headers))
                    .onSuccessTask(DirectExecutor.INSTANCE, new TaskContinuation(9))
                    .onSuccessTask(executor, new ActivateContinuation(mFirebaseRemoteConfig))
                    .addOnCompleteListener(this, new ConfigCompleteListener(0, mFirebaseRemoteConfig, application));
        }

        // Kotlin's checkNotNull throws a NullPointerException here if the application lookup
        // returned null, before any navigation.
        Intrinsics.checkNotNull(this.application2);
        if (CaloryApplication.isAndroid12OrLater()) {
            this.navigateToNext();
        } else {
            // Before Android 12, the posted runnable, bound to this activity, runs 300 ms later on
            // the main thread.
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.postDelayed(new ActivityRunnable(this, 24), 300L);
        }

    }

    public final void navigateToNext() {
        CaloryApplication application = this.application2;
        Intrinsics.checkNotNull(application);
        // Each branch finishes this activity after starting the next one, so Back does not return
        // to the splash screen.
        if (AppStore.isTutorialFinished(application)) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            this.startActivity(mainIntent);
            this.finish();
        } else {
            Intent welcomeIntent = new Intent(this, WelcomeActivity.class);
            this.startActivity(welcomeIntent);
            this.finish();
        }
    }
}
