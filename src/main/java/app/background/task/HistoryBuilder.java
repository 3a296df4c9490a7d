/*
 * Builds the rows of one day's food history as a coroutine body and passes them to a callback.
 * invokeSuspend runs to the end without suspending. When FatSecretUtils.isMacroEnabled is true, it
 * first adds a water row, then one row per meal type that is active or has entries that day, each
 * with its logs, summed energy and macro text. Rows are appended to the list the caller supplied,
 * and that same list is handed to onResult. create and invoke follow the coroutine lambda
 * contract, copying the four captured values into a fresh instance for each run.
 */
package app.background.task;

import app.billing.AppConstants;
import app.billing.BillingUtils;
import app.billing.ConfigHolder;
import app.billing.FatSecretUtils;
import app.billing.PlanRegistry;
import app.calory.daily.HistoryDayDataModel;
import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.data.CaloryLogDb;
import app.data.MacroConstants;
import app.dialog.DialogTypeResolver;
import kotlin.jvm.internal.Intrinsics;

import com.ralvotia.calory.R;
import com.ralvotia.calory.model.caloryLog.CaloryLog;
import com.ralvotia.calory.model.history.HistoryDayRow;
import com.ralvotia.calory.model.mealtype.MealType;
import com.ralvotia.calory.utils.CaloryApplication;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.PreferenceKeys;

public final class HistoryBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CaloryApplication appData;
    public final String date;
    /**
     * The caller owns this list; the body only appends to it, so anything already in it stays
     * ahead of the new rows.
     */
    public final ArrayList rows;
    public final Function1 onResult;

    public HistoryBuilder(CaloryApplication caloryApplication, String date, ArrayList rows, Function1 onResult, Continuation continuation) {
        // Arity 2 matches invoke's two arguments, the coroutine scope and the completion
        // continuation.
        super(2, continuation);
        this.appData = caloryApplication;
        this.date = date;
        this.rows = rows;
        this.onResult = onResult;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; each run gets a new instance with the same appData, date,
        // list and callback, so runs started from one builder append to one shared list.
        return new HistoryBuilder(this.appData, this.date, this.rows, this.onResult, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is not used by the body; invoke runs invokeSuspend directly and returns Unit,
        // since the body has no suspension point.
        HistoryBuilder copy = (HistoryBuilder) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean hasEntries;
        String waterText;
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(result);
        CaloryUtils caloryUtils = MacroConstants.defaultSpec;
        CaloryApplication appData = this.appData;
        Intrinsics.checkNotNullParameter(appData, "appData");
        // The rows for meals follow the order in which loadMealTypes returns the meal types.
        ArrayList loadMealTypes = CaloryUtils.loadMealTypes(2, appData);
        FatSecretUtils defaults = ConfigHolder.defaults;
        boolean isMacroEnabled = FatSecretUtils.isMacroEnabled(appData);
        String date = this.date;
        ArrayList rows = this.rows;
        if (isMacroEnabled) {
            // The logs fetched with category 0 and the flag set have their water fields summed for
            // the water row.
            ArrayList waterLogs = CaloryLogDb.getLogsForMealOrDate(appData, 0, date, true);
            Iterator it = waterLogs.iterator();
            double totalWater = 0.0d;
            while (it.hasNext()) {
                totalWater += ((CaloryLog) it.next()).getField_water();
            }
            if (totalWater > 0.0d) {
                FatSecretUtils fatSecretUtils = ConfigHolder.defaults;
                int stored = FatSecretUtils.getStoredInt();
                DialogTypeResolver resolver = PreferenceKeys.resolver;
                // With stored setting 2, formatVolume's text is parsed as an int and regrouped by
                // formatNumber, so it must be a whole number or parseInt throws; any other setting
                // uses the text as is. Both append the unit label.
                if (stored == 2) {
                    CaloryUtils caloryUtils2 = AppConstants.formatter;
                    String formatNumber = CaloryUtils.formatNumber(Integer.parseInt(fatSecretUtils.formatVolume(totalWater)));
                    DialogTypeResolver resolver2 = PreferenceKeys.resolver;
                    int unitType = FatSecretUtils.getStoredInt();
                    resolver2.getClass();
                    waterText = com.google.android.gms.internal.ads.a_2.g(formatNumber, DialogTypeResolver.unitLabel(unitType));
                } else {
                    String formatVolume = fatSecretUtils.formatVolume(totalWater);
                    DialogTypeResolver resolver2 = PreferenceKeys.resolver;
                    int unitType = FatSecretUtils.getStoredInt();
                    resolver2.getClass();
                    waterText = com.google.android.gms.internal.ads.a_2.g(formatVolume, DialogTypeResolver.unitLabel(unitType));
                }
            } else {
                waterText = "";
            }
            if (waterLogs.size() > 0) {
                CaloryApplication caloryApplication = CaloryApplication.instance;
                CaloryApplication appInstance = FatSecretUtils.getAppInstance();
                BillingUtils billingUtils = PlanRegistry.helper;
                hasEntries = !BillingUtils.isPurchased(appInstance);
            } else {
                hasEntries = false;
            }
            CaloryUtils caloryUtils3 = AppConstants.formatter;
            String resourceString = CaloryUtils.getResourceString(R.string.str_water);
            // The water row is added even when there are no water logs, with empty water text, and
            // it comes before every meal row.
            rows.add(new HistoryDayDataModel(new HistoryDayRow(resourceString, 0, true, 3, "", waterText, ""), waterLogs));
        } else {
            hasEntries = false;
        }
        Iterator it2 = loadMealTypes.iterator();
        while (it2.hasNext()) {
            MealType mealType = (MealType) it2.next();
            Integer meal_category = mealType.getMeal_category();
            // checkNotNull throws NullPointerException if a meal type lacks its category, active
            // flag, title or unique id, ending the build before onResult is called.
            Intrinsics.checkNotNull(meal_category);
            ArrayList mealLogs = CaloryLogDb.getLogsForMealOrDate(appData, meal_category, date, false);
            Boolean mael_isActive = mealType.getMael_isActive();
            Intrinsics.checkNotNull(mael_isActive);
            // Inactive meals still get a row when they hold entries that day; active meals get one
            // even when empty.
            if (mael_isActive.booleanValue() || mealLogs.size() > 0) {
                String energyText;
                // The energy text is the sum of the logs' energy, formatted and followed by the
                // calorie unit; an empty meal has no energy text.
                if (mealLogs.size() > 0) {
                    CaloryUtils caloryUtils4 = AppConstants.formatter;
                    ArrayList energies = new ArrayList(CollectionsKt.collectionSizeOrDefault(mealLogs, 10));
                    Iterator it3 = mealLogs.iterator();
                    while (it3.hasNext()) {
                        double field_energy = ((CaloryLog) it3.next()).getField_energy();
                        energies.add(new Double(field_energy));
                    }
                    energyText = com.google.android.gms.internal.ads.a_2.g(CaloryUtils.formatEnergy(CollectionsKt.sumOfDouble(energies), appData, true), AppStore.getCalorieUnit(appData));
                } else {
                    energyText = "";
                }
                String macroText = "";
                // Macro text needs macro tracking on and at least one log; fat, carbs and protein
                // are summed separately and formatted without units.
                if (AppStore.isMacroTrackingEnabled(appData) && mealLogs.size() > 0) {
                    Iterator it4 = mealLogs.iterator();
                    double totalFat = 0.0d;
                    while (it4.hasNext()) {
                        totalFat += ((CaloryLog) it4.next()).getField_fat();
                    }
                    Iterator it5 = mealLogs.iterator();
                    double totalCarbs = 0.0d;
                    while (it5.hasNext()) {
                        totalCarbs += ((CaloryLog) it5.next()).getField_carbs();
                    }
                    Iterator it6 = mealLogs.iterator();
                    double totalProtein = 0.0d;
                    while (it6.hasNext()) {
                        totalProtein += ((CaloryLog) it6.next()).getField_protein();
                    }
                    macroText = FoodLogFormatter.macroSummary(totalFat, totalCarbs, totalProtein, false);
                }
                if (!hasEntries && mealLogs.size() > 0) {
                    hasEntries = true;
                }
                String meal_title = mealType.getMeal_title();
                Intrinsics.checkNotNull(meal_title);
                Integer meal_category2 = mealType.getMeal_category();
                Intrinsics.checkNotNull(meal_category2);
                int intValue = meal_category2.intValue();
                Boolean mael_isActive2 = mealType.getMael_isActive();
                Intrinsics.checkNotNull(mael_isActive2);
                boolean booleanValue = mael_isActive2.booleanValue();
                String meal_uniqueId = mealType.getMeal_uniqueId();
                Intrinsics.checkNotNull(meal_uniqueId);
                rows.add(new HistoryDayDataModel(new HistoryDayRow(meal_title, intValue, booleanValue, 1, meal_uniqueId, energyText, macroText), mealLogs));
            }
        }
        // The callback receives the same list object that was passed in, now holding the new rows,
        // and runs synchronously on the thread executing this body.
        this.onResult.invoke(rows);
        return Unit.INSTANCE;
    }
}
