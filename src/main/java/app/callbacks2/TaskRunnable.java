/*
 * Runs one of eight small deferred tasks chosen by kind, each casting target to the type that kind
 * expects and using flag as its only boolean input. The tasks start the welcome screen's circle
 * animation and fragment, send an offer broadcast, make a timed call for an ad signals collector,
 * refresh a service, set the default data collection state, and pass the flag to session
 * listeners, controllers and state. The two-argument constructor fixes kind 1 for an application
 * target. A target whose type does not match its kind makes the cast throw.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.ads.AdSignalsCollector;
import app.billing.AppConstants;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.measurement.AnalyticsLogger;
import app.measurement.ServiceTask;
import app.measurement.TriggerConfig;
import app.measurement.TriggerHandler;
import kotlin.jvm.internal.Intrinsics;
import app.session.SessionCallbackHolder;
import app.session.SessionController;
import app.session.SessionState;
import app.session.SessionWrapper;
import app.state2.ChartState;
import app.timer.Ticker;
import app.ui.simulation.SimulationFragment;
import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.activity.WelcomeActivity;
import com.ralvotia.calory.utils.CaloryApplication;
import com.google.android.gms.internal.ads.zzawh;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final boolean flag;
    public final Object target;

    /**
     * Shortcut for kind 1: the application target serves as the context for the local broadcast.
     */
    public TaskRunnable(CaloryApplication application, boolean z) {
        this.kind = 1;
        this.flag = z;
        this.target = application;
    }

    public TaskRunnable(Object obj, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final void run() {
        int i = this.kind;
        boolean flagValue = this.flag;
        Object obj = this.target;
        switch (i) {
            case 0:
                WelcomeActivity welcomeActivity = (WelcomeActivity) obj;
                // circleContainer is checked again before each of its three reads, and an unset
                // container throws the uninitialized-property exception naming circle_container.
                View view = welcomeActivity.circleContainer;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("circle_container");
                    throw null;
                }
                view.setVisibility(0);
                CaloryApplication caloryApplication = welcomeActivity.app;
                Intrinsics.checkNotNull(caloryApplication);
                Animation loadAnimation = AnimationUtils.loadAnimation(caloryApplication, R.anim.scale_up);
                Intrinsics.checkNotNullExpressionValue(loadAnimation, "loadAnimation(...)");
                View view2 = welcomeActivity.circleContainer;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("circle_container");
                    throw null;
                }
                view2.startAnimation(loadAnimation);
                // The listener is attached after startAnimation and receives the flag, so the
                // handling at the end of the scale-up depends on it.
                loadAnimation.setAnimationListener(new WelcomeAnimationListener(welcomeActivity, flagValue));
                View view3 = welcomeActivity.circleContainer;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("circle_container");
                    throw null;
                }
                // The value registered for the container view is stored as both defaultSize and
                // mainCircle in the shared ChartState.
                ChartState.defaultSize = BaseActivity.registerViewTarget(view3);
                ChartState.mainCircle = ChartState.defaultSize;
                FragmentManager fragmentManager = welcomeActivity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                SimulationFragment browserFragment = welcomeActivity.circleAnimation;
                if (browserFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("browserFragmentWelcome");
                    throw null;
                }
                transaction.replace(R.id.fragmentContainer, browserFragment, "welcomeScreen");
                // commitAllowingStateLoss lets the replace proceed even after the activity has
                // saved its state, at the cost that the change may not be restored.
                transaction.commitAllowingStateLoss();
                return;
            case 1:
                // Kind 1 sends the offer broadcast only when flag is false; a true flag does
                // nothing.
                if (!flagValue) {
                    LocalBroadcastManager.getInstance((CaloryApplication) obj).sendBroadcast(new Intent(AppConstants.openOfferReceiverAction));
                    return;
                }
                return;
            case 2:
                AdSignalsCollector collector = (AdSignalsCollector) obj;
                long startTime = System.currentTimeMillis();
                try {
                    String version = collector.versionInfo.version;
                    Context context = collector.context;
                    // The application context is preferred, and the given context is used only
                    // when getApplicationContext returns null.
                    Context applicationContext = context.getApplicationContext();
                    zzawh.zza(version, applicationContext != null ? applicationContext : context, flagValue, collector.options).zzp();
                    return;
                } catch (NullPointerException e) {
                    // A NullPointerException is not rethrown: it is logged with code 2027 and the
                    // milliseconds elapsed since the task started.
                    long elapsed = System.currentTimeMillis() - startTime;
                    collector.eventLogger.zzc(2027, elapsed, e);
                    return;
                }
            case 3:
                ServiceTask serviceTask = (ServiceTask) obj;
                serviceTask.service.refresh();
                return;
            case 4:
                TriggerConfig triggerConfig = (TriggerConfig) obj;
                // wasEnabled and previousDefault are both read before the new default is stored;
                // previousDefault is true only for a stored Boolean that is non-null and true, so
                // null counts as false.
                boolean wasEnabled = ((TriggerHandler) triggerConfig.handler).isDataCollectionEnabled();
                TriggerHandler triggerHandler = (TriggerHandler) triggerConfig.handler;
                boolean previousDefault = (triggerHandler.defaultDataCollection == null || !triggerHandler.defaultDataCollection.booleanValue()) ? false : true;
                ((TriggerHandler) triggerConfig.handler).defaultDataCollection = Boolean.valueOf(flagValue);
                // Setting the same default again is only logged at debug level, and the steps
                // below still run.
                if (previousDefault == flagValue) {
                    AnalyticsLogger analyticsLogger = ((TriggerHandler) triggerConfig.handler).logger;
                    TriggerHandler.checkActive(analyticsLogger);
                    analyticsLogger.debugLog.logValue("Default data collection state already set to", Boolean.valueOf(flagValue));
                }
                // The warning is skipped only if the effective state changed and now matches the
                // new default. Example: default null, flag true, collection off before and on
                // after: previousDefault is false, so no debug line; the state changed and equals
                // true, so only updateDataCollection runs. If the state did not change, the
                // warning is logged and the update runs anyway.
                if (((TriggerHandler) triggerConfig.handler).isDataCollectionEnabled() != wasEnabled) {
                    boolean isEnabled = ((TriggerHandler) triggerConfig.handler).isDataCollectionEnabled();
                    TriggerHandler triggerHandler2 = (TriggerHandler) triggerConfig.handler;
                    if (isEnabled == ((triggerHandler2.defaultDataCollection == null || !triggerHandler2.defaultDataCollection.booleanValue()) ? false : true)) {
                        triggerConfig.updateDataCollection();
                        return;
                    }
                }
                AnalyticsLogger analyticsLogger2 = ((TriggerHandler) triggerConfig.handler).logger;
                TriggerHandler.checkActive(analyticsLogger2);
                analyticsLogger2.warnLog.logValues(Boolean.valueOf(flagValue), "Default data collection is different than actual status", Boolean.valueOf(wasEnabled));
                triggerConfig.updateDataCollection();
                return;
            case 5:
                ((SessionCallbackHolder) obj).listener.onStateChanged(flagValue);
                return;
            case 6:
                ((SessionController) obj).delegate.setEnabled(flagValue);
                return;
            default:
                if (flagValue) {
                    SessionState state = (SessionState) ((SessionWrapper) obj).state;
                    state.started = true;
                    // The timer restarts only for a positive duration; a zero or negative duration
                    // leaves it alone, although started is still set.
                    if (state.durationMillis > 0L) {
                        Ticker ticker = state.timer;
                        ticker.stopped = false;
                        ticker.restart();
                    }
                }
                ((SessionState) ((SessionWrapper) obj).state).pending = false;
                return;
        }
    }
}
