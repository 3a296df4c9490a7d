/*
 * Routes each click on the food detail screen to one FoodDetailActivity action picked by kind: 0
 * goes back, 1 opens a date picker on selectedDate, 2 opens a time picker on timeText, 3 shows a
 * popup menu anchored on the clicked view, and any other value handles the continue button. Case 3
 * and the default branch decide on the ordinal of foodInfo's FoodDetailType, so they depend on
 * that enum's declaration order. foodInfo must be set before either of those clicks.
 */
package app.food.callbacks;

import android.content.Intent;
import android.view.View;

import app.ui.log.ActivityActionLambda;
import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.food.FoodDetailActivity;
import com.ralvotia.calory.model.foodmodel.FoodBasicInfo;
import com.ralvotia.calory.model.foodmodel.FoodModel;
import com.ralvotia.calory.view.CustomeTextView;
import uh.q_2;
import unnamed.FoodDetailType;

/**
 * Click handlers of the food detail screen; {@code kind} selects the control.
 */
public final class FoodDetailClickListener implements View.OnClickListener {
    public final FoodDetailActivity activity;
    public final int kind;

    public FoodDetailClickListener(FoodDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                int i2 = FoodDetailActivity.DEFAULT_INDEX;
                q_2.l(activity, "this$0");
                activity.onBackPressed();
                break;
            }
            case 1: {
                int i2 = FoodDetailActivity.DEFAULT_INDEX;
                q_2.l(activity, "this$0");
                FoodDetailActivity foodDetailActivity = activity;
                foodDetailActivity.showDatePicker(foodDetailActivity.selectedDate, new androidx.appcompat.app.u_2(foodDetailActivity, 0), false);
                break;
            }
            case 2: {
                int i2 = FoodDetailActivity.DEFAULT_INDEX;
                q_2.l(activity, "this$0");
                CustomeTextView customeTextView = activity.timeText;
                q_2.h(customeTextView);
                activity.showTimePicker(customeTextView);
                break;
            }
            case 3: {
                int i2 = FoodDetailActivity.DEFAULT_INDEX;
                q_2.l(activity, "this$0");
                i9.g_2 foodMenuPopup = new i9.g_2(activity, view, null);
                FoodBasicInfo foodBasicInfo = activity.foodInfo;
                q_2.h(foodBasicInfo);
                // Ordinals 0 to 2 give the popup log_menu and 7 gives upgrade_menu; any other
                // ordinal passes no menu resource to i.
                int ordinal = foodBasicInfo.getFoodDetailType().ordinal();
                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                    foodMenuPopup.i(R.menu.log_menu);
                } else if (ordinal == 7) {
                    foodMenuPopup.i(R.menu.upgrade_menu);
                }
                foodMenuPopup.f = activity;
                // The popup's e field must be an s.y_2. When its b() is false and its f field is
                // null, the click throws IllegalStateException; when b() is false and f is set,
                // d(0, 0, false, false) is called; when b() is true nothing more happens.
                s.y_2 popupHelper = (s.y_2) foodMenuPopup.e;
                if (!popupHelper.b()) {
                    if (popupHelper.f == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    popupHelper.d(0, 0, false, false);
                    break;
                } else {
                    break;
                }
            }
            default: {
                int i2 = FoodDetailActivity.DEFAULT_INDEX;
                q_2.l(activity, "this$0");
                CustomeTextView customeTextView2 = activity.continueText;
                q_2.h(customeTextView2);
                // hapicPerform runs on continueText before any branch, so it happens for every
                // ordinal, including those that end with no further action.
                activity.hapicPerform(customeTextView2);
                FoodBasicInfo foodBasicInfo2 = activity.foodInfo;
                q_2.h(foodBasicInfo2);
                // Ordinals 0 to 2 call C0 with an ActivityActionLambda carrying false, 5 calls C0
                // with true, 6 calls B0 with SaveServingToMyFood, 3 and 4 return a built food
                // model, and 7 or higher does nothing after the haptic call.
                int ordinal2 = foodBasicInfo2.getFoodDetailType().ordinal();
                if (ordinal2 == 0 || ordinal2 == 1 || ordinal2 == 2) {
                    lf.a_2.C0(activity, new ActivityActionLambda(1, activity, false));
                } else if (ordinal2 != 3 && ordinal2 != 4) {
                    if (ordinal2 == 5) {
                        lf.a_2.C0(activity, new ActivityActionLambda(1, activity, true));
                    } else if (ordinal2 == 6) {
                        lf.a_2.B0(activity, new SaveServingToMyFood(activity));
                    }
                } else {
                    FoodModel foodModel = activity.buildFoodModel();
                    FoodBasicInfo foodInfo = activity.foodInfo;
                    q_2.h(foodInfo);
                    // For plateEdit the model takes the serving's id as its unique id, so
                    // servingId must be non-null for that type.
                    if (foodInfo.getFoodDetailType() == FoodDetailType.plateEdit) {
                        FoodBasicInfo foodBasicInfo3 = activity.foodInfo;
                        q_2.h(foodBasicInfo3);
                        String servingId = foodBasicInfo3.getServingId();
                        q_2.h(servingId);
                        foodModel.setUniqueId(servingId);
                    }
                    // Double.parseDouble throws NumberFormatException for non-numeric text and
                    // NullPointerException for null, so FoodStateHolder.energyText must hold a
                    // numeric string by now; for example "125.5" becomes 125.5.
                    foodModel.setCalory_size(Double.parseDouble(FoodStateHolder.energyText));
                    Intent intent = new Intent();
                    intent.putExtra("foodModelObj", foodModel);
                    // Result code -1 equals Activity.RESULT_OK, and the model travels back in the
                    // foodModelObj extra before finish closes the screen.
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                break;
            }
        }
    }
}
