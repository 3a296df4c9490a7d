/*
 * Serves as both an animation callback and an activity-result callback for BaseActivity
 * subclasses, with kind choosing the behaviour in each method. As an animator callback, kind 0
 * reveals a tutorial title and any other kind reveals the welcome screen's bottom view;
 * WelcomeFadeInEndCallback uses kind 1 for that. As a result callback, kind 0 turns a successful
 * food pick into a launch of the food details screen, and any other kind shows a login toast on
 * success. The activity must be the subclass that the chosen branch casts to, or a
 * ClassCastException follows.
 */
package app.callbacks2;

import android.animation.Animator;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import app.billing.AppConstants;
import app.calory.util.CaloryUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultCallback;
import com.daimajia.androidanimations.library.YoYo;
import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.activity.TutorialActivity;
import com.ralvotia.calory.activity.WelcomeActivity;
import com.ralvotia.calory.jetpack.activity.food.FoodDetailsJetpackActivity;
import com.ralvotia.calory.model.foodmodel.FoodBasicInfo;

public final class BaseActivityCallbacks implements ActivityResultCallback, YoYo.AnimatorCallback {
    /**
     * Selects the branch in both call and onActivityResult: 0 takes the first case and any other
     * value takes the default case.
     */
    public final int kind;
    public final BaseActivity activity;

    public BaseActivityCallbacks(int i, BaseActivity baseActivity) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public void call(Animator animator) {
        int i = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                TutorialActivity tutorialActivity = (TutorialActivity) baseActivity;
                Intrinsics.checkNotNullParameter(tutorialActivity, "this$0");
                View view = tutorialActivity.titleText;
                // A null tutorial title is tolerated and nothing is shown, whereas the welcome
                // branch below requires its bottom view and throws through checkNotNull if it is
                // null; 0 is View.VISIBLE.
                if (view != null) {
                    view.setVisibility(0);
                    return;
                }
                return;
            default:
                WelcomeActivity welcomeActivity = (WelcomeActivity) baseActivity;
                int i2 = WelcomeActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(welcomeActivity, "this$0");
                View view2 = welcomeActivity.bottomView;
                Intrinsics.checkNotNull(view2);
                view2.setVisibility(0);
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        int i = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                int i2 = BaseActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // -1 is Activity.RESULT_OK; a cancelled result, or a successful one with no data
                // intent, does nothing.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        FoodBasicInfo.Companion companion = FoodBasicInfo.Companion;
                        // String.valueOf turns a missing food_ndbNo extra into the text "null"
                        // rather than null, so the lookup always receives a non-null key.
                        String valueOf = String.valueOf(intent.getStringExtra("food_ndbNo"));
                        FoodBasicInfo foodObj = companion.getFoodBasicInfo(valueOf);
                        CaloryUtils caloryUtils = AppConstants.formatter;
                        Intent intent2 = new Intent(baseActivity, FoodDetailsJetpackActivity.class);
                        intent2.putExtra("foodObj", foodObj);
                        // The activity's pendingValue goes along as the selected date, and the
                        // details screen is started through the activity's existing cameraLauncher
                        // rather than a new launcher.
                        intent2.putExtra("selectedDate", baseActivity.pendingValue);
                        baseActivity.cameraLauncher.launch(intent2);
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i3 = BaseActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                // The login branch reacts only to RESULT_OK; the result's data is ignored.
                if (activityResult2.getResultCode() == -1) {
                    // Toast duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(baseActivity, baseActivity.getString(R.string.str_logged_successfully), 0).show();
                    return;
                }
                return;
        }
    }
}
