/*
 * Handles taps on the manual nutrition-log screen, with one listener instance per control and the
 * constructor's clickType choosing what a tap does. Types 0 and 1 open the date and time pickers.
 * Type 2 copies every form field into the activity's shared caloryLog, builds its timestamp, then
 * either updates the existing log or fills goal values and hands a new log to a coroutine before
 * finishing the screen. Any other type opens the label scanner for purchasers and the yearly offer
 * screen for everyone else.
 */
package app.activity;

import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.billing.AppConstants;
import app.billing.BillingUtils;
import app.billing.FatSecretUtils;
import app.billing.MacroUtils;
import app.billing.PendingState;
import app.billing.PlanRegistry;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.activity.food.ScanLabelActivity;
import com.ralvotia.calory.activity.plates.AddManualNoteLogActivity;
import com.ralvotia.calory.model.caloryLog.CaloryLog;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;

import text.StringConcat;

import app.analytics2.ScanNutritionEvent;
import app.analytics2.ScanNutritionFunnel;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import app.coroutines.CoroutineUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.data.CaloryLogDb;
import app.data.MacroDao;
import app.data.SharedInstances;

import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;

import kotlin.jvm.internal.Intrinsics;

import unnamed.MacroType;

public final class ManualNoteClickListener implements android.view.View.OnClickListener {
   /**
    * Selects the branch in onClick: 0 date, 1 time, 2 save, and any other value scan.
    */
   public final int clickType;
   /**
    * Owning screen; the listener reads its inputs and mutates its caloryLog, intent and result
    * directly.
    */
   public final AddManualNoteLogActivity activity;

   /**
    * Nothing is validated here, so a clickType outside 0 to 2 silently becomes a scan button.
    */
   public ManualNoteClickListener(AddManualNoteLogActivity activity, int clickType) {
      this.clickType = clickType;
      this.activity = activity;
   }

   /**
    * Each branch returns or ends the switch on its own, so at most one action runs per tap.
    */
   @Override
   public final void onClick(View view) {
      String selectedDate;
      // 0: pick date, 1: pick time, 2: save the log, otherwise: scan a nutrition label
      switch(this.clickType) {
      case 0:
         AddManualNoteLogActivity dateActivity = this.activity;
         selectedDate = dateActivity.isoDate;
         // The current isoDate is passed so the picker can open on the date already chosen.
         dateActivity.showDatePicker(selectedDate, dateActivity, false);
         return;
      case 1:
         AddManualNoteLogActivity timeActivity = this.activity;
         CustomeTextView timeText = timeActivity.timeText;
         if (timeText == null) {
            // Kotlin's helper throws UninitializedPropertyAccessException, so the picker never
            // opens on an unbound time view; the throw null after it is not reached.
            Intrinsics.throwUninitializedPropertyAccessException("txt_time");
            throw null;
         }

         timeActivity.showTimePicker(timeText);
         return;
      case 2:
         AddManualNoteLogActivity logActivity = this.activity;
         CaloryApplication application = logActivity.caloryApplication;
         // Macros are loaded up front but used only when a new log's goal values are filled in.
         ArrayList macros = MacroDao.getAllMacros(application);
         // The flag is cleared before any field is read and checked again further down; the save
         // path runs only if it has become true again by that check.
         PendingState.isPending = false;
         CaloryLog caloryLog = logActivity.caloryLog;
         caloryLog.setFood_name(CaloryUtils.getLabelText(logActivity.nameInput));
         caloryLog = logActivity.caloryLog;
         // Only calories pass through toKcal; every other nutrient is stored exactly as parsed
         // from its input.
         caloryLog.setField_energy(CaloryUtils.toKcal(CaloryUtils.parseAmountInput(logActivity.calorieInput)));
         caloryLog = logActivity.caloryLog;
         caloryLog.setField_fat(CaloryUtils.parseAmountInput(logActivity.fatInput));
         caloryLog = logActivity.caloryLog;
         caloryLog.setField_carbs(CaloryUtils.parseAmountInput(logActivity.carbsInput));
         caloryLog = logActivity.caloryLog;
         caloryLog.setField_protein(CaloryUtils.parseAmountInput(logActivity.proteinInput));
         caloryLog = logActivity.caloryLog;
         caloryLog.setField_sodium(CaloryUtils.parseAmountInput(logActivity.sodiumInput));
         caloryLog = logActivity.caloryLog;
         caloryLog.setField_cholesterol(CaloryUtils.parseAmountInput(logActivity.cholesterolInput));
         caloryLog = logActivity.caloryLog;
         caloryLog.setField_fibre(CaloryUtils.parseAmountInput(logActivity.fiberInput));
         caloryLog = logActivity.caloryLog;
         caloryLog.setField_sugar(CaloryUtils.parseAmountInput(logActivity.sugarInput));
         caloryLog = logActivity.caloryLog;
         caloryLog.setField_added_sugars(CaloryUtils.parseAmountInput(logActivity.addedSugarsInput));
         caloryLog = logActivity.caloryLog;
         caloryLog.setField_caffeine(CaloryUtils.parseAmountInput(logActivity.caffeineInput));
         caloryLog = logActivity.caloryLog;
         caloryLog.setField_fatty_acids_total_trans(CaloryUtils.parseAmountInput(logActivity.transFatInput));
         caloryLog = logActivity.caloryLog;
         caloryLog.setField_fatty_acids_saturated(CaloryUtils.parseAmountInput(logActivity.saturatedFatInput));
         caloryLog = logActivity.caloryLog;
         caloryLog.setField_fatty_acids_polyunsaturated(CaloryUtils.parseAmountInput(logActivity.polyunsaturatedFatInput));
         caloryLog = logActivity.caloryLog;
         caloryLog.setField_fatty_acids_monounsaturated(CaloryUtils.parseAmountInput(logActivity.monounsaturatedFatInput));
         caloryLog = logActivity.caloryLog;
         caloryLog.setField_potassium(CaloryUtils.parseAmountInput(logActivity.potassiumInput));
         caloryLog = logActivity.caloryLog;
         caloryLog.setField_vitaminA(CaloryUtils.parseAmountInput(logActivity.vitaminAInput));
         caloryLog = logActivity.caloryLog;
         caloryLog.setField_vitaminC(CaloryUtils.parseAmountInput(logActivity.vitaminCInput));
         caloryLog = logActivity.caloryLog;
         caloryLog.setField_calcium(CaloryUtils.parseAmountInput(logActivity.calciumInput));
         caloryLog = logActivity.caloryLog;
         caloryLog.setField_iron(CaloryUtils.parseAmountInput(logActivity.ironInput));
         caloryLog = logActivity.caloryLog;
         caloryLog.setField_vitaminD(CaloryUtils.parseAmountInput(logActivity.vitaminDInput));
         // Water is stored as entered only for unit type 2, otherwise it is converted
         if (FatSecretUtils.getStoredInt() == 2) {
            caloryLog = logActivity.caloryLog;
            caloryLog.setField_water(CaloryUtils.parseAmountInput(logActivity.waterInput));
         } else {
            caloryLog = logActivity.caloryLog;
            // The stored unit code is passed along with the amount, so the conversion depends on
            // the user's saved unit setting.
            caloryLog.setField_water(FatSecretUtils.convertVolume(FatSecretUtils.getStoredInt(), CaloryUtils.parseAmountInput(logActivity.waterInput)));
         }

         caloryLog = logActivity.caloryLog;
         caloryLog.setNote(CaloryUtils.getLabelText(logActivity.noteInput));
         selectedDate = logActivity.isoDate;
         AppCompatTextView timeView = logActivity.timeText;
         if (timeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt_time");
            throw null;
         }

         String time;
         // The time view shows the device's clock style, so 12-hour text is normalised before it
         // is parsed.
         if (DateFormat.is24HourFormat(logActivity)) {
            time = timeView.getText().toString();
         } else {
            time = CaloryUtils.convertTo24Hour(timeView.getText().toString());
         }

         // The parse string is the date, a space, the time and ":00"; for example a time of
         // "14:30" makes the string end in " 14:30:00".
         Date logDate = CaloryUtils.parseDateTime(StringConcat.format(selectedDate, " ", time, ":00"));
         caloryLog = logActivity.caloryLog;
         // Date.toString() writes the default Java form in the device time zone, not the string
         // that was parsed.
         String timestamp = logDate.toString();
         caloryLog.setTimestamp(timestamp);
         // An isoDate of "0" stands for no chosen date, so today's date string is stored instead.
         if (Intrinsics.areEqual(logActivity.isoDate, "0")) {
            caloryLog = logActivity.caloryLog;
            caloryLog.setDtString(CaloryUtils.getCurrentDateString());
         } else {
            caloryLog = logActivity.caloryLog;
            caloryLog.setDtString(logActivity.isoDate);
         }

         caloryLog = logActivity.caloryLog;
         // The meal category comes from the shared PendingState counter, not from this screen.
         caloryLog.setMealCategory(PendingState.pendingCount);
         caloryLog = logActivity.caloryLog;
         caloryLog.setLastUpdatedDate(CaloryUtils.getCurrentDateTimeString());
         caloryLog = logActivity.caloryLog;
         // Food type 2 and an ndbno of "0" mark the log as manually entered rather than taken from
         // a food database.
         caloryLog.setFoodType(2);
         caloryLog = logActivity.caloryLog;
         caloryLog.setNdbno("0");
         caloryLog = logActivity.caloryLog;
         // The month is derived from the parsed log time, so it follows the chosen date rather
         // than today.
         caloryLog.setDtMonth(CaloryUtils.getMonthOfTime(logDate.getTime()));
         if (PendingState.isPending) {
            CaloryApplication logApplication;
            // An update keeps the log's existing unique ID; only new logs get a fresh UUID below.
            if (logActivity.isUpdate) {
               CaloryLogDb logDb = SharedInstances.store;
               logApplication = logActivity.caloryApplication;
               caloryLog = logActivity.caloryLog;
               // The sync flags are reset so the changed log is sent again, marked as an update.
               caloryLog.setCloudKitSync(false);
               caloryLog.setCloudKitUpdate(true);
               caloryLog.setHealthKitSync(false);
               // A manual log is given a fixed single serving with no plate link, replacing any
               // serving data it held before.
               caloryLog.setServingSize("Manual");
               caloryLog.setServingSize_eqv(1.0D);
               caloryLog.setServingSize_eunit("g");
               caloryLog.setServingSize_qty(1.0D);
               caloryLog.setPlate_uniqueId("");
               caloryLog.setUsedQuantity(1.0D);
               logDb.postLog(caloryLog, logApplication, caloryLog.getUniqueId(), false);
               String historyAction = AppConstants.historyChangeAction;
               // Replacing the activity's intent makes the later broadcast carry the
               // history-change action instead of the launching intent.
               logActivity.setIntent(new Intent(historyAction));
            } else {
               logApplication = logActivity.caloryApplication;
               caloryLog = logActivity.caloryLog;
               // Goal values are copied into the new log from the current macro settings, so they
               // record the goals in force when it was saved.
               caloryLog.setGoalValue(AppStore.getSuggestedGoal(logApplication));
               caloryLog.setGoalValueCaffeine(MacroUtils.getMacroGoal(macros, MacroType.caffeine));
               caloryLog.setGoalValueCalcium(MacroUtils.getMacroGoal(macros, MacroType.Calcium));
               caloryLog.setGoalValueCarbs(MacroUtils.getMacroGoal(macros, MacroType.carbohydrates));
               caloryLog.setGoalValueFat(MacroUtils.getMacroGoal(macros, MacroType.fat));
               caloryLog.setGoalValueCholesterol(MacroUtils.getMacroGoal(macros, MacroType.cholesterol));
               caloryLog.setGoalValueFiber(MacroUtils.getMacroGoal(macros, MacroType.fiber));
               caloryLog.setGoalValueIron(MacroUtils.getMacroGoal(macros, MacroType.iron));
               caloryLog.setGoalValueNetCarbs(MacroUtils.getMacroGoal(macros, MacroType.netCarbohydrates));
               caloryLog.setGoalValuePotassium(MacroUtils.getMacroGoal(macros, MacroType.potassium));
               caloryLog.setGoalValueProteins(MacroUtils.getMacroGoal(macros, MacroType.proteins));
               caloryLog.setGoalValueSodium(MacroUtils.getMacroGoal(macros, MacroType.sodium));
               caloryLog.setGoalValueSugar(MacroUtils.getMacroGoal(macros, MacroType.sugar));
               caloryLog.setGoalValueVitaminC(MacroUtils.getMacroGoal(macros, MacroType.VitaminC));
               caloryLog.setGoalValueVitaminD(MacroUtils.getMacroGoal(macros, MacroType.VitaminD));
               caloryLog.setGoalValueWater(MacroUtils.getMacroGoal(macros, MacroType.water));
               // A new random UUID is assigned on every save of a new log.
               String uniqueId = UUID.randomUUID().toString();
               caloryLog.setUniqueId(uniqueId);
               ArrayList uniqueIds = new ArrayList();
               caloryLog = logActivity.caloryLog;
               uniqueIds.add(caloryLog.getUniqueId());
               // The coroutine is given the activity and a one-element list holding the new log's
               // ID.
               CoroutineUtils.launch(logActivity, new ManualNoteLogLambda(logActivity, uniqueIds));
            }

            // Screens opened from recent foods get a result back instead of a broadcast.
            if (logActivity.isRecentFood) {
               // -1 is Activity.RESULT_OK.
               logActivity.setResult(-1);
               logActivity.finish();
            } else {
               logApplication = logActivity.caloryApplication;
               LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(logApplication);
               Intent resultIntent = logActivity.getIntent();
               // The broadcast reuses the activity's intent: the history-change intent after an
               // update, or the launching intent for a new log.
               broadcastManager.sendBroadcast(resultIntent);
               logActivity.finish();
            }
         } else {
            RelativeLayout topLayout = logActivity.topLayout;
            if (topLayout == null) {
               Intrinsics.throwUninitializedPropertyAccessException("relative_topLayout");
               throw null;
            }

            String message = logActivity.getString(R.string.str_please_enter_values);
            // When the flag stayed false nothing is saved and the screen stays open, showing a
            // please-enter-values message over the top layout.
            logActivity.runDelayedAction(topLayout, message);
         }

         return;
      default:
         AddManualNoteLogActivity scanActivity = this.activity;
         BillingUtils billingUtils = PlanRegistry.helper;
         CaloryApplication scanApplication = scanActivity.caloryApplication;
         // Label scanning is limited to users whose purchase check passes.
         if (BillingUtils.isPurchased(scanApplication)) {
            Intent scanIntent = new Intent(scanActivity, ScanLabelActivity.class);
            // The scan opens through the activity's result launcher so its result comes back to
            // this screen.
            scanActivity.resultLauncher.launch(scanIntent);
         } else {
            ScanNutritionEvent event = ScanNutritionEvent.scanNutrition_ManualScreen_Tap;
            // Non-purchasers are sent to the yearly offer screen with a fresh scan-nutrition
            // funnel instead of the scanner.
            BaseActivity.openYearlyOfferScreen(scanActivity, new ScanNutritionFunnel());
         }
      }

   }
}
