/*
 * Hosts the history screen. onCreate sets the status bar to the row background colour, fills the
 * compose host with a HistoryScreenContent built for this activity, and hands two HistoryReceiver
 * instances to b_2: one with a filter for AppConstants.historyChangeAction and one for the
 * refresh_data action. onDestroy passes the same two receiver objects back to b_2, so those fields
 * must stay the same instances for the activity's lifetime. The result launcher and the history
 * state are exposed through getters.
 */
package com.ralvotia.calory.jetpack.activity.history;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.calory.utils.CaloryApplication;

import app.billing.AppConstants;

import app.calory.daily.HistoryViewModel;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.utils.CaloryApplication;

import app.callbacks.SwitchCallback;

import androidx.activity.result.ActivityResultLauncher;

import app.history.HistoryReceiver;

import app.history.HistoryScreenContent;

import androidx.activity.result.contract.ActivityResultContracts;

import composables.ComposeLambda;

import n6.b_2;

public final class HistoryJetpackActivity extends BaseActivity {

    public CaloryApplication appData;
    public HistoryViewModel historyState;
    /** The marker value that the history receivers read on each broadcast (no other use). */
    public static final int screenMode = 0;

    /**
     * The two receivers differ only in the int passed with the activity; the one built with 1 is
     * paired with the refresh_data filter, and the one built with 0 with the history-change
     * filter.
     */
    public final HistoryReceiver refreshReceiver = new HistoryReceiver(this, 1);
    public final HistoryReceiver historyReceiver = new HistoryReceiver(this, 0);
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (androidx.activity.result.ActivityResultCallback) new SwitchCallback(this, 27));

    /** The food details launcher, as BaseActivity opens a logged food from this screen. */
    public final ActivityResultLauncher getFoodDetailsLauncher() {
        return activityResultLauncher;
    }

    public final CaloryApplication getAppData() {
        return appData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_jetpack);

        setStatusBarColors(getRowBackgroundColor());

        // Must come before the b_2 calls below, because getAppData only returns this field.
        appData = CaloryApplication.getInstance();

        View composeView = findViewById(R.id.historyComposeView);
        ((ComposeView) composeView).setContent(new ComposeLambda(new HistoryScreenContent(this, 1), true, 823642622));
        b_2.a(getAppData()).b(historyReceiver, new IntentFilter(AppConstants.historyChangeAction));
        // This call passes the activity itself, while the first call and both calls in onDestroy
        // pass appData.
        b_2.a(HistoryJetpackActivity.this).b(refreshReceiver, new IntentFilter("refresh_data"));
    }

    @Override
    public void onDestroy() {
        // Hands back the same receiver fields given in onCreate, both through appData.
        super.onDestroy();
        b_2.a(getAppData()).d(historyReceiver);
        b_2.a(getAppData()).d(refreshReceiver);
    }

    /** The history that this screen shows ([historyState]), as the result callback reloads it. */
    public final HistoryViewModel getHistoryLoader() {
        return historyState;
    }
}
