package app.recipe

import app.billing.ApiClient
import app.billing.FatSecretUtils
import app.network.ResponseCallback
import com.google.gson.Gson
import com.ralvotia.calory.model.recipes.RecipeSearchModel
import firebase.auth.tasks.ListResultCallback

/**
 * Loads the first page of FatSecret recipes of a type (empty for every type) that match a search
 * text, and hands them to the callback. A failed or unreadable answer hands an empty list.
 */
object RecipeListLoader {
    @JvmStatic
    fun load(recipeType: String, callback: ListResultCallback, searchText: String) {
        val url = FatSecretUtils.buildRecipeSearchUrl(0, recipeType, searchText)
        ApiClient.request(1, object : ResponseCallback {
            override fun onResponse(response: Any?, requestCode: Int) {
                val recipes = try {
                    Gson().fromJson(response?.toString(), RecipeSearchModel::class.java)?.recipes?.recipe
                } catch (e: Exception) {
                    null
                }
                callback.onResult(ArrayList<Any>(recipes ?: emptyList()))
            }
        }, url)
    }
}
