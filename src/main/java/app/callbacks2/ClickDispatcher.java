/*
 * Routes clicks from many screens through one View.OnClickListener. The int type fixed at
 * construction picks the branch, and the Object target is cast to the class that branch works on.
 * A type and target that do not match fail with ClassCastException only when the view is clicked.
 * Branches validate form input before saving or returning a result, open screens and dialogs,
 * update fasting and macro state, or toggle text-field helpers; any type outside 0 to 17 takes the
 * password-visibility branch. Many branches read fields of the target that are checked like Kotlin
 * lateinit properties and throw when unset, and the listener keeps no state beyond its two final
 * fields.
 */
package app.callbacks2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.format.DateFormat;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.analytics2.NewReminderEvent;
import app.analytics2.NewReminderFunnel;
import app.billing.AppConstants;
import app.billing.DateHelper;
import app.calory.tasks.TimeSetCallback;
import app.calory.util.CaloryUtils;
import androidx.compose.runtime.MutableState;
import app.food2.MyFoodFragment;
import app.food2.PickerClickListener;
import app.food2.RecentFoodFragment;
import app.food2.RecipeFragment;
import app.listeners.MacroSaveTask;
import app.macro.CalorieItemViewHolder;
import app.macro2.MainViewModel;
import app.macro2.UpdateMacroGoal;
import app.tasks.DispatchLambda;
import app.text.regex.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import meallist.DismissClickListener;
import dispatchers.CoroutineDispatchers;
import fasting.FastingViewModel3;
import coroutines.CoroutineLauncher;
import ui.shape.ShapeSpec;
import ui.shape.AppDispatchers;
import util.CoroutineUtils;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.activity.TutorialActivity;
import com.ralvotia.calory.activity.WelcomeActivity;
import com.ralvotia.calory.activity.macro.MacroEditActivity;
import com.ralvotia.calory.activity.myfoods.AddCustomMyFoodActivity;
import com.ralvotia.calory.activity.plates.AddManualFoodActivity;
import com.ralvotia.calory.activity.premium.PremiumDemoActivity;
import com.ralvotia.calory.activity.settings.AdvanceActivity;
import com.ralvotia.calory.activity.settings.NotificationReminderActivity;
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity;
import com.ralvotia.calory.jetpack.activity.fasting.FastingLogActivity;
import com.ralvotia.calory.model.foodmodel.FoodModel;
import com.ralvotia.calory.model.macro.MacroObject;
import com.ralvotia.calory.model.myfood.MyFood;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Each value from 0 to 17 has its own case; the value also decides which class target must be,
     * so changing a number here means changing the matching target everywhere this listener is
     * built.
     */
    public final int type;
    /**
     * Held as Object so the same listener class can serve activities, fragments, a view holder, a
     * dialog and text-field helpers; each branch casts it once at the top.
     */
    public final Object target;

    /**
     * Arguments come target first, then type, and the pairing is not checked here, so a wrong
     * target shows up only on the first click.
     */
    public ClickDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Exactly one branch runs per click; every case ends in break or return, so none falls into
     * the next.
     */
    @Override
    public final void onClick(View v) {

        switch (type) {
            case 0: {
                WelcomeActivity welcomeActivity = (WelcomeActivity) target;
                int companion = WelcomeActivity.REQUEST_NONE;
                // checkNotNullParameter throws NullPointerException when target is null, before
                // any of its fields are read.
                Intrinsics.checkNotNullParameter(welcomeActivity, "this$0");
                // The haptic feedback goes to bottomView, not to the clicked view v.
                RelativeLayout startLayout = welcomeActivity.bottomView;
                Intrinsics.checkNotNull(startLayout);
                welcomeActivity.performHapticIfEnabled(startLayout);
                // Finishing right after starting the tutorial takes the welcome screen off the
                // back stack, so Back from the tutorial does not return to it.
                welcomeActivity.startActivity(new Intent(welcomeActivity, TutorialActivity.class));
                welcomeActivity.finish();
                break;
            }
            case 1: {
                MacroEditActivity macroEditActivity = (MacroEditActivity) target;
                int companion = MacroEditActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(macroEditActivity, "this$0");
                CustomeTextView saveText = macroEditActivity.saveText;
                Intrinsics.checkNotNull(saveText);
                // Haptic feedback comes before validation, so the user gets it even when nothing
                // is saved.
                macroEditActivity.hapicPerform(saveText);
                AppCompatEditText goalValueEdit = macroEditActivity.goalValueEdit;
                Intrinsics.checkNotNull(goalValueEdit);
                // Empty text is checked first; text that is not a number is read as 0 below.
                if (String.valueOf(goalValueEdit.getText()).length() > 0) {
                    AppCompatEditText goalValueEdit2 = macroEditActivity.goalValueEdit;
                    Intrinsics.checkNotNull(goalValueEdit2);
                    double value;
                    try {
                        value = Double.parseDouble(String.valueOf(goalValueEdit2.getText()));
                    } catch (NumberFormatException e) {
                        value = 0.0d;
                    }
                    // Only a positive goal is saved: "-5" parses to -5.0 and "NaN" to NaN, both
                    // fail this test, and nothing is launched.
                    if (value > 0.0d) {
                        // The save runs in MacroSaveTask with the parsed value, started through
                        // CoroutineUtils.launchTask with the activity.
                        CoroutineUtils.launchTask(macroEditActivity, new MacroSaveTask(macroEditActivity, value));
                    }
                }
                break;
            }
            case 2: {
                AddCustomMyFoodActivity customFoodActivity = (AddCustomMyFoodActivity) target;
                int companion = AddCustomMyFoodActivity.RESULT_CANCELED;
                Intrinsics.checkNotNullParameter(customFoodActivity, "this$0");
                AppCompatEditText foodNameInput = customFoodActivity.nameEdit;
                Intrinsics.checkNotNull(foodNameInput);
                // Name and calories are read as typed, while serving size and quantity are trimmed
                // first, so their empty checks below apply to the trimmed text.
                String foodName = String.valueOf(foodNameInput.getText());
                AppCompatEditText servingSizeInput = customFoodActivity.servingSizeEdit;
                Intrinsics.checkNotNull(servingSizeInput);
                String servingSize = StringUtils.trim(String.valueOf(servingSizeInput.getText())).toString();
                AppCompatEditText quantityInput = customFoodActivity.quantityEdit;
                Intrinsics.checkNotNull(quantityInput);
                String quantity = StringUtils.trim(String.valueOf(quantityInput.getText())).toString();
                AppCompatEditText caloriesInput = customFoodActivity.calorieEdit;
                Intrinsics.checkNotNull(caloriesInput);
                String calories = String.valueOf(caloriesInput.getText());
                // Checks run in a fixed order (name, serving size, quantity, calories, then
                // serving-size format), and only the first failing one shows its message.
                if (foodName.length() == 0) {
                    String string = customFoodActivity.getResources().getString(R.string.str_food_name_empty_message);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    customFoodActivity.showEmptyFieldMessage(string);
                } else if (servingSize.length() == 0) {
                    String string = customFoodActivity.getResources().getString(R.string.str_serving_size_empty_message);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    customFoodActivity.showEmptyFieldMessage(string);
                } else if (quantity.length() == 0 || Intrinsics.areEqual(quantity, "0")) {
                    String string = customFoodActivity.getResources().getString(R.string.str_food_quantity_empty_message);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    customFoodActivity.showEmptyFieldMessage(string);
                } else if (calories.length() == 0) {
                    String string = customFoodActivity.getResources().getString(R.string.str_food_calories_empty_message);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    customFoodActivity.showEmptyFieldMessage(string);
                } else if (StringUtils.contains(servingSize, " ", false)) {
                    // The serving size has to start with a number followed by a unit, e.g. "1 cup"
                    List servingParts = StringUtils.split(servingSize, new String[]{" "});
                    try {
                        // A serving size such as "1 cup" splits into the parts "1" and "cup"; the
                        // first part must then be a number.
                        if (servingParts.size() > 1) {
                            CaloryUtils appConstants = AppConstants.formatter;
                            String amount = (String) servingParts.get(0);
                            Intrinsics.checkNotNullParameter(amount, "<this>");
                            // The first part must be an optional minus sign, digits and an
                            // optional fraction with digits after the dot: "2" and "1.5" match,
                            // while ".5", "1." and "1/2" do not.
                            Pattern pattern = Pattern.compile("-?\\d+(\\.\\d+)?");
                            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                            if (pattern.matcher(amount).matches()) {
                                MyFood myFood = customFoodActivity.myFood;
                                Intrinsics.checkNotNull(myFood);
                                // Only the number is stored in this branch: "1.5 cups" sets
                                // servingSize_eqv to 1.5, then saveMyFood runs and return ends the
                                // click.
                                myFood.setServingSize_eqv(Double.parseDouble((String) servingParts.get(0)));
                                customFoodActivity.saveMyFood();
                                return;
                            }
                        }
                        // Reached when the first part is not a number, e.g. "cup 1", which gets
                        // the invalid-serving-size message.
                        String string = customFoodActivity.getResources()
                                .getString(R.string.str_invalid_serving_size_empty_message);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        customFoodActivity.showInvalidMessage(string);
                    } catch (Exception e) {
                        // Any exception while splitting, parsing or saving inside the try block is
                        // reported with the same invalid-serving-size message.
                        String string = customFoodActivity.getResources()
                                .getString(R.string.str_invalid_serving_size_empty_message);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        customFoodActivity.showInvalidMessage(string);
                    }
                } else {
                    // Reached when the trimmed serving size has no space at all, e.g. "100g" or
                    // "2", so a bare number without a unit is refused.
                    String string = customFoodActivity.getResources()
                            .getString(R.string.str_invalid_serving_size_empty_message);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    customFoodActivity.showInvalidMessage(string);
                }
                break;
            }
            case 3: {
                AddManualFoodActivity manualFoodActivity = (AddManualFoodActivity) target;
                int companion = AddManualFoodActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(manualFoodActivity, "this$0");

                // An entry whose calorie field does not parse above zero is refused, whatever the
                // other nutrient fields hold.
                if (CaloryUtils.parseAmountInput(manualFoodActivity.calorieInput) > 0.0d) {
                    FoodModel foodModel = new FoodModel();
                    foodModel.setFood_name(CaloryUtils.getLabelText(manualFoodActivity.nameInput));
                    CaloryUtils appConstants = AppConstants.formatter;
                    // Energy is passed through CaloryUtils.toKcal before it is stored; every other
                    // nutrient is stored as parseAmountInput returns it.
                    foodModel.setField_energy(CaloryUtils.toKcal(CaloryUtils.parseAmountInput(manualFoodActivity.calorieInput)));
                    foodModel.setField_fat(CaloryUtils.parseAmountInput(manualFoodActivity.fatInput));
                    foodModel.setField_carbs(CaloryUtils.parseAmountInput(manualFoodActivity.carbsInput));
                    foodModel.setField_protein(CaloryUtils.parseAmountInput(manualFoodActivity.proteinInput));
                    foodModel.setField_sodium(CaloryUtils.parseAmountInput(manualFoodActivity.sodiumInput));
                    foodModel.setField_cholesterol(CaloryUtils.parseAmountInput(manualFoodActivity.cholesterolInput));
                    foodModel.setField_fibre(CaloryUtils.parseAmountInput(manualFoodActivity.fiberInput));
                    foodModel.setField_sugar(CaloryUtils.parseAmountInput(manualFoodActivity.sugarInput));
                    foodModel.setField_added_sugars(CaloryUtils.parseAmountInput(manualFoodActivity.addedSugarsInput));
                    foodModel.setField_caffeine(CaloryUtils.parseAmountInput(manualFoodActivity.caffeineInput));
                    foodModel.setField_fatty_acids_total_trans(CaloryUtils.parseAmountInput(manualFoodActivity.transFatInput));
                    foodModel.setField_fatty_acids_saturated(CaloryUtils.parseAmountInput(manualFoodActivity.saturatedFatInput));
                    foodModel.setField_fatty_acids_polyunsaturated(CaloryUtils.parseAmountInput(manualFoodActivity.polyunsaturatedFatInput));
                    foodModel.setField_fatty_acids_monounsaturated(CaloryUtils.parseAmountInput(manualFoodActivity.monounsaturatedFatInput));
                    foodModel.setField_potassium(CaloryUtils.parseAmountInput(manualFoodActivity.potassiumInput));

                    foodModel.setField_vitaminA(CaloryUtils.parseAmountInput(manualFoodActivity.vitaminAInput));
                    foodModel.setField_vitaminC(CaloryUtils.parseAmountInput(manualFoodActivity.vitaminCInput));
                    foodModel.setField_calcium(CaloryUtils.parseAmountInput(manualFoodActivity.calciumInput));
                    foodModel.setField_iron(CaloryUtils.parseAmountInput(manualFoodActivity.ironInput));
                    foodModel.setField_vitaminD(CaloryUtils.parseAmountInput(manualFoodActivity.vitaminDInput));
                    foodModel.setField_water(CaloryUtils.parseAmountInput(manualFoodActivity.waterInput));
                    ShapeSpec appState = AppDispatchers.defaultShape;
                    // Every manually entered food gets FoodType 2 and ndbno "0".
                    foodModel.setFoodType(2);
                    foodModel.setNdbno("0");
                    // A new entry gets a fresh random UUID and is flagged as added-sugars
                    // migrated; an edit copies both from the foodModel being edited, so the result
                    // keeps that item's id, and foodModel must be set then or checkNotNull throws.
                    if (!manualFoodActivity.isUpdate) {
                        String uniqueId = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(uniqueId, "toString(...)");
                        foodModel.setUniqueId(uniqueId);
                        foodModel.setAddedSugarsMigrated(true);
                    } else {
                        FoodModel foodModel1 = manualFoodActivity.foodModel;
                        Intrinsics.checkNotNull(foodModel1);
                        foodModel.setUniqueId(foodModel1.getUniqueId());
                        FoodModel foodModel2 = manualFoodActivity.foodModel;
                        Intrinsics.checkNotNull(foodModel2);
                        foodModel.setAddedSugarsMigrated(foodModel2.isAddedSugarsMigrated());
                    }
                    CaloryApplication caloryApplication = manualFoodActivity.app;
                    Intrinsics.checkNotNull(caloryApplication);
                    AppCompatEditText editText = manualFoodActivity.nameInput;
                    Intrinsics.checkNotNull(editText);
                    // The keyboard is hidden from the name field before the activity closes.
                    caloryApplication.hideKeyboard(editText);
                    Intent output = new Intent();
                    output.putExtra("foodModelObj", foodModel);
                    // -1 is Activity.RESULT_OK; whatever reads this result has to use the same
                    // "foodModelObj" key to get the model back.
                    manualFoodActivity.setResult(-1, output);
                    manualFoodActivity.finish();
                } else {
                    RelativeLayout relativeLayout = manualFoodActivity.topLayout;
                    // If topLayout was never set, the click throws
                    // UninitializedPropertyAccessException instead of showing the prompt.
                    if (relativeLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("relative_topLayout");
                        throw null;
                    }
                    String string = manualFoodActivity.getString(R.string.str_please_enter_calorie_values);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The calorie prompt goes to runDelayedAction with the top layout; no result
                    // is set and the activity stays open.
                    manualFoodActivity.runDelayedAction(relativeLayout, string);
                }
                break;
            }
            case 4: {
                PremiumDemoActivity premiumDemoActivity = (PremiumDemoActivity) target;
                int companion = PremiumDemoActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(premiumDemoActivity, "this$0");
                // Each view below is read with the same unset-field check, so a field that was
                // never assigned stops the reset at that point, and the steps before it stay
                // applied.
                AppCompatEditText appCompatEditText = premiumDemoActivity.edt_search;
                if (appCompatEditText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edt_search");
                    throw null;
                }
                appCompatEditText.clearFocus();

                AppCompatEditText appCompatEditText2 = premiumDemoActivity.edt_search;
                if (appCompatEditText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edt_search");
                    throw null;
                }
                // Clearing focus and text and setting showSuggestions to false put the search back
                // in its idle state before the lists are hidden.
                appCompatEditText2.setText("");
                premiumDemoActivity.showSuggestions = false;
                View recyclerView = premiumDemoActivity.recycle_autocomplete;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recycle_autocomplete");
                    throw null;
                }
                // In these setVisibility calls, 8 is View.GONE and 0 is View.VISIBLE.
                recyclerView.setVisibility(8);

                View recyclerView2 = premiumDemoActivity.rv_foodlisting;
                if (recyclerView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rv_foodlisting");
                    throw null;
                }
                recyclerView2.getVisibility();
                AppCompatTextView appCompatTextView = premiumDemoActivity.txt_cancel;
                if (appCompatTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txt_cancel");
                    throw null;
                }
                appCompatTextView.setVisibility(8);

                AppCompatTextView appCompatTextView2 = premiumDemoActivity.txt_noResults;
                if (appCompatTextView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txt_noResults");
                    throw null;
                }
                // The no-results text is shown and reused to carry the demo hint once the
                // autocomplete list and cancel text are hidden.
                appCompatTextView2.setVisibility(0);

                AppCompatTextView appCompatTextView3 = premiumDemoActivity.txt_noResults;
                if (appCompatTextView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txt_noResults");
                    throw null;
                }
                appCompatTextView3.setText(premiumDemoActivity.getString(R.string.str_premium_demo_hint));

                CaloryApplication appData = premiumDemoActivity.appData;
                Intrinsics.checkNotNull(appData);
                AppCompatEditText appCompatEditText3 = premiumDemoActivity.edt_search;
                if (appCompatEditText3 != null) {
                    // Hiding the keyboard is the last step; the return here ends onClick just as
                    // break would.
                    appData.hideKeyboard(appCompatEditText3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("edt_search");
                    throw null;
                }
            }
            case 5: {
                AdvanceActivity advanceActivity = (AdvanceActivity) target;
                int companion = AdvanceActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(advanceActivity, "this$0");
                // The policy page is handed to whichever app handles ACTION_VIEW for the web
                // address; nothing in the activity changes.
                Intent intent6 = new Intent("android.intent.action.VIEW");
                intent6.setData(Uri.parse("https://www.iubenda.com/privacy-policy/PRIVACY_POLICY_ID"));
                advanceActivity.startActivity(intent6);
                break;
            }
            case 6: {
                NotificationReminderActivity reminderActivity = (NotificationReminderActivity) target;
                int companion = NotificationReminderActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(reminderActivity, "this$0");
                RelativeLayout addButtonLayout = reminderActivity.addButtonLayout;
                Intrinsics.checkNotNull(addButtonLayout);
                // Haptic feedback fires before the isLocked check, so both paths give it.
                reminderActivity.performHapticIfEnabled(addButtonLayout);
                // When isLocked is true the time picker opens; when it is false the yearly offer
                // screen opens instead.
                if (reminderActivity.isLocked) {
                    // The system 24-hour setting is read again on every tap, so a change in device
                    // settings applies to the next picker.
                    reminderActivity.is24HourFormat = DateFormat.is24HourFormat(reminderActivity);

                    CaloryUtils dateHelper = DateHelper.dateHelper;
                    String currentTime = CaloryUtils.getCurrentTimeString();
                    // An empty time string opens no dialog; otherwise a string like "14:05" splits
                    // into hour 14 and minute 5, which preset the picker.
                    if (currentTime.length() > 0) {
                        List timeArray = StringUtils.split(currentTime, new String[]{":"});
                        int hour = Integer.parseInt((String) timeArray.get(0));
                        int min = Integer.parseInt((String) timeArray.get(1));

                        // TimeSetCallback is built with the activity and is the listener the
                        // dialog calls with the time the user sets.
                        TimeSetCallback timeSetCallback = new TimeSetCallback(reminderActivity);
                        boolean is24HourFormat = reminderActivity.is24HourFormat;
                        new TimePickerDialog(reminderActivity, timeSetCallback, hour, min, is24HourFormat).show();
                    }
                } else {
                    NewReminderEvent newReminderLockTap = NewReminderEvent.newReminder_Lock_Tap;
                    // The offer screen is opened with a new NewReminderFunnel.
                    BaseActivity.openYearlyOfferScreen(reminderActivity, new NewReminderFunnel());
                }
                break;
            }
            // The click is forwarded to the holder's container view, so that view's own click
            // handling runs as if it had been tapped.
            case 7: {
                ((CalorieItemViewHolder) target).container.performClick();
                break;
            }
            case 8: {
                MyFoodFragment myFoodFragment = (MyFoodFragment) target;
                int companion = MyFoodFragment.$stable;
                Intrinsics.checkNotNullParameter(myFoodFragment, "this$0");
                Context activityContext = myFoodFragment.requireContext();
                Intent intent = new Intent(activityContext, AddCustomMyFoodActivity.class);
                // Launching through resultLauncher sends the add screen's result to the callback
                // the fragment registered with it, with the extra isUpdate set to false.
                intent.putExtra("isUpdate", false);
                myFoodFragment.resultLauncher.launch(intent);
                break;
            }
            case 9: {
                RecentFoodFragment recentFoodFragment = (RecentFoodFragment) target;
                int companion = RecentFoodFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(recentFoodFragment, "this$0");
                Context activityContext = recentFoodFragment.requireContext();
                // requireContext throws IllegalStateException if the fragment is not attached, and
                // the title is read from appData, which must be non-null.
                AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
                Context fragmentContext = recentFoodFragment.appData;
                Intrinsics.checkNotNull(fragmentContext);
                // The confirm button is wired to DialogClickListener3 with the fragment and type
                // 3, and cancel to DismissClickListener with type 5.
                builder.setTitle(fragmentContext.getResources().getString(R.string.str_recent_lowerCase))
                        .setMessage(recentFoodFragment.getString(R.string.str_clear_all_recent_message))
                        .setPositiveButton(android.R.string.yes, new DialogClickListener3(recentFoodFragment, 3))
                        .setNegativeButton(android.R.string.cancel, new DismissClickListener(5))
                        .setIcon(android.R.drawable.ic_menu_delete).show();
                break;
            }
            case 10: {
                RecipeFragment recipeFragment = (RecipeFragment) target;
                int companion = RecipeFragment.$stable;
                Intrinsics.checkNotNullParameter(recipeFragment, "this$0");
                ArrayList recipeTypes = recipeFragment.typeNames;
                // The names are copied into an array because the dialog takes a CharSequence[];
                // the same array goes to PickerClickListener, so both see one order.
                CharSequence[] items = (CharSequence[]) recipeTypes.toArray(new CharSequence[recipeTypes.size()]);
                // checkedIndex stays -1 when no type equals the name shown, and -1 makes the
                // dialog open with no row checked.
                int checkedIndex = -1;
                int length = items.length;
                // The loop does not stop at the first match, so with duplicate names the last one
                // wins: types [Soup, Salad, Soup] with Soup shown give index 2.
                for (int index = 0; index < length; index++) {
                    AppCompatTextView recipeTypeText = recipeFragment.recipeNameText;
                    Intrinsics.checkNotNull(recipeTypeText);
                    if (recipeTypeText.getText().toString().equals(items[index])) {
                        checkedIndex = index;
                    }
                }
                Context activityContext = recipeFragment.requireContext();
                // The item listener is null, so tapping a row only moves the dialog's checked item
                // and nothing else happens until a button is pressed.
                new AlertDialog.Builder(activityContext).setTitle("Recipe Types").setSingleChoiceItems(items, checkedIndex, null)
                        .setNegativeButton(R.string.str_cancel, new DismissClickListener(6))
                        .setPositiveButton(R.string.str_ok, new PickerClickListener(0, recipeFragment, items)).show();
                break;
            }
            case 11: {
                // Here the target is the dialog itself, and the click only dismisses it.
                Dialog dialog = (AlertDialog) target;
                dialog.dismiss();
                break;
            }
            case 12: {
                FastingActivity fastingActivity = (FastingActivity) target;
                int companion = FastingActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(fastingActivity, "this$0");
                // This is the only branch that uses the clicked view v: it gets the haptic
                // feedback and must be non-null.
                Intrinsics.checkNotNull(v);
                fastingActivity.hapicPerform(v);
                // The log screen is started without finishing the fasting screen, so Back returns
                // here.
                fastingActivity.startActivity(new Intent(fastingActivity, FastingLogActivity.class));
                break;
            }
            case 13: {
                FastingLogActivity fastingLogActivity = (FastingLogActivity) target;
                int companion = FastingLogActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(fastingLogActivity, "this$0");
                // If stateHandler is null the click does nothing; otherwise the pause flag is
                // cleared, the picker flag raised and fastingLog set to null.
                FastingViewModel3 fastingViewModel3 = fastingLogActivity.stateHandler;
                if (fastingViewModel3 != null) {
                    fastingViewModel3.isPaused = false;
                    MutableState showPicker = fastingViewModel3.showPicker;
                    if (showPicker != null) {
                        // Writing true to the Compose MutableState schedules recomposition of
                        // whatever reads showPicker.
                        showPicker.setValue(Boolean.TRUE);
                    }
                    FastingViewModel3 fastingViewModel32 = fastingLogActivity.stateHandler;
                    if (fastingViewModel32 != null) {
                        // Both writes finish inside this handler, before Compose recomposes for
                        // the showPicker change.
                        fastingViewModel32.fastingLog = null;
                    }
                }
                break;
            }
            case 14: {
                // This MacroEditActivity is the jetpack one, a different class from the one used
                // in case 1.
                com.ralvotia.calory.jetpack.activity.macro.MacroEditActivity macroActivity = (com.ralvotia.calory.jetpack.activity.macro.MacroEditActivity) target;
                int companion = com.ralvotia.calory.jetpack.activity.macro.MacroEditActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(macroActivity, "this$0");
                MacroObject macroObject = macroActivity.macroObject;
                // Nothing is saved while macroObject is null.
                if (macroObject != null) {
                    MainViewModel macroViewModel = macroActivity.dialogHolder;
                    // dialogHolder is checked like a lateinit property, so if it was never set the
                    // click throws before anything is launched.
                    if (macroViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("macroViewModel");
                        throw null;
                    }

                    // UpdateMacroGoal runs on CoroutineDispatchers.background with the view model,
                    // the macro object and a DispatchLambda built from the activity with type 23.
                    DispatchLambda onSuccess = new DispatchLambda(macroActivity, 23);
                    CoroutineLauncher.launch(androidx.camera.extensions.internal.sessionprocessor.d_2.C(macroViewModel),
                            CoroutineDispatchers.background, null,
                            new UpdateMacroGoal(macroViewModel, macroObject, onSuccess, null), 2);
                }
                break;
            }
            case 15: {
                com.google.android.material.datepicker.v_2 datePicker = (com.google.android.material.datepicker.v_2) target;
                // The steps run in a fixed order: S1's enabled state is set from j0().n0() before
                // Q1 is toggled and F1 flips, and n0 and m0 run after both.
                datePicker.S1.setEnabled(datePicker.j0().n0());
                datePicker.Q1.toggle();
                // F1 maps 1 to 0 and any other value to 1, e.g. 0 becomes 1 and 2 also becomes 1.
                datePicker.F1 = datePicker.F1 == 1 ? 0 : 1;
                datePicker.n0(datePicker.Q1);
                datePicker.m0();
                break;
            }
            case 16: {
                com.google.android.material.textfield.c_2 clearTextDelegate = (com.google.android.material.textfield.c_2) target;
                // With no EditText in field i the click does nothing; otherwise q() runs after the
                // text is cleared.
                EditText editText = clearTextDelegate.i;
                if (editText != null) {
                    // Clearing the Editable in place keeps the same text object rather than
                    // replacing it, and a null Editable is skipped without skipping q().
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }

                    clearTextDelegate.q();
                }
                break;
            }
            // Type 17 only calls u() on the target.
            case 17:
                ((com.google.android.material.textfield.i_2) target).u();
                break;
            // Any type not matched above, negative values included, arrives here, and target is
            // cast to t_2.
            default: {
                com.google.android.material.textfield.t_2 passwordToggleDelegate = (com.google.android.material.textfield.t_2) target;
                EditText editText = passwordToggleDelegate.f;
                if (editText != null) {
                    // getSelectionEnd returns -1 when there is no selection; the value is saved
                    // before the transformation method is swapped.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText editText2 = passwordToggleDelegate.f;
                    // A field masked by PasswordTransformationMethod becomes plain; any other
                    // transformation, or none, is replaced by password masking.
                    if (editText2 != null && editText2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggleDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordToggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // The saved caret position is written back after the swap, because changing
                    // the transformation method can move the selection; -1 is not restored.
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.f.setSelection(selectionEnd);
                    }
                    passwordToggleDelegate.q();
                }
                break;
            }
        }
    }
}
