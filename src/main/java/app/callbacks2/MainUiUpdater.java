/*
 * Refreshes the main screen's calorie-progress display from the activity's current consumed value
 * and the goal given at construction; it touches views, so it must run on the UI thread. Mode 0
 * shows or hides the empty-day message and computes the progress fraction in display units. It
 * feeds that fraction into the step calculation held in shared NutritionConstants and AppConstants
 * state, then swaps in a fresh SimulationFragment. Any other mode writes the consumed, remaining
 * and percent texts and the progress bar, records the percent and dispatches a CallbackDispatcher.
 * Both paths reload the fasting bottom section for the selected date when a fasting view model
 * exists.
 */
package app.callbacks2;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import async.CoroutineUtils;

import app.billing.AppConstants;
import app.billing.FatSecretUtils;
import app.billing.NutritionConstants;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.activity.MainActivity;
import com.ralvotia.calory.utils.CaloryApplication;

import coroutines.CoroutineLauncher;

import app.ui.callbacks.CallbackDispatcher;

import fasting.FastingViewModel3;
import fasting.HomeBottomLoadTask;

import kotlin.jvm.internal.Intrinsics;

import app.ui.simulation.SimulationFragment;

import app.calory.util.CaloryUtils;
import app.calory.util.AppStore;

/**
 * Only the goal and the branch selector are fixed at construction; the activity's fields,
 * consumedValue included, are read when run() executes.
 */
public final class MainUiUpdater implements Runnable {
    /**
     * Selects the branch in run(): 0 rebuilds the chart state and fragment, and every other value
     * updates the text summary.
     */
    public final int mode;
    public final MainActivity activity;
    /**
     * Goal value in raw energy units; it is compared with consumedValue and used as the ratio's
     * denominator.
     */
    public final double total;

    public MainUiUpdater(MainActivity activity, double total, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.total = total;
    }

    @Override
    public final void run() {
        int i = this.mode;
        double d = 0.0;
        double d2 = this.total;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // The message shows only when nothing is consumed; this branch touches
                // messageVisible and updateEmptyState only on a change from shown to hidden, while
                // the else branch re-marks and refreshes every time.
                if (mainActivity.consumedValue > 0.0) {
                    View view = mainActivity.relative_messageView;
                    if (view == null) {
                        // An unset view makes this helper throw
                        // UninitializedPropertyAccessException, so the throw null after it is
                        // never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("relative_messageView");
                        throw null;
                    }
                    view.setVisibility(8);
                    if (AppConstants.messageVisible) {
                        AppConstants.messageVisible = false;
                        BaseActivity.updateEmptyState();
                    }
                } else {
                    AppConstants.messageVisible = true;
                    View view2 = mainActivity.relative_messageView;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("relative_messageView");
                        throw null;
                    }
                    view2.setVisibility(0);
                    BaseActivity.updateEmptyState();
                }
                // Strictly above the goal only; consuming exactly the goal does not call
                // onGoalExceeded.
                if (mainActivity.consumedValue > d2) {
                    mainActivity.onGoalExceeded();
                }
                AppStore progressCalculator = NutritionConstants.defaultUnit;
                CaloryUtils formatUtils = AppConstants.caloryUtils;
                CaloryApplication application = mainActivity.caloryApplication;
                Intrinsics.checkNotNull(application);
                // Both values are formatted without the unit flag and parsed back, so the ratio is
                // taken in the user's display units; the formatted text must be a plain number or
                // parseDouble throws NumberFormatException.
                String goalText = CaloryUtils.formatEnergy(d2, application, false);
                Intrinsics.checkNotNull(goalText);
                double goal = Double.parseDouble(goalText);
                CaloryApplication application2 = mainActivity.caloryApplication;
                Intrinsics.checkNotNull(application2);
                String consumedText = CaloryUtils.formatEnergy(mainActivity.consumedValue, application2, false);
                Intrinsics.checkNotNull(consumedText);
                double consumed = Double.parseDouble(consumedText);
                double chartSize = mainActivity.chartSize;
                Context context = mainActivity.caloryApplication;
                Intrinsics.checkNotNull(context);
                // A goal of zero or below leaves d at 0 and avoids dividing by zero; goal 2000
                // with consumed 500 gives d 0.25 and progressPercent 25.
                if (!(goal <= 0.0)) {
                    d = consumed / goal;
                }
                NutritionConstants.progressPercent = CoroutineLauncher.roundToInt(100 * d);
                double radius = chartSize / 2;
                // Stroke width scales with screen height in pixels, and the inner radius passed to
                // computeSteps is radius minus that width.
                double stroke = NutritionConstants.conversionFactor * context.getResources().getDisplayMetrics().heightPixels;
                // weekCount is reset just before computeSteps runs, and dayCount is read only
                // after it returns.
                NutritionConstants.weekCount = 0;
                progressCalculator.computeSteps(radius, stroke, radius - stroke, (float) d);
                AppConstants.startStep = NutritionConstants.dayCount;
                // remainingSteps is pageSize minus dayCount, capped at maxCount: pageSize 30,
                // dayCount 10 and maxCount 12 give 20, capped to 12.
                int i2 = NutritionConstants.pageSize - NutritionConstants.dayCount;
                int i3 = AppConstants.maxCount;
                AppConstants.remainingSteps = i2 > i3 ? i3 : i2;
                FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                fragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragmentContainer, new SimulationFragment(), null);
                // commitAllowingStateLoss does not throw when the activity state is already saved,
                // but this replacement can then be lost on restore.
                transaction.commitAllowingStateLoss();
                FastingViewModel3 fastingViewModel3 = mainActivity.fastingViewModel;
                if (fastingViewModel3 != null) {
                    String str = mainActivity.selectedDate;
                    // selectedDate must be set whenever a fasting view model exists, or
                    // checkNotNull throws.
                    Intrinsics.checkNotNull(str);
                    CoroutineLauncher.launch(androidx.camera.extensions.internal.sessionprocessor.d_2.C(fastingViewModel3), null, null, new HomeBottomLoadTask(fastingViewModel3, str, null), 3);
                    break;
                }
                break;
            default:
                TextView textView = mainActivity.tvconsumeValue;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvconsumeValue");
                    throw null;
                }
                double d3 = mainActivity.consumedValue;
                CaloryUtils caloryUtils = AppConstants.caloryUtils;
                CaloryApplication caloryApplication = CaloryApplication.instance;
                textView.setText(CaloryUtils.formatEnergy(d3, FatSecretUtils.getAppInstance(), true));
                // The cast truncates toward zero and goes negative past the goal: goal 2000 and
                // consumed 2150.7 give -150.
                int remaining = (int) (d2 - mainActivity.consumedValue);
                TextView textView2 = mainActivity.tv_remainingValue;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tv_remainingValue");
                    throw null;
                }
                textView2.setText(" " + CaloryUtils.formatEnergy(remaining, FatSecretUtils.getAppInstance(), true));
                if (!(d2 <= 0.0d)) {
                    d = mainActivity.consumedValue / d2;
                }
                // Not clamped, so the text and bar can pass 100; a goal of zero or below yields
                // 0%.
                int percent = CoroutineLauncher.roundToInt(d * 100);
                TextView textView3 = mainActivity.txt_percentage;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txt_percentage");
                    throw null;
                }
                textView3.setText(percent + "%");
                TextView textView4 = mainActivity.tvconsumeValue;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvconsumeValue");
                    throw null;
                }
                textView4.invalidate();
                ProgressBar progressBar = mainActivity.progressBar1;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar1");
                    throw null;
                }
                progressBar.setProgress(percent, true);
                FastingViewModel3 fastingViewModel32 = mainActivity.fastingViewModel;
                if (fastingViewModel32 != null) {
                    String str2 = mainActivity.selectedDate;
                    Intrinsics.checkNotNull(str2);
                    CoroutineLauncher.launch(androidx.camera.extensions.internal.sessionprocessor.d_2.C(fastingViewModel32), null, null, new HomeBottomLoadTask(fastingViewModel32, str2, null), 3);
                }
                // Published to shared AppConstants state before CallbackDispatcher with code 15 is
                // handed to doAsync.
                AppConstants.consumedPercent = percent;
                CoroutineUtils.doAsync(mainActivity, new CallbackDispatcher(mainActivity, 15));
                break;
        }
    }
}
