/*
 * Receives activity results for the common food menu screen, with the type fixed at construction
 * choosing how a result is handled. Type 0 turns a returned food number into a FoodBasicInfo and
 * opens the food details screen through the activity's my-food launcher. Types 1 and 2 pass a
 * logged or saved food's data to the activity's handleFoodResult and report the outcome. Any other
 * type hands the result to a PostRunnable on the main thread after 200 ms. Types 0 to 2 ignore
 * every result code except -1, Activity.RESULT_OK.
 */
package app.food.callbacks;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;

import app.calory.util.CaloryUtils;
import app.billing.AppConstants;
import x8.PostRunnable;
import androidx.activity.result.ActivityResultCallback;
import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity;
import com.ralvotia.calory.jetpack.activity.food.FoodDetailsJetpackActivity;
import com.ralvotia.calory.model.foodmodel.FoodBasicInfo;

public final class CommonFoodResultHandler implements ActivityResultCallback<ActivityResult> {

    public final int type;

    public final CommonFoodMenuActivity activity;

    public CommonFoodResultHandler(CommonFoodMenuActivity commonFoodMenuActivity, int type) {
        this.type = type;
        this.activity = commonFoodMenuActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        Intent selectedData;
        int type = this.type;
        CommonFoodMenuActivity commonFoodMenuActivity = this.activity;
        switch (type) {
            case 0:
                ActivityResult detailsResult = (ActivityResult) obj;
                int detailsStable = CommonFoodMenuActivity.$stable;
                // Both conditions must hold: the result code is RESULT_OK and the returned intent
                // is not null. Otherwise the result is dropped.
                if (detailsResult.getResultCode() == -1 && (selectedData = detailsResult.getData()) != null) {
                    // String.valueOf turns a missing extra into the text "null" rather than null,
                    // so getFoodBasicInfo always receives a non-null string.
                    String ndbNo = String.valueOf(selectedData.getStringExtra("food_ndbNo"));
                    FoodBasicInfo foodBasicInfo = FoodBasicInfo.Companion.getFoodBasicInfo(ndbNo);
                    CaloryUtils caloryUtils = AppConstants.formatter;
                    Intent detailsIntent = new Intent(commonFoodMenuActivity, FoodDetailsJetpackActivity.class);
                    detailsIntent.putExtra("foodObj", foodBasicInfo);
                    // The details screen receives this screen's selected date and meal category
                    // along with the food object. Its result (a logged food) is kind 1's, not a barcode.
                    detailsIntent.putExtra("selectedDate", commonFoodMenuActivity.selectedDate);
                    detailsIntent.putExtra("selectedMealCategory", commonFoodMenuActivity.selectedMealCategory);
                    // Launching through getMyFoodLauncher means the details screen's result is
                    // delivered to the callback registered for that launcher, not to this case.
                    commonFoodMenuActivity.getMyFoodLauncher().launch(detailsIntent);
                    return;
                }
                return;
            case 1:
                ActivityResult logResult = (ActivityResult) obj;
                int logStable = CommonFoodMenuActivity.$stable;
                if (logResult.getResultCode() == -1) {
                    Intent loggedData = logResult.getData();
                    // When handleFoodResult returns true, only the "added to my food" message is
                    // shown. In that case isDataChanged is left alone and no interstitial is
                    // offered.
                    if (loggedData != null && commonFoodMenuActivity.handleFoodResult(loggedData)) {
                        LinearLayout linearLayout = commonFoodMenuActivity.getParentLayout();
                        String string = commonFoodMenuActivity.getString(R.string.str_added_to_my_food);
                        commonFoodMenuActivity.runDelayedAction(linearLayout, string);
                        return;
                    }
                    // This path runs when the data is null or handleFoodResult returns false. It
                    // marks the activity's data as changed, shows the "logged successfully"
                    // message, and then offers the post-log interstitial.
                    commonFoodMenuActivity.isDataChanged = true;
                    LinearLayout loggedLayout = commonFoodMenuActivity.getParentLayout();
                    String loggedMessage = commonFoodMenuActivity.getString(R.string.str_logged_successfully);
                    commonFoodMenuActivity.runDelayedAction(loggedLayout, loggedMessage);
                    BaseActivity.showInterstitialAfterFoodLog(commonFoodMenuActivity);
                    return;
                }
                return;
            case 2:
                ActivityResult saveResult = (ActivityResult) obj;
                int saveStable = CommonFoodMenuActivity.$stable;
                if (saveResult.getResultCode() == -1) {
                    Intent savedData = saveResult.getData();
                    if (savedData != null) {
                        // onFoodSaved receives handleFoodResult's boolean. With null data neither
                        // call happens.
                        commonFoodMenuActivity.onFoodSaved(commonFoodMenuActivity.handleFoodResult(savedData));
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityResult delayedResult = (ActivityResult) obj;
                int delayedStable = CommonFoodMenuActivity.$stable;
                CaloryUtils postCaloryUtils = AppConstants.formatter;
                Looper mainLooper = Looper.getMainLooper();
                // The result and the activity are handed to the PostRunnable, which runs on the
                // main looper 200 ms later and not during this callback.
                new Handler(mainLooper).postDelayed(new PostRunnable(12, delayedResult, commonFoodMenuActivity), 200L);
                return;
        }
    }
}
