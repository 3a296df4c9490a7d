/*
 * Turns a food detail reply into the detail screen's state, then hands on to the next step. It
 * parses the "food" object and writes its names into shared refs. It builds the serving list
 * through NutritionWeight and picks a serving index. It copies the nutrient items into fresh
 * models and reloads meal types. invoke must receive an AsyncScope, which is passed on to
 * doAsyncResult with FoodDetailListsStep. The name refs and the index ref are handed over as
 * objects, so values set here are the ones the next step reads.
 */
package app.food.callbacks

import app.food.callbacks.FoodDetailListsStep as a_2
import app.async.CoroutineUtils
import app.error.AsyncScope
import app.text.regex.StringUtils
import app.calory.util.CaloryUtils
import com.ralvotia.calory.activity.food.FoodDetailActivity
import com.ralvotia.calory.model.databasemodel.NutritionModel
import com.ralvotia.calory.model.databasemodel.NutritionWeight
import com.ralvotia.calory.model.foodmodel.FoodNutritionInfo
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class FoodDetailResponseHandler(private val response: Any?, private val foodName: Ref.ObjectRef<String>, private val brandName: Ref.ObjectRef<String>, private val activity: FoodDetailActivity) : (Any?) -> Unit {
    /** The activity hands the names as empty strings; the response fills them in. */
    constructor(response: Any?, foodName: String, brandName: String, activity: FoodDetailActivity) :
        this(response, Ref.ObjectRef<String>().also { it.element = foodName }, Ref.ObjectRef<String>().also { it.element = brandName }, activity)

    override fun invoke(p1: Any?) {
        val scope = p1 as AsyncScope
        // The reply is turned into text and parsed. It must contain a "food" object, or
        // getJSONObject throws.
        val food = JSONObject(response.toString()).getJSONObject("food")
        foodName.element = food.optString("food_name")
        brandName.element = food.optString("brand_name")
        val servingSize = activity.foodInfo
        // The serving base in grams is the serving's grams only when the screen shows serving info
        // and foodInfo is set; otherwise it is 100.
        val servingSizeValue = if (activity.isServingInfo && servingSize != null) servingSize.servingGram else 100.0
        // foodInfo must be non-null from here on, or this line throws.
        val servingInfo = activity.foodInfo!!
        activity.tempList = NutritionWeight.processServingSizeFatSecretData(response, servingInfo.foodIdentifier, food, servingSizeValue)
        activity.nutritionList = ArrayList()

        // Default: the second serving when there are more than two, otherwise the last one
        val selectedServingIndex = Ref.IntRef()
        // For example, 1 serving gives 0, 2 servings give 1 and 5 give 1. An empty list also gives
        // 0.
        selectedServingIndex.element = if (activity.tempList.size <= 2) if (activity.tempList.size > 1) activity.tempList.size - 1 else 0 else 1
        val size = activity.tempList.size
        for (i in 0 until size) {
            val servingInfo = activity.tempList[i]
            // A serving text starting with "Per" has that word removed and the rest trimmed before
            // comparing, so "Per 1 cup" is compared as "1 cup".
            var selectedServing = activity.servingText
            if (StringUtils.startsWith(selectedServing, "Per", false))
                selectedServing = StringUtils.trim(StringUtils.replace(activity.servingText, "Per", "")).toString()
            // The first serving whose label equals the text, or starts with it, wins. If none
            // matches, the default index stays. A null label throws at the prefix check.
            if (servingInfo.label == selectedServing) {
                selectedServingIndex.element = i
                break
            } else if (StringUtils.startsWith(servingInfo.label!!, selectedServing, false)) {
                selectedServingIndex.element = i
                break
            }
        }

        // nutritionItems is read from NutritionWeight itself rather than from tempList. Each entry
        // becomes a new NutritionModel tagged with the food's identifier, filling the list emptied
        // above.
        val nutritionList: ArrayList<FoodNutritionInfo> = NutritionWeight.nutritionItems

        val nSize = nutritionList.size
        for (i in 0 until nSize) {
            val nutritionModel = NutritionModel()
            val fInfo = nutritionList[i]

            nutritionModel.name = fInfo.name
            nutritionModel.value = fInfo.value
            nutritionModel.ndbno = activity.foodInfo!!.foodIdentifier
            nutritionModel.unit = fInfo.unit
            activity.nutritionList.add(nutritionModel)
        }

        activity.mealTypes = CaloryUtils.loadMealTypes(0, activity.app!!)
        val findMealTypePosition = activity.findMealTypePosition()
        // doAsyncResult runs the next step with the same scope, passing the meal position found
        // just above.
        CoroutineUtils.doAsyncResult(scope, a_2(activity, foodName, brandName, selectedServingIndex, findMealTypePosition))
    }
}
