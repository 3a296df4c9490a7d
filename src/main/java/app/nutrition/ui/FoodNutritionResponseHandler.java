/*
 * Handles a nutrition lookup response for the food log view model. It clears the loading flag,
 * parses the reply as JSON and, when a "food" object is present, copies names onto the current
 * food info, builds the serving weights and nutrition rows, and picks which weight to select.
 * Without a "food" key, or when parsing or any null check fails, it launches NoFoodFoundCoroutine
 * to show a toast instead. Every step reads and writes the view model's fields directly, so
 * foodInfo should be set before the response arrives. selectWeight is called last, once weights
 * and nutritionItems are in place.
 */
package app.nutrition.ui;

import androidx.camera.extensions.internal.sessionprocessor.d_2;

import com.ralvotia.calory.model.databasemodel.NutritionModel;
import com.ralvotia.calory.model.databasemodel.NutritionWeight;
import com.ralvotia.calory.model.foodmodel.FatSecretServingInfo;
import com.ralvotia.calory.model.foodmodel.FoodBasicInfo;
import com.ralvotia.calory.model.myfood.MyFood;
import com.ralvotia.calory.model.myfood.NutritionItemModel;

import listeners.ResponseListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import app.billing.AppConstants;
import dispatchers.CoroutineDispatchers;
import app.calory.util.CaloryUtils;
import coroutines.CoroutineLauncher;
import mainloader.DispatcherHolder;
import kotlinx.coroutines.MainCoroutineDispatcher;
import source.FoodSourceInfo;
import app.text.regex.StringUtils;
import unnamed.FoodSourceHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

public final class FoodNutritionResponseHandler implements ResponseListener {
    public final FoodLogViewModel $viewModel;

    public FoodNutritionResponseHandler(FoodLogViewModel foodDetailViewModel) {
        this.$viewModel = foodDetailViewModel;
    }

    @Override
    public final void onResponse(Object response, int code) {
        FoodLogViewModel viewModel = this.$viewModel;
        // Cleared first, before any parsing, so the loading state ends even when the response
        // turns out to be unusable.
        viewModel.isLoading.setValue(Boolean.FALSE);
        // Any exception in this block shows the no-result toast: fields already set stay set.
        try {
            // String.valueOf turns a null response into the text "null", which is not a JSON
            // object and so lands in the catch.
            JSONObject responseJson = new JSONObject(String.valueOf(response));
            boolean hasFood = responseJson.has("food");
            Object matchedWeight = null;
            if (hasFood) {
                JSONObject foodJson = responseJson.getJSONObject("food");
                FoodBasicInfo nameInfo = viewModel.foodInfo;
                if (nameInfo != null) {
                    nameInfo.setFoodName(foodJson.optString("food_name"));
                }
                FoodBasicInfo brandInfo = viewModel.foodInfo;
                if (brandInfo != null) {
                    brandInfo.setBrandName(foodJson.optString("brand_name"));
                }
                boolean isSaving = viewModel.isModified;
                // Defaults to 100 grams; the food's own serving gram is used only when isModified
                // is set and food info exists.
                double servingGrams = 100.0;
                if (isSaving) {
                    FoodBasicInfo savedInfo = viewModel.foodInfo;
                    if (savedInfo != null) {
                        servingGrams = savedInfo.getServingGram();
                    }
                }
                viewModel.servingAmount = servingGrams;
                // The gram field shows the double's text, so 100.0 becomes "100.0".
                viewModel.customGramState.setValue("" + servingGrams);
                NutritionWeight.Companion weightCompanion = NutritionWeight.Companion;
                FoodBasicInfo identifierInfo = viewModel.foodInfo;
                // From here on foodInfo must be set; null throws and ends the handler with the
                // no-result toast.
                Intrinsics.checkNotNull(identifierInfo);
                String foodIdentifier = identifierInfo.getFoodIdentifier();
                Intrinsics.checkNotNull(foodJson);
                // Takes the raw response, the identifier, the food object and the chosen gram
                // amount, and returns a pair of the matched serving and the list of weights.
                Pair servingData = weightCompanion.processServingSizeFatSecretDataNew(response, foodIdentifier, foodJson, viewModel.servingAmount);
                FatSecretServingInfo.Serving serving = (FatSecretServingInfo.Serving) servingData.getFirst();
                ArrayList weights = (ArrayList) servingData.getSecond();
                CaloryUtils helper = AppConstants.helper;
                FoodBasicInfo logInfo = viewModel.foodInfo;
                CaloryUtils.logMessage("FoodIdentifer: " + (logInfo != null ? logInfo.getFoodIdentifier() : null));
                Intrinsics.checkNotNullParameter(weights, "<set-?>");
                viewModel.weights = weights;
                ArrayList nutritionModels = new ArrayList<>();
                // A null serving leaves the nutrition list empty, but the weights are still stored
                // and a weight is still chosen.
                if (serving != null) {
                    List<NutritionItemModel> allNutritionModel = MyFood.Companion.getAllNutritionModel(serving);
                    if (allNutritionModel != null) {
                        for (NutritionItemModel model : allNutritionModel) {
                            NutritionModel.Companion modelCompanion = NutritionModel.Companion;
                            FoodBasicInfo modelInfo = viewModel.foodInfo;
                            String modelIdentifier;
                            // A missing identifier is replaced with an empty string so that every
                            // row gets a non-null identifier.
                            if (modelInfo == null || (modelIdentifier = modelInfo.getFoodIdentifier()) == null) {
                                modelIdentifier = "";
                            }
                            nutritionModels.add(modelCompanion.getNutritionModel(model, modelIdentifier));
                        }
                    }
                }
                viewModel.nutritionItems = nutritionModels;
                int size = viewModel.weights.size();
                // The default choice is index 1; with two or fewer weights it becomes the last one
                // instead: 2 weights give 1, while 1 weight or none gives 0.
                int selectedIndex = 1;
                if (size <= 2) {
                    selectedIndex = viewModel.weights.size() > 1 ? viewModel.weights.size() - 1 : 0;
                }
                // Prefer the weight whose label matches the food's serving text.
                int weightCount = viewModel.weights.size();
                int index = 0;
                // The first weight whose label equals the serving text, or contains it, overrides
                // the default; if none matches, the default stays.
                while (index < weightCount) {
                    Object item = viewModel.weights.get(index);
                    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                    NutritionWeight weight = (NutritionWeight) item;
                    FoodBasicInfo servingInfo = viewModel.foodInfo;
                    String servingText;
                    if (servingInfo != null) {
                        servingText = servingInfo.getServingText();
                    } else {
                        servingText = null;
                    }
                    FoodBasicInfo checkInfo = viewModel.foodInfo;
                    String checkText;
                    if (checkInfo != null) {
                        checkText = checkInfo.getServingText();
                    } else {
                        checkText = null;
                    }
                    // A null serving text throws here and sends the handler to the no-result
                    // toast.
                    Intrinsics.checkNotNull(checkText);
                    if (StringUtils.contains(checkText, "Per", false)) {
                        FoodBasicInfo perInfo = viewModel.foodInfo;
                        String perText;
                        if (perInfo != null) {
                            perText = perInfo.getServingText();
                        } else {
                            perText = null;
                        }
                        Intrinsics.checkNotNull(perText);
                        // For example, a serving text of "Per 1 cup" is matched as "1 cup" once
                        // "Per" is removed and the ends are trimmed.
                        servingText = StringUtils.trim(StringUtils.replace(perText, "Per", "")).toString();
                    }
                    if (!Intrinsics.areEqual(weight.getLabel(), servingText)) {
                        String label = weight.getLabel();
                        Intrinsics.checkNotNull(label);
                        Intrinsics.checkNotNull(servingText);
                        if (!StringUtils.contains(label, servingText, false)) {
                            index++;
                            continue;
                        }
                    }
                    selectedIndex = index;
                    break;
                }
                FoodSourceInfo foodSourceInfo = FoodSourceHolder.info;
                // For source code 8 the serving id decides instead of the label, and the
                // selectedIndex worked out above is not used.
                if (8 == viewModel.getFoodSourceCode()) {
                    if (viewModel.weights.size() > 0) {
                        Iterator iterator = viewModel.weights.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            String servingId = ((NutritionWeight) next).getServingId();
                            FoodBasicInfo idInfo = viewModel.foodInfo;
                            Intrinsics.checkNotNull(idInfo);
                            if (Intrinsics.areEqual(servingId, idInfo.getServingId())) {
                                matchedWeight = next;
                                break;
                            }
                        }
                        // The weight whose serving id equals the food's becomes presetWeight; with
                        // no match, the first weight takes its place.
                        if ((viewModel.presetWeight = (NutritionWeight) matchedWeight) == null) {
                            viewModel.presetWeight = (NutritionWeight) viewModel.weights.get(0);
                        }
                        // selectWeight always gets 0 on this path; with an empty weight list
                        // nothing is selected at all.
                        viewModel.selectWeight(0);
                        return;
                    }
                    return;
                }
                viewModel.selectWeight(selectedIndex);
                return;
            }
            // Reached only when the reply has no "food" key, in which case nothing on the view
            // model changes except the loading flag.
            CoroutineScope scope = d_2.C(viewModel);
            MainCoroutineDispatcher mainDispatcher = CoroutineDispatchers.Main;
            CoroutineLauncher.launch(scope, DispatcherHolder.dispatcher, null, new NoFoodFoundCoroutine(2, null), 2);
        } catch (Exception e) {
            // The same toast launch as the missing-food case, on the same dispatcher.
            CoroutineLauncher.launch(d_2.C(viewModel), DispatcherHolder.dispatcher, null, new NoFoodFoundCoroutine(2, null), 2);
        }
    }
}
