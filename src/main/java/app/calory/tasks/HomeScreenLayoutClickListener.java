/*
 * Handles clicks on the home-screen layout settings screen, with one listener per button chosen by
 * an action code. Codes 0 and 1 update the on-screen selection, store true or false under the
 * homescreenLayout preference, flag the main screen for refresh and recreate the owning activity;
 * any other code only finishes it.
 */
package app.calory.tasks;

import android.view.View;

import com.ralvotia.calory.activity.settings.HomeScreenLayoutActivity;
import com.ralvotia.calory.utils.CaloryApplication;

import app.calory.util.AppStore;
import kotlin.jvm.internal.Intrinsics;
import app.checks.PreferenceStore;

public final class HomeScreenLayoutClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 stores true, 1 stores false, and any other value closes the screen.
     */
    public final int action;
    public final HomeScreenLayoutActivity owner;

    public HomeScreenLayoutClickListener(HomeScreenLayoutActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HomeScreenLayoutActivity owner = this.owner;
        switch (action) {
            case 0:
                {
                    int layoutModeDefault = HomeScreenLayoutActivity.$stable;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // The selection is updated first and the preference written next. The refresh
                    // flag is set before recreateActivity, so it is already stored when the
                    // activity restarts.
                    owner.setLayoutSelection(true);
                    CaloryApplication instance = owner.app;
                    // owner.app must be non-null here, or checkNotNull throws a
                    // NullPointerException before anything is stored.
                    Intrinsics.checkNotNull(instance);
                    PreferenceStore.putBoolean(instance.prefs, "homescreenLayout", true);
                    CaloryApplication caloryInstance1 = owner.app;
                    Intrinsics.checkNotNull(caloryInstance1);
                    AppStore.setMainRefresh(caloryInstance1, true);
                    owner.recreateActivity();
                    return;
                }
            case 1:
                {
                    int layoutModeDefault = HomeScreenLayoutActivity.$stable;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // Mirrors case 0 with false. For example, action 1 stores
                    // homescreenLayout=false, then sets the refresh flag and recreates the
                    // activity.
                    owner.setLayoutSelection(false);
                    CaloryApplication instance1 = owner.app;
                    Intrinsics.checkNotNull(instance1);
                    PreferenceStore.putBoolean(instance1.prefs, "homescreenLayout", false);
                    CaloryApplication caloryInstance = owner.app;
                    Intrinsics.checkNotNull(caloryInstance);
                    AppStore.setMainRefresh(caloryInstance, true);
                    owner.recreateActivity();
                    return;
                }
            default:
                {
                    // Any other code, for example 2, closes the screen without writing preferences
                    // or setting the refresh flag.
                    int layoutModeDefault = HomeScreenLayoutActivity.$stable;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.finish();
                    return;
                }
        }
    }
}
