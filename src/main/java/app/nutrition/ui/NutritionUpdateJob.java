/*
 * Recomputes what a food log screen shows for the currently selected serving weight, as a
 * coroutine body bound to one FoodLogViewModel. invokeSuspend builds a fresh FoodModel, has
 * PlateModel.Companion.getFoodModel fill it from the view model's food info, parsed quantity,
 * nutrition items and app data, then writes the formatted energy and a serving note into the view
 * model's state holders. It then walks the 34 nutrition field indices twice: once for the share of
 * daily value of micronutrients, once for macros and selected nutrients against the user's goal
 * where one applies. Both lists are sorted and stored back on the view model. When no weight is
 * selected, nothing is changed.
 */
package app.nutrition.ui;

import app.billing.GoalPreferences;
import app.tasks.NutritionComparator;
import com.ralvotia.calory.model.common.Nutrition;
import com.ralvotia.calory.model.databasemodel.NutritionProcessValue;
import com.ralvotia.calory.model.databasemodel.NutritionWeight;
import com.ralvotia.calory.model.foodmodel.FoodBasicInfo;
import com.ralvotia.calory.model.foodmodel.FoodModel;
import com.ralvotia.calory.model.macro.MacroObject;
import com.ralvotia.calory.model.plate.PlateModel;
import com.ralvotia.calory.utils.CaloryApplication;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.billing.AppConstants;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MacroType;
import kotlin.text.StringsKt;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A suspend lambda of arity two whose body never suspends, so one invoke call runs the whole
 * update synchronously on the caller's thread.
 */
public final class NutritionUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The view model that every step reads from and writes into; no state is kept on the job
     * itself.
     */
    public final FoodLogViewModel this$0;

    public NutritionUpdateJob(FoodLogViewModel foodLogViewModel, Continuation continuation) {
        // The arity passed here matches Function2, the scope plus continuation pair that invoke
        // receives.
        super(2, continuation);
        this.this$0 = foodLogViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; each new instance only needs the view model and the
        // continuation.
        return new NutritionUpdateJob(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creating a fresh instance per call keeps each run independent, and Unit is returned
        // since the body produces no value.
        NutritionUpdateJob job = (NutritionUpdateJob) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FoodLogViewModel viewModel = this.this$0;
        NutritionWeight weight = viewModel.getSelectedWeight();
        if (weight != null) {
            // A new FoodModel is made on every run, so values from an earlier serving never leak
            // into the new totals.
            viewModel.foodModel = new FoodModel();
            Double gmWeight = weight.getGm_weight();
            // The serving amount falls back to 0.0 when the weight has no gram value.
            viewModel.servingAmount = gmWeight != null ? gmWeight.doubleValue() : 0.0;
            FoodModel newFoodModel = viewModel.foodModel;
            if (newFoodModel != null) {
                // The flag is set on the base model before it is handed to getFoodModel, so the
                // computation sees it already marked.
                newFoodModel.setAddedSugarsMigrated(true);
            }
            PlateModel.Companion plateCompanion = PlateModel.Companion;
            FoodBasicInfo foodInfo = viewModel.foodInfo;
            double quantity = viewModel.parseQuantity();
            ArrayList plateFoods = viewModel.nutritionItems;
            CaloryApplication plateAppData = viewModel.appData;
            FoodModel baseFoodModel = viewModel.foodModel;
            Intrinsics.checkNotNull(baseFoodModel);
            FoodModel foodModel = plateCompanion.getFoodModel(foodInfo, quantity, weight, plateFoods, plateAppData, baseFoodModel);
            String energy = FoodLogViewModel.formatEnergy(viewModel, foodModel);
            // Double.parseDouble throws NumberFormatException if formatEnergy returns text that is
            // not a plain number.
            double energyValue = Double.parseDouble(energy);
            CaloryApplication appData = viewModel.appData;
            String formattedEnergy = helpers.AppUtils.formatEnergy(energyValue, appData, true);
            // A null formatted energy is shown as "0" rather than leaving the state unset.
            String servingsText = formattedEnergy == null ? "0" : formattedEnergy;
            viewModel.displayAmountState.setValue(servingsText);

            FoodBasicInfo currentFoodInfo = viewModel.foodInfo;
            Integer foodSourceType;
            if (currentFoodInfo != null) {
                foodSourceType = currentFoodInfo.getFoodSourceType();
            } else {
                foodSourceType = null;
            }
            // The note defaults to an empty string, which is what the source type 7 branch keeps
            // when the label is null.
            String noteText = "";
            if (foodSourceType != null && foodSourceType.intValue() == 7) {
                String label = weight.getLabel();
                if (label != null) {
                    noteText = label;
                }
            } else if (foodSourceType != null && foodSourceType.intValue() == 6) {
                String customLabel = weight.getLabel();
                Intrinsics.checkNotNull(customLabel);
                // The prefix checks are case sensitive because ignoreCase is false.
                boolean weightOnly = StringsKt.startsWith(customLabel, "Custom (gram):", false);
                if (!weightOnly) {
                    String valueLabel = weight.getLabel();
                    Intrinsics.checkNotNull(valueLabel);
                    weightOnly = StringsKt.startsWith(valueLabel, "Value per", false);
                }
                if (weightOnly) {
                    // Concatenation relies on the serving unit being a String; a weight of 100.0
                    // with unit "g" gives "100.0g", and a null weight prints "null".
                    noteText = weight.getGm_weight() + weight.getServingUnit();
                } else {
                    String label = weight.getLabel();
                    if (label != null) {
                        noteText = label;
                    }
                }
            } else if (foodSourceType == null || foodSourceType.intValue() != 6) {
                String customLabel = weight.getLabel();
                Intrinsics.checkNotNull(customLabel);
                boolean weightOnly = StringsKt.startsWith(customLabel, "Custom (gram):", false);
                if (!weightOnly) {
                    String valueLabel = weight.getLabel();
                    Intrinsics.checkNotNull(valueLabel);
                    weightOnly = StringsKt.startsWith(valueLabel, "Value per", false);
                }
                if (weightOnly) {
                    noteText = weight.getGm_weight() + weight.getServingUnit();
                } else {
                    noteText = weight.getLabel() + " " + weight.getGm_weight() + weight.getServingUnit();
                }
            } else {
                String label = weight.getLabel();
                if (label != null) {
                    noteText = label;
                }
            }
            viewModel.inputState.setValue(noteText);

            // Share of the daily value for each tracked micronutrient
            ArrayList<NutritionProcessValue> nutritionList = new ArrayList<>();
            // Each of the 34 indices maps to a field name, and only the fields matched below
            // contribute; the rest fall into the untracked branch.
            for (int i = 0; i < 34; i++) {
                Nutrition.Companion nutrition = Nutrition.Companion;
                String field = nutrition.nutritionFieldAtIndex(i);
                // The daily value is looked up before matching, so it is computed even for fields
                // that are then skipped.
                double dailyValue = nutrition.dailyValue(field, appData);
                double amount;
                boolean tracked = true;
                if (Intrinsics.areEqual(field, nutrition.getMagnesium())) {
                    amount = foodModel.getField_magnesium();
                } else if (Intrinsics.areEqual(field, nutrition.getPhosphorus())) {
                    amount = foodModel.getField_phosphorus();
                } else if (Intrinsics.areEqual(field, nutrition.getZinc())) {
                    amount = foodModel.getField_zinc();
                } else if (Intrinsics.areEqual(field, nutrition.getThiamin())) {
                    amount = foodModel.getField_thiamin();
                } else if (Intrinsics.areEqual(field, nutrition.getRiboflavin())) {
                    amount = foodModel.getField_riboflavin();
                } else if (Intrinsics.areEqual(field, nutrition.getNiacin())) {
                    amount = foodModel.getField_niacin();
                } else if (Intrinsics.areEqual(field, nutrition.getVitaminB6())) {
                    amount = foodModel.getField_vitaminB6();
                } else if (Intrinsics.areEqual(field, nutrition.getFolate())) {
                    amount = foodModel.getField_folate();
                } else if (Intrinsics.areEqual(field, nutrition.getVitaminB12())) {
                    amount = foodModel.getField_vitaminB12();
                } else if (Intrinsics.areEqual(field, nutrition.getVitaminA())) {
                    amount = foodModel.getField_vitaminA();
                } else if (Intrinsics.areEqual(field, nutrition.getVitaminA_IU())) {
                    amount = foodModel.getField_vitaminA_IU();
                } else if (Intrinsics.areEqual(field, nutrition.getVitamin_E())) {
                    amount = foodModel.getField_vitamin_E();
                } else if (Intrinsics.areEqual(field, nutrition.getVitaminD_D2_plus_D3())) {
                    amount = foodModel.getField_vitaminD_D2_plus_D3();
                } else if (Intrinsics.areEqual(field, nutrition.getVitaminK())) {
                    amount = foodModel.getField_vitaminK();
                } else if (Intrinsics.areEqual(field, nutrition.getFatty_acids_saturated())) {
                    amount = foodModel.getField_fatty_acids_saturated();
                } else if (Intrinsics.areEqual(field, nutrition.getFatty_acids_monounsaturated())) {
                    amount = foodModel.getField_fatty_acids_monounsaturated();
                } else if (Intrinsics.areEqual(field, nutrition.getFatty_acids_polyunsaturated())) {
                    amount = foodModel.getField_fatty_acids_polyunsaturated();
                } else if (Intrinsics.areEqual(field, nutrition.getFatty_acids_total_trans())) {
                    amount = foodModel.getField_fatty_acids_total_trans();
                } else if (Intrinsics.areEqual(field, nutrition.getAddedSugars())) {
                    amount = foodModel.getField_added_sugars();
                } else {
                    tracked = false;
                    amount = 0.0;
                }
                if (tracked) {
                    double ratio;
                    // A zero daily value yields a zero ratio instead of a division by zero; for
                    // example 2.0 of a nutrient against a daily value of 4.0 gives 0.5.
                    if (dailyValue == 0.0) {
                        ratio = 0.0;
                    } else {
                        ratio = amount / dailyValue;
                    }
                    // Only a ratio of exactly zero is dropped here, so any nonzero result,
                    // including a negative one, is kept; every entry is tagged MacroType.iron with
                    // an empty color.
                    if (ratio != 0.0) {
                        nutritionList.add(new NutritionProcessValue(field, ratio, Double.valueOf(amount),
                                nutrition.getShortUnitString(field), MacroType.iron, ""));
                    }
                }
            }

            // Share of the goal (or daily value) for each tracked macro
            Iterable macroList = viewModel.pendingItems;
            ArrayList<NutritionProcessValue> macroNutritionList = new ArrayList<>();
            for (int i = 0; i < 34; i++) {
                Nutrition.Companion nutrition = Nutrition.Companion;
                String field = nutrition.nutritionFieldAtIndex(i);
                double dailyValue = nutrition.dailyValue(field, appData);
                // Starts as MacroType.iron, which the iron branch keeps, so iron uses that type's
                // code for goal and color lookup.
                MacroType macroType = MacroType.iron;
                double amount;
                boolean tracked = true;
                if (Intrinsics.areEqual(field, nutrition.getProtein())) {
                    amount = foodModel.getField_protein();
                    macroType = MacroType.proteins;
                } else if (Intrinsics.areEqual(field, nutrition.getFat())) {
                    amount = foodModel.getField_fat();
                    macroType = MacroType.fat;
                } else if (Intrinsics.areEqual(field, nutrition.getCarbs())) {
                    amount = foodModel.getField_carbs();
                    macroType = MacroType.carbohydrates;
                } else if (Intrinsics.areEqual(field, nutrition.getFibre())) {
                    amount = foodModel.getField_fibre();
                    macroType = MacroType.fiber;
                } else if (Intrinsics.areEqual(field, nutrition.getSugar())) {
                    amount = foodModel.getField_sugar();
                    macroType = MacroType.sugar;
                } else if (Intrinsics.areEqual(field, nutrition.getIron())) {
                    amount = foodModel.getField_iron();
                } else if (Intrinsics.areEqual(field, nutrition.getPotassium())) {
                    amount = foodModel.getField_potassium();
                    macroType = MacroType.potassium;
                } else if (Intrinsics.areEqual(field, nutrition.getSodium())) {
                    amount = foodModel.getField_sodium();
                    macroType = MacroType.sodium;
                } else if (Intrinsics.areEqual(field, nutrition.getCholesterol())) {
                    amount = foodModel.getField_cholesterol();
                    macroType = MacroType.cholesterol;
                } else if (Intrinsics.areEqual(field, nutrition.getCaffeine())) {
                    amount = foodModel.getField_caffeine();
                    macroType = MacroType.caffeine;
                } else if (Intrinsics.areEqual(field, nutrition.getVitaminC())) {
                    amount = foodModel.getField_vitaminC();
                    macroType = MacroType.VitaminC;
                } else if (Intrinsics.areEqual(field, nutrition.getVitaminD())) {
                    amount = foodModel.getField_vitaminD();
                    macroType = MacroType.VitaminD;
                } else if (Intrinsics.areEqual(field, nutrition.getCalcium())) {
                    amount = foodModel.getField_calcium();
                    macroType = MacroType.Calcium;
                } else if (Intrinsics.areEqual(field, nutrition.getWater())) {
                    amount = foodModel.getField_water();
                    macroType = MacroType.water;
                } else {
                    tracked = false;
                    amount = 0.0;
                }
                if (tracked) {
                    // The type code links the field to a MacroObject in pendingItems by
                    // getMacroType.
                    int typeId = macroType.getCode();
                    double goalValue;
                    // Type 10 has its own tracking setting; the others follow macro tracking
                    if (typeId == 10) {
                        if (GoalPreferences.isGoalTrackingEnabled(appData)) {
                            MacroObject macro = null;
                            // Each item is cast to MacroObject, so a non MacroObject in
                            // pendingItems throws ClassCastException.
                            for (Object item : macroList) {
                                if (((MacroObject) item).getMacroType() == typeId) {
                                    macro = (MacroObject) item;
                                    break;
                                }
                            }
                            if (macro != null && macro.isEnabled()) {
                                goalValue = macro.getGoalValue();
                            } else {
                                goalValue = 0.0;
                            }
                        } else {
                            goalValue = 0.0;
                        }
                    } else if (MacroObject.Companion.isMacroTrackingEnabled(appData)) {
                        MacroObject macro = null;
                        for (Object item : macroList) {
                            if (((MacroObject) item).getMacroType() == typeId) {
                                macro = (MacroObject) item;
                                break;
                            }
                        }
                        if (macro != null && macro.isEnabled()) {
                            goalValue = macro.getGoalValue();
                        } else {
                            goalValue = 0.0;
                        }
                    } else {
                        goalValue = 0.0;
                    }
                    // A positive goal replaces the daily value; with protein at 30.0 against a
                    // goal of 120.0 the ratio is 0.25 instead of using the default daily value.
                    if (goalValue > 0.0) {
                        dailyValue = goalValue;
                    }
                    // The color is looked up regardless of tracking settings or whether the macro
                    // is enabled, so a disabled macro still lends its color.
                    MacroObject colorMacro = null;
                    for (Object item : macroList) {
                        if (((MacroObject) item).getMacroType() == typeId) {
                            colorMacro = (MacroObject) item;
                            break;
                        }
                    }
                    String color;
                    // Falls back to "#000000" when no matching macro exists or its color is null.
                    if (colorMacro == null || (color = colorMacro.getColor()) == null) {
                        color = "#000000";
                    }
                    double ratio;
                    if (dailyValue == 0.0) {
                        ratio = 0.0;
                    } else {
                        int foodType = foodModel.getFoodType();
                        double scaledAmount;
                        // Vitamin D of food type 6 is scaled down by 1000
                        if (foodType == 6 && Intrinsics.areEqual(field, Nutrition.Companion.getVitaminD())) {
                            // Only the ratio uses the scaled amount: 5000.0 with a daily value of
                            // 20.0 gives 5.0 / 20.0 = 0.25, while the stored amount stays 5000.0.
                            scaledAmount = amount / 1000;
                        } else {
                            scaledAmount = amount;
                        }
                        ratio = scaledAmount / dailyValue;
                    }
                    // Unlike the micronutrient list, only strictly positive ratios are kept here.
                    if (ratio > 0.0) {
                        macroNutritionList.add(new NutritionProcessValue(field, ratio, Double.valueOf(amount),
                                Nutrition.Companion.getShortUnitString(field), macroType, color));
                    }
                }
            }
            // Each sorted result is copied into a new ArrayList, so the view model fields hold
            // their own lists; the two comparators are built with different arguments, 17 and 18.
            viewModel.loadedItems = new ArrayList<>(CollectionsKt.sortedWith(nutritionList, new NutritionComparator(17)));
            viewModel.extraItems = new ArrayList<>(CollectionsKt.sortedWith(macroNutritionList, new NutritionComparator(18)));
        }
        return Unit.INSTANCE;
    }
}
