package parser

import app.billing.FatSecretUtils
import com.google.gson.Gson
import com.ralvotia.calory.R
import com.ralvotia.calory.model.foodmodel.FoodMenuItem
import com.ralvotia.calory.model.foodmodel.fatSecrect.PremiumFoodSearchNew

/**
 * Reads a FatSecret foods.search.v3 response into search rows: each food with the energy and
 * macros of its first serving, under FatSecret's source (6), whose detail asks food.get for its servings.
 */
object FatSecretResponseParser {

    /**
     * Returns the total number of matches and the rows. With includeHeader, a food database
     * header leads the rows, as it does for the free search; a response without foods gives no
     * rows and no header.
     */
    @JvmStatic
    fun parseResponse(response: Any, includeHeader: Boolean): Pair<Int, ArrayList<FoodMenuItem>> {
        val rows = ArrayList<FoodMenuItem>()
        val search = Gson().fromJson(response.toString(), PremiumFoodSearchNew::class.java)?.foodsSearch
            ?: return Pair(0, rows)
        val foods = search.results?.food ?: emptyList()
        if (includeHeader && foods.isNotEmpty()) {
            rows.add(FoodMenuItem.getFoodMenuHeaderItem(
                FatSecretUtils.getAppInstance().resources.getString(R.string.str_food_database)))
        }
        for (food in foods) {
            val item = FoodMenuItem()
            item.food_name = food.foodName
            item.food_brand_name = food.brandName ?: ""
            item.foodIdentifier = food.foodId ?: ""
            item.dataSource = 6
            item.imageName = food.food_images?.imageList?.firstOrNull()?.image_url ?: ""
            val serving = food.servings?.serving?.firstOrNull()
            if (serving != null) {
                item.field_energy = serving.calories ?: 0.0
                item.field_protein = serving.protein ?: 0.0
                item.field_carbs = serving.carbohydrate ?: 0.0
                item.field_fat = serving.fat ?: 0.0
                item.servingSize = serving.servingDescription ?: ""
                item.fatsecret_description = serving.servingDescription
                item.servingSize_qty = serving.numberOfUnits?.toDoubleOrNull() ?: 1.0
                item.usedQuantity = item.servingSize_qty
                item.servingSize_eqv = serving.metricServingAmount?.toDoubleOrNull() ?: 0.0
                item.servingSize_eunit = serving.metricServingUnit ?: ""
            }
            rows.add(item)
        }
        return Pair(search.totalResults?.toIntOrNull() ?: foods.size, rows)
    }
}
