/*
 * Runs deferred work for MainActivity, with the action integer fixed at construction picking one
 * of five branches in run. Action 0 clears session state and realigns the bottom views, 2
 * refreshes the banner ad, 3 shows a HealthConnectSheet3, and any other value opens the fasting
 * screen with reminders flagged. Action 1 configures the rating prompt, writes its thresholds to
 * the "awesome_app_rate" preferences, counts this launch and checks the stored conditions. When
 * they pass, it requests an in-app review from the Play review service and hands the resulting
 * Task to ReviewFlowListener.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import app.calory.sheet.FragmentHost;
import app.calory.sheet.SheetNamesKt;

import com.android.billingclient.api.l_2;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.activity.MainActivity;
import com.ralvotia.calory.jetpack.activity.fasting.StartFastingActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.b_2;
import com.google.android.play.core.review.d_2;

import apprating.RatingBuilder;
import apprating.RatingStrings;
import apprating.ReviewFlowListener;

import completion.ServiceCompletionListener;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import playservice.ServiceConnectionManager;
import playservice.ServiceTask;

import ratingbutton.DialogButton;

import ratingdialog.DialogOptions;
import ratingdialog.RateDialogFragment;

import ratingprefs.RatingPreferences;

import ratingthreshold.RatingThreshold;

import reviewerrors.ReviewErrors;

import app.calory.sheet.HealthConnectSheet3;

import text.StringConcat;

import kotlin.Unit;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class MainDelayedTask implements Runnable {
    /**
     * Branch selector for run. MainLayoutListener posts action 0 after 50 ms, and MainReceiver
     * posts action 4 after 300 ms, which reaches the default branch.
     */
    public final int action;
    public final MainActivity activity;

    public MainDelayedTask(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        final MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                mainActivity.getClass();
                // Session state is cleared before alignBottomViews runs. This branch is posted
                // only after MainLayoutListener has measured the circle container.
                BaseActivity.clearSessionState();
                mainActivity.alignBottomViews();
                return;
            case 1:
                int zeroConstant = MainActivity.ZERO_CONSTANT;
                mainActivity.getClass();
                RatingBuilder ratingBuilder = new RatingBuilder();
                ratingBuilder.activity = mainActivity;
                DialogOptions dialogOptions = new DialogOptions();
                dialogOptions.rateLaterButton = new DialogButton(RatingStrings.rating_dialog_button_rate_later, 2);
                dialogOptions.ratingThreshold = RatingThreshold.THREE;
                dialogOptions.countAppLaunch = true;
                dialogOptions.titleTextId = RatingStrings.rating_dialog_overview_title;
                dialogOptions.confirmButton = new DialogButton(RatingStrings.rating_dialog_overview_button_confirm, 0);
                dialogOptions.storeRatingTitleTextId = RatingStrings.rating_dialog_store_title;
                dialogOptions.storeRatingMessageTextId = RatingStrings.rating_dialog_store_message;
                dialogOptions.rateNowButton = new DialogButton(RatingStrings.rating_dialog_store_button_rate_now, 2);
                dialogOptions.feedbackTitleTextId = RatingStrings.rating_dialog_feedback_title;
                dialogOptions.noFeedbackButton = new DialogButton(RatingStrings.rating_dialog_feedback_button_cancel, 2);
                dialogOptions.mailFeedbackMessageTextId = RatingStrings.rating_dialog_feedback_mail_message;
                dialogOptions.mailFeedbackButton = new DialogButton(RatingStrings.rating_dialog_feedback_mail_button_send, 2);
                dialogOptions.customFeedbackMessageTextId = RatingStrings.rating_dialog_feedback_custom_message;
                dialogOptions.customFeedbackButton = new DialogButton(RatingStrings.rating_dialog_feedback_custom_button_submit, 1);
                ratingBuilder.dialogOptions = dialogOptions;
                Context activityContext = ratingBuilder.activity;
                Context applicationContext = activityContext.getApplicationContext();
                // The review manager is built on the application context when
                // getApplicationContext returns one, and on the activity itself otherwise.
                Context reviewContext = applicationContext != null ? applicationContext : activityContext;
                ratingBuilder.reviewManager = new b_2(new d_2(reviewContext));
                // Set before any condition check, so on this path the Play review flow, not
                // RateDialogFragment, is requested once the conditions pass.
                dialogOptions.useGoogleInAppReview = true;
                Log.i("awesome_app_rating", "Use in-app review from Google instead of the library dialog.");
                Context minDaysContext = ratingBuilder.activity;
                Intrinsics.checkNotNullParameter(minDaysContext, "context");
                Log.v("awesome_app_rating", "Set minimum days to 0.");
                // These four writes overwrite the thresholds on every run of this action: 0
                // minimum days, 5 minimum launches, and 5 launches plus 5 days before showing
                // again. Any values stored earlier are replaced. Mode 0 is MODE_PRIVATE, and apply
                // writes to disk asynchronously.
                SharedPreferences minDaysPrefs = minDaysContext.getSharedPreferences("awesome_app_rate", 0);
                Intrinsics.checkNotNullExpressionValue(minDaysPrefs, "getSharedPreferences(...)");
                SharedPreferences.Editor minDaysEditor = minDaysPrefs.edit();
                Intrinsics.checkNotNullExpressionValue(minDaysEditor, "editor");
                minDaysEditor.putInt("minimum_days", 0);
                minDaysEditor.apply();
                Context minLaunchContext = ratingBuilder.activity;
                Intrinsics.checkNotNullParameter(minLaunchContext, "context");
                Log.v("awesome_app_rating", "Set minimum launch times to 5.");
                SharedPreferences minLaunchPrefs = minLaunchContext.getSharedPreferences("awesome_app_rate", 0);
                Intrinsics.checkNotNullExpressionValue(minLaunchPrefs, "getSharedPreferences(...)");
                SharedPreferences.Editor minLaunchEditor = minLaunchPrefs.edit();
                Intrinsics.checkNotNullExpressionValue(minLaunchEditor, "editor");
                minLaunchEditor.putInt("minimum_launch_times", 5);
                minLaunchEditor.apply();
                Context showAgainLaunchContext = ratingBuilder.activity;
                Intrinsics.checkNotNullParameter(showAgainLaunchContext, "context");
                Log.v("awesome_app_rating", "Set minimum launch times to show the dialog again to 5.");
                SharedPreferences showAgainLaunchPrefs = showAgainLaunchContext.getSharedPreferences("awesome_app_rate", 0);
                Intrinsics.checkNotNullExpressionValue(showAgainLaunchPrefs, "getSharedPreferences(...)");
                SharedPreferences.Editor showAgainLaunchEditor = showAgainLaunchPrefs.edit();
                Intrinsics.checkNotNullExpressionValue(showAgainLaunchEditor, "editor");
                showAgainLaunchEditor.putInt("minimum_launch_times_to_show_again", 5);
                showAgainLaunchEditor.apply();
                Context showAgainDaysContext = ratingBuilder.activity;
                Intrinsics.checkNotNullParameter(showAgainDaysContext, "context");
                Log.v("awesome_app_rating", "Set minimum days to show the dialog again to 5.");
                SharedPreferences showAgainDaysPrefs = showAgainDaysContext.getSharedPreferences("awesome_app_rate", 0);
                Intrinsics.checkNotNullExpressionValue(showAgainDaysPrefs, "getSharedPreferences(...)");
                SharedPreferences.Editor showAgainDaysEditor = showAgainDaysPrefs.edit();
                Intrinsics.checkNotNullExpressionValue(showAgainDaysEditor, "editor");
                showAgainDaysEditor.putInt("minimum_days_to_show_again", 5);
                showAgainDaysEditor.apply();
                dialogOptions.reviewCompleteListener = BooleanNoOpHandler.INSTANCE;
                AppCompatActivity hostActivity = ratingBuilder.activity;
                FragmentActivity fragmentActivity = hostActivity instanceof FragmentActivity ? (FragmentActivity) hostActivity : null;
                // Nothing is counted or checked while a fragment tagged "AwesomeAppRatingDialog"
                // is present. A host that is not a FragmentActivity always proceeds.
                if (fragmentActivity == null || fragmentActivity.getSupportFragmentManager().findFragmentByTag("AwesomeAppRatingDialog") == null) {
                    // countAppLaunch is set to true above, so each run of this branch adds one to
                    // launch_times.
                    if (dialogOptions.countAppLaunch) {
                        Log.d("awesome_app_rating", "App launch will be counted: countAppLaunch is true.");
                        Context countContext = ratingBuilder.activity;
                        Intrinsics.checkNotNullParameter(countContext, "context");
                        SharedPreferences launchPrefs = countContext.getSharedPreferences("awesome_app_rate", 0);
                        Intrinsics.checkNotNullExpressionValue(launchPrefs, "getSharedPreferences(...)");
                        // Read-modify-write of launch_times: a stored 4 is written back as 5. A
                        // missing key reads as 0, so the first run stores 1.
                        int launchTimes = launchPrefs.getInt("launch_times", 0);
                        SharedPreferences launchEditPrefs = countContext.getSharedPreferences("awesome_app_rate", 0);
                        Intrinsics.checkNotNullExpressionValue(launchEditPrefs, "getSharedPreferences(...)");
                        SharedPreferences.Editor launchEditor = launchEditPrefs.edit();
                        Intrinsics.checkNotNullExpressionValue(launchEditor, "editor");
                        int newLaunchTimes = launchTimes + 1;
                        launchEditor.putInt("launch_times", newLaunchTimes);
                        launchEditor.apply();
                        String launchMessage = "Increased launch times by 1. It's now " + newLaunchTimes + ".";
                        Intrinsics.checkNotNullParameter(launchMessage, "logMessage");
                        Log.v("awesome_app_rating", launchMessage);
                    } else {
                        Log.i("awesome_app_rating", "App launch not counted this time: countAppLaunch has been set to false.");
                    }
                    AppCompatActivity conditionContext = ratingBuilder.activity;
                    Intrinsics.checkNotNullParameter(conditionContext, "context");
                    Log.i("awesome_app_rating", "Checking conditions.");
                    // Conditions are read through RatingPreferences.get rather than the
                    // preferences name used above. The fallback values in these calls apply only
                    // when a key is absent from what it returns.
                    boolean agreed = RatingPreferences.get(conditionContext).getBoolean("dialog_agreed", false);
                    boolean doNotShowAgain = RatingPreferences.get(conditionContext).getBoolean("dialog_do_not_show_again", false);
                    long remindTimestamp = RatingPreferences.get(conditionContext).getLong("timestamp", -1L);
                    // -1 means no timestamp is stored yet. The current time is saved so that day
                    // counts start from this run, which makes the day count 0 on the first check.
                    if (remindTimestamp == -1) {
                        Log.d("awesome_app_rating", "First app start. Set initial remind timestamp.");
                        remindTimestamp = System.currentTimeMillis();
                        SharedPreferences.Editor timestampEditor = RatingPreferences.get(conditionContext).edit();
                        Intrinsics.checkNotNullExpressionValue(timestampEditor, "editor");
                        timestampEditor.putLong("timestamp", remindTimestamp);
                        timestampEditor.apply();
                    }
                    boolean showLater = RatingPreferences.get(conditionContext).getBoolean("dialog_show_later", false);
                    long currentTimeMillis = System.currentTimeMillis();
                    Date startDate = new Date(remindTimestamp);
                    Date nowDate = new Date(currentTimeMillis);
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    // Elapsed time since the stored timestamp. It is truncated to whole days
                    // below, so 5 days and 23 hours counts as 5.
                    long elapsedMillis = nowDate.getTime() - startDate.getTime();
                    String agreedMessage = "Is dialog agreed: " + agreed + ".";
                    Intrinsics.checkNotNullParameter(agreedMessage, "logMessage");
                    Log.v("awesome_app_rating", agreedMessage);
                    String doNotShowMessage = "Do not show again: " + doNotShowAgain + ".";
                    Intrinsics.checkNotNullParameter(doNotShowMessage, "logMessage");
                    Log.v("awesome_app_rating", doNotShowMessage);
                    // Once the later button is recorded, the show-again thresholds replace the
                    // first-show ones. In both branches an agreed or do-not-show flag blocks the
                    // prompt on its own.
                    if (showLater) {
                        Log.d("awesome_app_rating", "Show later button has already been clicked.");
                        long daysSinceLater = timeUnit.toDays(elapsedMillis);
                        String laterDaysMessage = "Days between later button click and now: " + daysSinceLater + ".";
                        Intrinsics.checkNotNullParameter(laterDaysMessage, "logMessage");
                        Log.v("awesome_app_rating", laterDaysMessage);
                        Log.d("awesome_app_rating", "No custom condition to show again was set.");
                        // Blocks unless the days reach minimum_days_to_show_again (14 if the key
                        // is absent) and launch_times reaches minimum_launch_times_to_show_again
                        // (5 if absent). Example: with both thresholds at 5, either 4 days or 4
                        // launches returns here, while 5 of each goes on.
                        if (agreed || doNotShowAgain || daysSinceLater < RatingPreferences.get(conditionContext).getInt("minimum_days_to_show_again", 14) || RatingPreferences.get(conditionContext).getInt("launch_times", 0) < RatingPreferences.get(conditionContext).getInt("minimum_launch_times_to_show_again", 5)) {
                            Log.i("awesome_app_rating", "Don't show rating dialog: Conditions not met.");
                            return;
                        }
                    } else {
                        Log.d("awesome_app_rating", "No custom condition was set.");
                        long daysSinceStart = timeUnit.toDays(elapsedMillis);
                        String startDaysMessage = "Days between first app start and now: " + daysSinceStart + ".";
                        Intrinsics.checkNotNullParameter(startDaysMessage, "logMessage");
                        Log.v("awesome_app_rating", startDaysMessage);
                        Log.d("awesome_app_rating", "Show later button hasn't been clicked until now.");
                        // First-show test. Example: with minimum_days at 0 and
                        // minimum_launch_times at 5, day 0 already passes the day check, so the
                        // launch count decides: a launch_times of 4 returns here and 5 proceeds.
                        if (agreed || doNotShowAgain || daysSinceStart < RatingPreferences.get(conditionContext).getInt("minimum_days", 3) || RatingPreferences.get(conditionContext).getInt("launch_times", 0) < RatingPreferences.get(conditionContext).getInt("minimum_launch_times", 5)) {
                            Log.i("awesome_app_rating", "Don't show rating dialog: Conditions not met.");
                            return;
                        }
                    }
                    Log.i("awesome_app_rating", "Show rating dialog now: Conditions met.");
                    // Library dialog path. The fragment is added under the same tag that the check
                    // above looks for, so later runs stop early while it is showing.
                    if (!dialogOptions.useGoogleInAppReview) {
                        Log.d("awesome_app_rating", "In-app review from Google hasn't been activated. Showing library dialog now.");
                        AppCompatActivity dialogHost = ratingBuilder.activity;
                        FragmentActivity dialogActivity = dialogHost instanceof FragmentActivity ? (FragmentActivity) dialogHost : null;
                        Unit shown;
                        if (dialogActivity != null) {
                            RateDialogFragment rateDialogFragment = new RateDialogFragment();
                            Bundle bundle = new Bundle();
                            // The options travel to the fragment as a Serializable inside its
                            // Bundle, so DialogOptions and the values it holds must stay
                            // serializable.
                            bundle.putSerializable("DialogOptions", dialogOptions);
                            rateDialogFragment.a0(bundle);
                            rateDialogFragment.i0(dialogActivity.getSupportFragmentManager(), "AwesomeAppRatingDialog");
                            shown = Unit.INSTANCE;
                        } else {
                            shown = null;
                        }
                        // shown stays null only when the host is not a FragmentActivity. In that case the code
                        // just logs an error and returns.
                        if (shown == null) {
                            Log.e("awesome_app_rating", "To use the libraries dialog your activity has to extend from FragmentActivity (e.g. AppCompatActvity).");
                        }
                        return;
                    }
                    Log.i("awesome_app_rating", "In-app review from Google will be displayed now.");
                    b_2 reviewManager = ratingBuilder.reviewManager;
                    if (reviewManager == null) {
                        ratingBuilder.logError("reviewManager is null. Did you call useGoogleInAppReview()?");
                        return;
                    }
                    d_2 reviewService = reviewManager.a;
                    l_2 reviewLogger = d_2.c;
                    reviewLogger.f("requestInAppReview (%s)", new Object[]{reviewService.b});
                    ServiceConnectionManager connectionManager = reviewService.a;
                    Task reviewTask;
                    // Without a connection manager the request fails at once with an ApiException
                    // whose Status code is -1. The description and reference anchor are appended
                    // only if ReviewErrors.descriptions holds the key -1; otherwise the text after
                    // the code is empty.
                    if (connectionManager == null) {
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", l_2.g(reviewLogger.a, "Play Store app is either not installed or not the official version", new Object[0]));
                        }
                        Locale locale = Locale.getDefault();
                        Integer errorCode = -1;
                        HashMap errorDescriptions = ReviewErrors.descriptions;
                        Status status = new Status(-1, String.format(locale, "Review Error(%d): %s", Integer.valueOf(errorCode.intValue()), errorDescriptions.containsKey(errorCode) ? StringConcat.concat((String) errorDescriptions.get(errorCode), " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#", (String) ReviewErrors.anchors.get(errorCode), ")") : ""), null);
                        reviewTask = Tasks.forException(new ApiException(status));
                    } else {
                        // The pending source is added to pendingSources and given a completion
                        // listener inside one block locked on connectionManager.lock, before any
                        // connection work is posted.
                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                        ServiceTask requestTask = new ServiceTask(reviewService, taskCompletionSource, taskCompletionSource, 2);
                        synchronized (connectionManager.lock) {
                            connectionManager.pendingSources.add(taskCompletionSource);
                            taskCompletionSource.getTask().addOnCompleteListener(new ServiceCompletionListener(1, connectionManager, taskCompletionSource));
                        }
                        synchronized (connectionManager.lock) {
                            // getAndIncrement counts this request. Example: a previous count of 0
                            // becomes 1 with no log, while a previous count of 2 becomes 3 and
                            // logs that the service is already connected. In both cases the work
                            // is still posted below.
                            if (connectionManager.connectionRequests.getAndIncrement() > 0) {
                                l_2 connectionLogger = connectionManager.logger;
                                connectionLogger.getClass();
                                if (Log.isLoggable("PlayCore", 3)) {
                                    Log.d("PlayCore", l_2.g(connectionLogger.a, "Already connected to the service.", new Object[0]));
                                }
                            }
                        }
                        // The request runs later on the manager's handler. The Task taken from the
                        // completion source completes when that posted work sets a result or an
                        // exception on the source.
                        connectionManager.getHandler().post(new ServiceTask(connectionManager, taskCompletionSource, requestTask, 0));
                        reviewTask = taskCompletionSource.getTask();
                    }
                    if (reviewTask != null) {
                        // ReviewFlowListener receives the builder and is called on completion
                        // whether the Task succeeded or failed, including the immediate failure
                        // built above.
                        reviewTask.addOnCompleteListener(new ReviewFlowListener(ratingBuilder, 0));
                        return;
                    }
                    ratingBuilder.logError("reviewManager is null. Did you call useGoogleInAppReview()?");
                    return;
                }
                // Reached when a fragment tagged AwesomeAppRatingDialog is already present. On
                // this path launch_times is not incremented and no conditions are read.
                Log.i("awesome_app_rating", "Stop checking conditions, rating dialog is currently visible.");
                return;
            case 2:
                MainActivity.updateBannerAd(mainActivity);
                return;
            case 3:
                FragmentHost fragments = SheetNamesKt.getY0(mainActivity);
                // Does nothing when p().isStateSaved() is true. Otherwise each run shows a new sheet under its
                // own sheetTag.
                if (fragments.p().isStateSaved()) {
                    return;
                }
                HealthConnectSheet3 healthSheet = new HealthConnectSheet3();
                healthSheet.i0(fragments.p(), healthSheet.getDialogTag());
                return;
            default:
                mainActivity.getClass();
                // Any action other than 0 to 3 lands here. StartFastingActivity is started with
                // isFastingReminders set to true.
                Intent intent = new Intent(mainActivity, StartFastingActivity.class);
                intent.putExtra("isFastingReminders", true);
                mainActivity.startActivity(intent);
                return;
        }
    }
}
