/*
 * Shows one recipe in two steps. First, onCreate fills the title and description from the row in
 * the intent and attaches three vertical lists with empty adapters. Then it sends one request,
 * code 0, and its answer returns through onResponse. Every field except the companion's belongs to
 * one screen. The companion's fields are static: every instance reads the same serving and edit
 * values, and they stay set after the screen closes.
 */
package com.ralvotia.calory.activity.recipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.NutrientsAdapter
import app.async.CoroutineUtils
import app.billing.ApiClient
import app.billing.FatSecretUtils
import app.network.ResponseCallback
import app.recipe.RecipeLoader
import app.recipe.adapters.DirectionListAdapter
import app.recipe.adapters.IngredientListAdapter
import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.foodmodel.FoodMenuItem
import com.ralvotia.calory.model.recipes.RecipeDetail
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView

/**
 * A FatSecret recipe: the row picked in the recipe list (extra "foodMenuObj") shows at once, then
 * recipe.get fills the servings, time, nutrients, ingredients and directions (RecipeLoader parses
 * it off the main thread and BackgroundTask kind 4 shows it).
 */
class RecipeDetailActivity : BaseActivity(), ResponseCallback {

    /**
     * Process-wide state shared by every instance of this screen; this class only declares these
     * values and never assigns them.
     */
    companion object {
        /** Set when the serving count was changed; the amounts then follow [scaleFactor]. */
        var isDirty = false
        var scaleFactor = 1.0
        /** Set by the journal before it opens a logged recipe again, with the log's values. */
        var IS_EDIT_MODE = false
        var saveNumberOfServing = 0.0
        var saveFoodLogTimestamp = ""
        var saveFoodLogMealCategory = 0
    }

    /**
     * onCreate sets only app and menuItem; no method of this class assigns recipe, the texts,
     * servingSizes or the two lists, which keep their empty starting values here.
     */
    var app: CaloryApplication? = null
    var menuItem: FoodMenuItem? = null
    var recipe: RecipeDetail.Recipe? = null
    var description: String = ""
    var serves: String = ""
    var foodId: String = ""
    var servingSizes: RecipeDetail.ServingSizes? = null
    var ingredients: ArrayList<RecipeDetail.Ingredient> = ArrayList()
    var directions: ArrayList<RecipeDetail.Direction> = ArrayList()

    /**
     * These views are looked up in onCreate after setContentView, so they stay null until then.
     */
    var descriptionText: CustomeTextView? = null
    var servesText: CustomeTextView? = null
    var totalTimeText: CustomeTextView? = null
    var timeLayout: LinearLayout? = null
    var infoLayout: LinearLayout? = null
    /**
     * Holds the view with id linear_recipeContent.
     */
    var animateDecorBackground: View? = null
    var nutrientAdapter: NutrientsAdapter? = null
    var ingredientAdapter: IngredientListAdapter? = null
    var directionAdapter: DirectionListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recipe_detail)
        app = application as CaloryApplication
        // A missing extra falls back to a new FoodMenuItem, so the screen still opens and the
        // request uses that item's foodIdentifier.
        val item = intent.getSerializableExtra("foodMenuObj") as FoodMenuItem? ?: FoodMenuItem()
        menuItem = item
        findViewById<CustomeTextView>(R.id.txt_recipeTitle).text = item.food_name
        descriptionText = findViewById(R.id.txt_recipeDetailDescription)
        // A null descAttrStr shows as blank text instead of failing.
        descriptionText!!.text = item.descAttrStr ?: ""
        servesText = findViewById(R.id.txt_serves)
        totalTimeText = findViewById(R.id.txt_totalTime)
        timeLayout = findViewById(R.id.linear_totalTime)
        infoLayout = findViewById(R.id.linear_recipeInfo)
        animateDecorBackground = findViewById(R.id.linear_recipeContent)
        // This one colour is handed to both the nutrient and the ingredient adapters.
        val themeColor = ThemeColorHelper.getThemeColorDefault(this, 2)
        val inflater = LayoutInflater.from(this)

        nutrientAdapter = NutrientsAdapter(this, app, themeColor)
        // This adapter is set up through its fields, not a constructor; items starts as an empty
        // list, so the list shows no rows until it is filled.
        ingredientAdapter = IngredientListAdapter().also {
            it.activity = this
            it.app = app
            it.inflater = inflater
            it.items = ArrayList<Any>()
            it.textColor = themeColor
        }
        directionAdapter = DirectionListAdapter().also {
            it.inflater = inflater
            it.items = ArrayList<Any>()
        }
        // Each list gets the same vertical setup through list().
        list(R.id.rv_recipeNutrients, nutrientAdapter!!)
        list(R.id.rv_recipeIngredients, ingredientAdapter!!)
        list(R.id.rv_recipeDirections, directionAdapter!!)

        // The progress shows before the request goes out; in this class only a null response hides
        // it again.
        showProgress(true)
        // The request code is 0, and onResponse does not check it.
        ApiClient.request(0, this, recipeUrl(item.foodIdentifier))
    }

    private fun list(id: Int, adapter: RecyclerView.Adapter<*>) {
        val view = findViewById<RecyclerView>(id)
        view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Nested scrolling is turned off, so this list moves with a scrolling parent instead of
        // scrolling on its own.
        view.isNestedScrollingEnabled = false
        view.adapter = adapter
    }

    /** The signed recipe.get request, built as the app's other FatSecret requests are. */
    private fun recipeUrl(recipeId: String): String {
        // method and recipe_id are added before signing, so the signature covers them; for a
        // recipe id of 123 the list holds method=recipe.get and recipe_id=123.
        val params = FatSecretUtils.buildOAuthParams().toMutableList()
        params.add("method=recipe.get")
        params.add("recipe_id=$recipeId")
        // The signature is appended last, and sortedQuery then orders all the parameters,
        // including it, into the query string.
        params.add("oauth_signature=" + FatSecretUtils.signRequest(params.toTypedArray()))
        return FatSecretUtils.apiUrl() + "?" + FatSecretUtils.sortedQuery(params.toTypedArray())
    }

    fun showProgress(show: Boolean) {
        showProgressDialog(show)
    }

    /** The recipe answer is parsed off the main thread; a failed request only ends the progress. */
    override fun onResponse(response: Any?, requestCode: Int) {
        if (response == null) {
            showProgress(false)
            return
        }
        // The answer goes to RecipeLoader as its string form, launched with this activity through
        // CoroutineUtils.
        CoroutineUtils.launch(this, RecipeLoader(response.toString(), this))
    }
}
