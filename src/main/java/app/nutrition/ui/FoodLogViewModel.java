/*
 * Holds the screen state for logging one food: Compose states for dialog flags, date, time,
 * quantity text, custom grams and the chosen weight index, plus the food's basic info and its
 * weight, meal type and nutrition lists. Getters derive the name, brand, photo and action label
 * from that info, and fall back to empty text, the log label or null when no food is set. Picking
 * a weight stores its index and launches a background job. Saving reads the quantity, weight, meal
 * index, date and time back out of those states, builds a FoodModel and writes it through the
 * shared log store. The food info and the lists must be filled before a save or a weight pick,
 * because those paths dereference and index into them.
 */
package app.nutrition.ui;

import dispatchers.CoroutineDispatchers;

import android.content.Context;
import android.os.Build;
import android.text.format.DateFormat;

import androidx.camera.extensions.internal.sessionprocessor.d_2;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.lifecycle.ViewModel;

import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;
import app.billing.AppConstants;
import app.billing.DateHelper;
import app.billing.DefaultValues;
import app.data.CaloryLogDb;
import app.data.SharedInstances;
import app.flow.SnapshotPolicy;
import strings.StringTrimmer;
import sources.FoodSourceMapper;
import unnamed.CaloryUnit;
import unnamed.FoodSourceHolder;
import unnamed.FoodDetailType;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.model.databasemodel.NutritionWeight;
import com.ralvotia.calory.model.foodmodel.FoodBasicInfo;
import com.ralvotia.calory.model.foodmodel.FoodModel;
import com.ralvotia.calory.model.mealtype.MealType;
import com.ralvotia.calory.model.plate.PlateModel;
import com.ralvotia.calory.utils.CaloryApplication;

import kotlinx.coroutines.flow.MutableStateFlow;
import flows.StateFlowFactory;

import state.ComposeStateFactory;
import kotlin.collections.ArraysKt;
import text.StringConcat;
import coroutines.CoroutineLauncher;
import states.SnapshotStates;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class FoodLogViewModel extends ViewModel {

    /**
     * Backing flag for isSaving and setSaving.
     */
    public boolean isModified;

    /**
     * Weight that getSelectedWeight uses instead of the list entry when the source code is 8 and
     * an index is chosen; null means the list entry is used.
     */
    public NutritionWeight presetWeight;

    /**
     * Null until the food is set. Most getters check for that, but getEntryType dereferences it
     * directly, and getFoodSourceCode throws a NullPointerException when it or its source type is
     * null.
     */
    public FoodBasicInfo foodInfo;

    public FoodModel foodModel;

    /**
     * Backing value for getServingGrams and setServingGrams.
     */
    public double servingAmount;

    public final CaloryApplication appData;

    /**
     * Exposed as getIsDialogOpen.
     */
    public final ParcelableSnapshotMutableState showMealTypeDialog;

    /**
     * Exposed as getShowWeightPicker.
     */
    public final ParcelableSnapshotMutableState showServingDialog;

    /**
     * Exposed as getIsSaveEnabled.
     */
    public final ParcelableSnapshotMutableState showDatePicker;

    public final ParcelableSnapshotMutableState showTimePicker;

    /** The food's action menu shows (log, add to my foods, upgrade). */
    public final MutableState showMenu;

    public final MutableState isLoading;

    /**
     * Fixed quantity choices as text; each one parses the way getQuantity parses the field, e.g.
     * "0.75" gives 0.75.
     */
    public final List quantityOptions;

    public final List gramOptions;

    /**
     * Starts as the two localized labels built in the constructor; setActionLabels replaces the
     * whole list.
     */
    public List actionOptions;

    /**
     * Date text that saveFoodLog puts in front of the time on the serving path and passes on as
     * the raw date string in both branches.
     */
    public final ParcelableSnapshotMutableState dateState;

    /**
     * Raw time text that formatTime reshapes for the device's 12- or 24-hour setting before a
     * save.
     */
    public final MutableState timeState;

    /**
     * Quantity text parsed by getQuantity; it starts at "1.0", so an untouched field gives a
     * quantity of 1.0.
     */
    public final ParcelableSnapshotMutableState quantityState;

    /**
     * The exact text "0.0" marks that no custom grams were entered: while the field holds it,
     * getSelectedWeight keeps the weight's own gram value.
     */
    public final ParcelableSnapshotMutableState customGramState;

    public final ParcelableSnapshotMutableState displayAmountState;

    public final ParcelableSnapshotMutableState inputState;

    /**
     * Index into weights; -1 means nothing is chosen, and getSelectedWeight then returns null.
     */
    public final ParcelableSnapshotMutableState selectedWeightIndex;

    public final MutableStateFlow itemsFlow;

    public ArrayList pendingItems;

    public ArrayList loadedItems;

    public ArrayList extraItems;

    /**
     * Index into mealTypes used by saveFoodLog; it has to stay inside the list's range or the save
     * throws.
     */
    public final MutableIntState selectedMealIndex;

    /**
     * If this list is empty, saveFoodLog fails its meal-type null check.
     */
    public ArrayList<MealType> mealTypes;

    /**
     * Passed to PlateModel when the food model is built; exposed as getPlateFoods.
     */
    public ArrayList nutritionItems;

    /**
     * Weight choices indexed by selectedWeightIndex; replacing the list through setWeightOptions
     * does not reset that index.
     */
    public ArrayList weights;

    /**
     * Requires a non-null application, which later supplies resources and the stored calorie unit
     * and is passed to the log store. Every flag starts false, and the text fields start at the
     * defaults that getQuantity and getSelectedWeight test for.
     */
    public FoodLogViewModel(CaloryApplication appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        this.appData = appData;
        Boolean bool = Boolean.FALSE;
        SnapshotPolicy snapshotPolicy = SnapshotPolicy.neverEqual;
        this.showMealTypeDialog = ComposeStateFactory.createState(bool, snapshotPolicy);
        this.showServingDialog = ComposeStateFactory.createState(bool, snapshotPolicy);
        this.showDatePicker = ComposeStateFactory.createState(bool, snapshotPolicy);
        this.showTimePicker = ComposeStateFactory.createState(bool, snapshotPolicy);
        this.showMenu = ComposeStateFactory.createState(bool, snapshotPolicy);
        this.isLoading = ComposeStateFactory.createState(bool, snapshotPolicy);
        this.quantityOptions = ArraysKt.toList(new String[]{"0.25", "0.5", "0.75", "1.0", "1.5", "2.0"});
        this.gramOptions = ArraysKt.toList(new String[]{"50", "75", "100", "150", "200"});
        CaloryUtils caloryUtils = AppConstants.formatter;
        // The labels are resolved from resources once, here, so they only change again when
        // setActionLabels runs or a new view model is built.
        this.actionOptions = ArraysKt.toList(new String[]{CaloryUtils.getResourceString(R.string.str_log_food), CaloryUtils.getResourceString(R.string.str_add_to_my_foods)});
        this.dateState = ComposeStateFactory.createState("", snapshotPolicy);
        this.timeState = ComposeStateFactory.createState("", snapshotPolicy);
        this.quantityState = ComposeStateFactory.createState("1.0", snapshotPolicy);
        this.customGramState = ComposeStateFactory.createState("0.0", snapshotPolicy);
        this.displayAmountState = ComposeStateFactory.createState("0", snapshotPolicy);
        this.inputState = ComposeStateFactory.createState("", snapshotPolicy);
        this.selectedWeightIndex = ComposeStateFactory.createState(-1, snapshotPolicy);
        ComposeStateFactory.createDefaultState(bool);
        this.itemsFlow = StateFlowFactory.create(new ArrayList());
        this.pendingItems = new ArrayList();
        this.loadedItems = new ArrayList();
        this.extraItems = new ArrayList();
        this.selectedMealIndex = SnapshotStates.createIntState(0);
        this.mealTypes = new ArrayList();
        this.nutritionItems = new ArrayList();
        this.weights = new ArrayList();
    }

    /**
     * Static helper that reads the energy from the model it is given, not from this view model's
     * food; the view model only supplies the stored calorie unit.
     */
    public static final String getEnergyText(FoodLogViewModel foodLogViewModel, FoodModel foodModel) {
        foodLogViewModel.getClass();
        double field_energy = foodModel.getField_energy();
        // When the stored unit equals the kj value, the energy is divided by 4.184 before
        // formatting, e.g. 418.4 becomes 100.0; any other unit, or none, leaves the value
        // unchanged.
        if (Intrinsics.areEqual(AppStore.getCalorieUnit(foodLogViewModel.appData), CaloryUnit.kj.value)) {
            int defaultValue = DefaultValues.defaultValue;
            field_energy /= 4.184d;
        }
        CaloryUtils caloryUtils = AppConstants.formatter;
        return CaloryUtils.formatCalorieValue(field_energy, false);
    }

    /**
     * Writes one log entry built from the current states. Nothing here catches exceptions, so a
     * missing food, serving id or meal type, an out-of-range meal index, or quantity text that
     * can't be parsed all reach the caller.
     */
    public static final void saveFoodLog(FoodLogViewModel foodLogViewModel, boolean isServingLog, BaseActivity baseActivity) {
        // Built first, so both branches log the quantity and weight as they stand at call time; a
        // null selected weight is passed on unchanged.
        FoodModel foodModel = foodLogViewModel.buildFoodModel();
        CaloryLogDb caloryLogDb = SharedInstances.store;
        MealType mealType = null;
        // The serving branch stamps the entry with the picked date and time; the other branch uses
        // the current date-time instead.
        if (isServingLog) {
            int foodSourceCode = foodLogViewModel.getFoodSourceCode();
            FoodSourceMapper sourceMapper = FoodSourceHolder.types;
            // For source code 6, vitamin D on the built model is divided by 1000, e.g. 2000.0
            // becomes 2.0; the other branch repeats the same step.
            if (foodSourceCode == 6) {
                int defaultValue = DefaultValues.defaultValue;
                foodModel.setField_vitaminD(foodModel.getField_vitaminD() / ((double) 1000));
            }
            FoodBasicInfo foodBasicInfo = foodLogViewModel.foodInfo;
            String servingId = foodBasicInfo != null ? foodBasicInfo.getServingId() : null;
            // Throws a NullPointerException when the food is unset or has no serving id.
            Intrinsics.checkNotNull(servingId);
            // Only emptiness is checked here; the selected index is not range-checked, so a stale
            // index throws IndexOutOfBoundsException.
            if (foodLogViewModel.mealTypes.size() > 0) {
                mealType = (MealType) foodLogViewModel.mealTypes.get(foodLogViewModel.selectedMealIndex.getIntValue());
            }
            Intrinsics.checkNotNull(mealType);
            CaloryApplication caloryApplication = foodLogViewModel.appData;
            String date = (String) foodLogViewModel.dateState.getValue();
            String time = foodLogViewModel.formatTime(baseActivity);
            // The stored date-time is parsed in 24-hour form.
            if (!DateFormat.is24HourFormat(baseActivity)) {
                CaloryUtils dateHelper = DateHelper.dateHelper;
                time = CaloryUtils.to24HourTime(time);
            }
            // The seconds are appended here before parsing, e.g. a date text D and a time of 14:30
            // give "D 14:30:00".
            String dateTime = StringConcat.concat(date, " ", time, ":00");
            CaloryUtils dateHelper2 = DateHelper.dateHelper;
            // The date goes in twice, once parsed with the time and once as raw text, and the
            // current date-time string goes last.
            caloryLogDb.createLogFromFood(servingId, foodModel, mealType, caloryApplication, CaloryUtils.parseDateTime(dateTime), (String) foodLogViewModel.dateState.getValue(), CaloryUtils.getCurrentDateTimeString());
            return;
        }
        int foodSourceCode2 = foodLogViewModel.getFoodSourceCode();
        FoodSourceMapper sourceMapper2 = FoodSourceHolder.types;
        if (foodSourceCode2 == 6) {
            int defaultValue2 = DefaultValues.defaultValue;
            foodModel.setField_vitaminD(foodModel.getField_vitaminD() / ((double) 1000));
        }
        if (foodLogViewModel.mealTypes.size() > 0) {
            mealType = (MealType) foodLogViewModel.mealTypes.get(foodLogViewModel.selectedMealIndex.getIntValue());
        }
        Intrinsics.checkNotNull(mealType);
        CaloryApplication caloryApplication2 = foodLogViewModel.appData;
        CaloryUtils dateHelper3 = DateHelper.dateHelper;
        // Unlike the serving path, this is a static call and no serving id is passed.
        CaloryLogDb.logFood(foodModel, mealType, caloryApplication2, CaloryUtils.parseDateTime(CaloryUtils.getCurrentDateTimeString()), (String) foodLogViewModel.dateState.getValue(), CaloryUtils.getCurrentDateTimeString());
    }

    /**
     * Empty text when the food or its brand is unset.
     */
    public final String getBrandName() {
        String brandName;
        FoodBasicInfo foodBasicInfo = this.foodInfo;
        return (foodBasicInfo == null || (brandName = foodBasicInfo.getBrandName()) == null) ? "" : brandName;
    }

    /**
     * Picks the button label from the ordinal of the food's detail type, so reordering that enum's
     * constants changes which label each type gets; with no food set, the log label is shown.
     */
    public final String getActionText() {
        FoodBasicInfo foodBasicInfo = this.foodInfo;
        if (foodBasicInfo == null) {
            CaloryUtils caloryUtils = AppConstants.formatter;
            return CaloryUtils.getResourceString(R.string.str_log);
        }
        switch (foodBasicInfo.getFoodDetailType().ordinal()) {
            case 0:
            case 1:
            case 2:
                int foodSourceCode = getFoodSourceCode();
                FoodSourceMapper sourceMapper = FoodSourceHolder.types;
                // Source code 8 hides the label for ordinals 0 to 2 by returning empty text.
                if (foodSourceCode == 8) {
                    return "";
                }
                CaloryUtils caloryUtils2 = AppConstants.formatter;
                return CaloryUtils.getResourceString(R.string.str_log);
            case 3:
                CaloryUtils caloryUtils3 = AppConstants.formatter;
                return CaloryUtils.getResourceString(R.string.str_add);
            case 4:
            case 5:
            case 6:
                CaloryUtils caloryUtils4 = AppConstants.formatter;
                return CaloryUtils.getResourceString(R.string.str_btn_update);
            default:
                return "";
        }
    }

    /**
     * Requires a non-null activity, whose 24-hour setting decides the output form of the stored
     * time text.
     */
    public final String formatTime(BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        CaloryUtils caloryUtils = DateHelper.dateHelper;
        boolean is24HourFormat = DateFormat.is24HourFormat(baseActivity);
        return CaloryUtils.formatTime((String) this.timeState.getValue(), is24HourFormat);
    }

    public final String getDisplayAmount() {
        return (String) this.displayAmountState.getValue();
    }

    /**
     * Returns an Object: the photo string itself for source code 6, a drawable resource id as an
     * Integer otherwise, or null when the food or its photo is unset or empty. Callers must handle
     * all three cases.
     */
    public final Object getPhoto() {
        String photo;
        FoodBasicInfo foodBasicInfo = this.foodInfo;
        Integer identifier = null;
        if (foodBasicInfo != null) {
            photo = foodBasicInfo.getPhoto();
        } else {
            photo = null;
        }
        if (photo != null && photo.length() != 0) {
            int foodSourceCode = getFoodSourceCode();
            FoodSourceMapper sourceMapper = FoodSourceHolder.types;
            if (foodSourceCode == 6) {
                return photo;
            }
            // On API 28 and up, the "_large" drawable is looked up, e.g. photo "apple" resolves
            // "apple_large"; getIdentifier gives 0 when no such drawable exists, and that 0 is
            // returned.
            if (Build.VERSION.SDK_INT >= 28) {
                Context context = this.appData;
                return Integer.valueOf(context.getResources().getIdentifier(photo.concat("_large"), "drawable", context.getPackageName()));
            }
            Context context2 = this.appData;
            return Integer.valueOf(context2.getResources().getIdentifier(photo, "drawable", context2.getPackageName()));
        }
        return identifier;
    }

    public final String getFoodName() {
        String foodName;
        FoodBasicInfo foodBasicInfo = this.foodInfo;
        return (foodBasicInfo == null || (foodName = foodBasicInfo.getFoodName()) == null) ? "" : foodName;
    }

    /**
     * The food's type as its basic info holds it, which the macros and nutrients sections hand their rows
     * (the nutrient row leaves out its x1000 step for type 6).
     */
    public final int getEntryType() {
        // Unlike getFoodSourceCode, this dereferences foodInfo without a check, so an unset food
        // throws before the null check on the type.
        Integer type = this.foodInfo.getFoodSourceType();
        Intrinsics.checkNotNull(type);
        return type.intValue();
    }

    /**
     * Maps the food's raw source type through FoodSourceMapper; the codes this class compares
     * against (6 and 8) are results of this mapping, not raw types.
     */
    public final int getFoodSourceCode() {
        FoodSourceMapper sourceMapper = FoodSourceHolder.types;
        Integer num = null;
        FoodBasicInfo foodBasicInfo = this.foodInfo;
        if (foodBasicInfo != null) {
            num = foodBasicInfo.getFoodSourceType();
        }
        Intrinsics.checkNotNull(num);
        int intValue = num.intValue();
        sourceMapper.getClass();
        return FoodSourceMapper.toSourceCode(intValue);
    }

    /**
     * Falls back to empty text when no unit is stored.
     */
    public final String getCalorieUnit() {
        String calorieUnit = AppStore.getCalorieUnit(this.appData);
        return calorieUnit == null ? "" : calorieUnit;
    }

    /**
     * Combines foodInfo, the parsed quantity, the selected weight (which may be null) and
     * nutritionItems through PlateModel, starting from a fresh FoodModel.
     */
    public final FoodModel buildFoodModel() {
        return PlateModel.Companion.getFoodModel(this.foodInfo, getQuantity(), getSelectedWeight(), this.nutritionItems, this.appData, new FoodModel());
    }

    /**
     * Trimmed text that is empty or a lone dot counts as 1.0; otherwise " 1.5 " gives 1.5, and
     * non-numeric text throws NumberFormatException.
     */
    public final double getQuantity() {
        String quantity = StringTrimmer.trim((String) this.quantityState.getValue()).toString();
        if (quantity.length() <= 0 || Intrinsics.areEqual(quantity, ".")) {
            return 1.0d;
        }
        return Double.parseDouble(quantity);
    }

    /**
     * Resolves the chosen weight, or returns null when nothing is chosen or anything fails. Every
     * exception in the body, including the final null check and an out-of-range index, is caught
     * and turned into null.
     */
    public final NutritionWeight getSelectedWeight() {
        NutritionWeight nutritionWeight;
        Double gm_weight;
        try {
            ParcelableSnapshotMutableState parcelableSnapshotMutableState = this.selectedWeightIndex;
            boolean isCustomGram = true;
            if (((Number) parcelableSnapshotMutableState.getValue()).intValue() != -1) {
                FoodSourceMapper sourceMapper = FoodSourceHolder.types;
                // For source code 8, a set presetWeight is used instead of the list entry.
                if (8 == getFoodSourceCode()) {
                    nutritionWeight = this.presetWeight;
                    if (nutritionWeight == null) {
                        nutritionWeight = (NutritionWeight) this.weights.get(((Number) parcelableSnapshotMutableState.getValue()).intValue());
                    }
                } else {
                    nutritionWeight = (NutritionWeight) this.weights.get(((Number) parcelableSnapshotMutableState.getValue()).intValue());
                }
            } else {
                nutritionWeight = null;
            }
            if (nutritionWeight == null || !nutritionWeight.isCustomGram()) {
                isCustomGram = false;
            }
            if (isCustomGram) {
                gm_weight = nutritionWeight.getGm_weight();
                ParcelableSnapshotMutableState parcelableSnapshotMutableState2 = this.customGramState;
                // Only the exact text "0.0" keeps the original grams, so "0" or "120" is handed to
                // parseWeight, and its result replaces gm_weight in the copy.
                if (!Intrinsics.areEqual(parcelableSnapshotMutableState2.getValue(), "0.0")) {
                    CaloryUtils caloryUtils = AppConstants.formatter;
                    gm_weight = CaloryUtils.parseWeight((String) parcelableSnapshotMutableState2.getValue());
                }
                // A new object is built, so the entry in weights keeps its own gram value.
                return new NutritionWeight(nutritionWeight.getNdbno(), nutritionWeight.getSequence(), nutritionWeight.getServingUnit(), nutritionWeight.getQty(), nutritionWeight.getLabel(), gm_weight, true);
            }
            Intrinsics.checkNotNull(nutritionWeight);
            return nutritionWeight;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Calls selectWeight with the current index, which writes the same value again and launches
     * the background job anew.
     */
    public final void reselectWeight() {
        selectWeight(((Number) this.selectedWeightIndex.getValue()).intValue());
    }

    /**
     * The index is written before the job is launched on the background dispatcher with this view
     * model. The index is not range-checked here; an invalid one only shows up later, as a null
     * from getSelectedWeight.
     */
    public final void selectWeight(int index) {
        this.selectedWeightIndex.setValue(index);
        CoroutineLauncher.launch(d_2.C(this), CoroutineDispatchers.background, null, new NutritionUpdateJob(this, null), 2);
    }

    // The names that the food detail screen and its Kotlin steps use for the state above.

    public final boolean isSaving() {
        return this.isModified;
    }

    public final void setSaving(boolean saving) {
        this.isModified = saving;
    }

    public final double getServingGrams() {
        return this.servingAmount;
    }

    public final void setServingGrams(double grams) {
        this.servingAmount = grams;
    }

    public final ArrayList<NutritionWeight> getWeightOptions() {
        return this.weights;
    }

    /**
     * Replaces the list without touching selectedWeightIndex, so the old index then points into
     * the new list.
     */
    public final void setWeightOptions(ArrayList<NutritionWeight> options) {
        this.weights = options;
    }

    public final ArrayList getPlateFoods() {
        return this.nutritionItems;
    }

    /**
     * Replaces the list that buildFoodModel passes to PlateModel.
     */
    public final void setPlateFoods(ArrayList foods) {
        this.nutritionItems = foods;
    }

    public final ArrayList getSavedFoods() {
        return this.pendingItems;
    }

    public final void setSavedFoods(ArrayList macros) {
        this.pendingItems = macros;
    }

    public final MutableState<String> getQuantityText() {
        return this.quantityState;
    }

    public final MutableState<String> getCustomGramText() {
        return this.customGramState;
    }

    public final MutableState<String> getDateText() {
        return this.dateState;
    }

    public final MutableState<String> getTimeText() {
        return this.timeState;
    }

    public final MutableState<Boolean> getShowWeightPicker() {
        return this.showServingDialog;
    }

    public final MutableState<Boolean> getIsDialogOpen() {
        return this.showMealTypeDialog;
    }

    /** The date picker's open flag, which the detail actions' last index (its dismiss) clears. */
    public final MutableState<Boolean> getIsSaveEnabled() {
        return this.showDatePicker;
    }

    public final List<String> getActionLabels() {
        return this.actionOptions;
    }

    public final void setActionLabels(List<String> labels) {
        this.actionOptions = labels;
    }

    /** Why the detail screen was opened, or null before the food is known. */
    public final FoodDetailType getFoodDetailType() {
        // Returns null when no food is set, unlike getEntryType, which throws.
        return this.foodInfo != null ? this.foodInfo.getFoodDetailType() : null;
    }

    public final double parseQuantity() {
        return getQuantity();
    }

    public final void saveFoodLog(boolean isServingLog, BaseActivity baseActivity) {
        saveFoodLog(this, isServingLog, baseActivity);
    }

    public static final String formatEnergy(FoodLogViewModel foodLogViewModel, FoodModel foodModel) {
        return getEnergyText(foodLogViewModel, foodModel);
    }

    /** Recomputes the values shown at the top for the current serving. */
    public final void refreshTopData() {
        reselectWeight();
    }
}
