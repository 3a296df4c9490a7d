/*
 * Shows one food's details and lets the user log, add or update it with a chosen serving,
 * quantity, meal type, date and time. onCreate must read the application and the FoodBasicInfo
 * extra first, because initViews, bindFoodInfo and setupRecyclerViews all read them; it then picks
 * a layout from the food's source type and fills the screen directly, from a network response
 * (onResponse) or from a coroutine action. Selecting a serving calls updateNutrition, which writes
 * its inputs and the 34 computed nutrient rows into the shared FoodStateHolder before launching
 * FoodDetailUpdater. Clicks, the menu and delayed work are handed to small callback objects that
 * take this activity and an integer action code.
 */
package com.ralvotia.calory.activity.food

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener as m2_2
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.AnalyticsTracker
import app.billing.BillingUtils
import app.calory.util.CaloryUtils
import app.billing.DateHelper
import app.calory.util.AppStore as FoodStore
import app.analytics2.PremiumFoodsDetailEvent
import app.analytics2.PremiumFoodsDetailFunnel
import app.ui.log.ActivityActionLambda
import app.adapter2.NutrientsAdapter
import app.adapter2.ServingSizeAdapter
import app.meals.ServingSizeAdapter as MealTypeAdapter
import fooddetail.DelayedUiAction
import app.food.callbacks.FoodDetailClickListener
import app.food.callbacks.FoodDetailEditorListener
import app.food.callbacks.FoodDetailLoadAction
import app.food.callbacks.FoodDetailOffsetListener
import app.food.callbacks.FoodDetailResponseHandler
import app.food.callbacks.FoodDetailSaveHandler
import app.food.callbacks.FoodDetailUpdater
import app.food.callbacks.FoodStateHolder
import app.food.callbacks.MealChecker
import unnamed.CaloryUnit
import unnamed.FoodDetailType
import types.FoodSourceType
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.common.Nutrition
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.model.databasemodel.NutritionProcessValue
import com.ralvotia.calory.model.databasemodel.NutritionWeight
import com.ralvotia.calory.model.databasemodel.NutritionModel
import com.ralvotia.calory.model.foodmodel.FoodBasicInfo
import com.ralvotia.calory.model.foodmodel.FoodModel
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.model.myfood.MyFood
import com.ralvotia.calory.model.myfood.isDisabledUserInteraction
import com.ralvotia.calory.model.myfood.setDisabledUserInteraction
import com.ralvotia.calory.model.plate.PlateModel
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import java.text.DateFormat
import java.util.ArrayList
import app.coroutines.CoroutineUtils
import app.network.ResponseCallback

/**
 * Implements ResponseCallback so it can be passed as the callback of the food fetch request, and
 * the popup menu item listener (imported as m2_2) so onMenuItemClick receives the detail menu's
 * selections.
 */
class FoodDetailActivity : BaseActivity(), ResponseCallback,
    m2_2 {
    lateinit var cardView: CardView
    /**
     * Nullable but dereferenced with !! in initViews, so the layouts whose branches hide it must
     * contain R.id.seprationView; setSeprationView can replace it.
     */
    var separationView: View? = null
    lateinit var transparentView: View
    /**
     * Null until setupRecyclerViews runs; buildFoodModel dereferences it with !!, so it must not
     * be called before that.
     */
    var servingSizeAdapter: ServingSizeAdapter? = null
    var tempList = ArrayList<NutritionWeight>()
    var mealTypeAdapter: MealTypeAdapter? = null
    /**
     * Read by findMealTypePosition; this class never fills it, so it stays empty until other code
     * adds meal types.
     */
    var mealTypes = ArrayList<MealType>()
    /**
     * Passed unchanged to PlateModel.getFoodModel by both updateNutrition and buildFoodModel.
     */
    var nutritionList: ArrayList<NutritionModel> = arrayListOf()
    /**
     * Replaced on every updateNutrition call by a fresh 34-entry list.
     */
    var nutritionValues: List<NutritionProcessValue> = arrayListOf()
    lateinit var app: CaloryApplication
    /**
     * Copied from foodInfo only when editing serving info or when the source type is 6; otherwise
     * it keeps the empty string.
     */
    var servingText = ""
    @JvmField
    var selectedDate = ""
    var selectedTime = ""
    /**
     * Assigned in onCreate from the "foodObj" extra before any view setup; every later method
     * reads it.
     */
    lateinit var foodInfo: FoodBasicInfo

    companion object {
        /** The marker value that the detail screen's Java listeners read on each event (no other use). */
        const val DEFAULT_INDEX = 0
    }
    lateinit var foodImage: AppCompatImageView
    lateinit var menuIcon: IconTextView
    lateinit var closeIcon: IconTextView
    lateinit var foodNameText: CustomeTextView
    lateinit var calorySizeText: CustomeTextView
    lateinit var servingSizeRecycler: RecyclerView
    lateinit var mealTypeRecycler: RecyclerView
    lateinit var recycleNutrients: RecyclerView
    lateinit var quantityEditText: AppCompatEditText
    lateinit var timeText: CustomeTextView
    lateinit var dateText: CustomeTextView
    lateinit var gramText: CustomeTextView

    /**
     * Copied from foodInfo in onCreate; true switches bindFoodInfo to prefill the existing entry
     * and findMealTypePosition to match by meal category.
     */
    var isServingInfo = false
    var mealCategory: Int = 0
    var foodSourceType: Int = 0
    lateinit var adapter: NutrientsAdapter
    lateinit var continueText: CustomeTextView
    /**
     * Both fields are written only by updateNutrition; reading selectedWeight before the first
     * call throws UninitializedPropertyAccessException because it is lateinit.
     */
    var selectedServingPosition: Int = 0
    lateinit var headerSeparator: View
    lateinit var nestedScrollView: NestedScrollView
    lateinit var elevationLayout: LinearLayout
    lateinit var unitText: CustomeTextView
    lateinit var stickyLayout: LinearLayout
    lateinit var appBarLayout: AppBarLayout
    lateinit var mealTypeLayout: LinearLayout
    lateinit var servingSizeLayout: LinearLayout
    lateinit var timeLayout: LinearLayout
    lateinit var nutrientsLayout: LinearLayout
    lateinit var scrollViewLayout: LinearLayout
    lateinit var selectedWeight:NutritionWeight



    /**
     * Computed on every read from the edit text, so it always reflects what is typed now. Blank
     * text or a lone "." gives 1.0, so an untouched field counts as one serving; "2.5" gives 2.5.
     */
    val quantity: Double
        get() {
            val etText = quantityEditText.text.toString().trim()
            var quantity = 1.0
            if (etText.isNotEmpty() && etText != ".") {
                quantity = etText.toDouble()
            }
            return quantity
        }

     /**
      * Needs setContentView to have been called and app and foodInfo to be set, because it reads
      * both; each view ID must exist in whichever of the two detail layouts onCreate chose.
      */
     fun initViews() {
        foodImage = findViewById(R.id.image_full)
        menuIcon = findViewById(R.id.icon_menu)
        closeIcon = findViewById(R.id.icon_close)
        foodNameText = findViewById(R.id.txt_foodName)
        headerSeparator = findViewById(R.id.header_sepration)
        continueText = findViewById(R.id.txt_continue)
        val toolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout)
        calorySizeText = findViewById(R.id.txt_calorysize)
        servingSizeRecycler = findViewById(R.id.recycle_servingSize)
        mealTypeRecycler = findViewById(R.id.recycle_mealType)
        recycleNutrients = findViewById(R.id.recycle_nutrients)
        quantityEditText = findViewById(R.id.edt_quantity)
        timeText = findViewById(R.id.txt_time)
        dateText = findViewById(R.id.txt_date)
        timeLayout = findViewById(R.id.linear_time)
        stickyLayout = findViewById(R.id.sticky_linear)
        nestedScrollView = findViewById(R.id.nestedScrollView)
        separationView = findViewById(R.id.seprationView)
        val linear_parentLayout = findViewById<LinearLayout>(R.id.parentLayout)
        elevationLayout = findViewById(R.id.linear_elvation)
        appBarLayout = findViewById(R.id.app_bar)
        mealTypeLayout = findViewById(R.id.linear_mealType)
        servingSizeLayout = findViewById(R.id.linear_servingSize)
        scrollViewLayout = findViewById(R.id.linear_scrollView)
        nutrientsLayout = findViewById(R.id.linear_nutrients)
        transparentView = findViewById(R.id.view_transparent)
        val keyboardDone = findViewById<CustomeTextView>(R.id.txt_keyboardDone)
        val relativeEdt = findViewById<RelativeLayout>(R.id.relative_rootView)
        unitText = findViewById(R.id.txt_unit)
        gramText = findViewById(R.id.txt_gram)
        cardView = findViewById(R.id.card_view)

        menuIcon.text = app.getSettingIconByName(getString(R.string.icon_vertical_menu))
        closeIcon.text = app.getSettingIconByName(getString(R.string.icon_close_button))
        // Same unit string that updateNutrition compares with CaloryUnit.kj.rawValue when choosing
        // how to show energy.
        unitText.text = FoodStore.getCalorieUnit(app)
        quantityEditText.setOnEditorActionListener(FoodDetailEditorListener(this));

        // Views shown depend on the position of the food detail type
        when (foodInfo.foodDetailType.ordinal) {
            // Ordinals 0–2 hide the time row. With user interaction disabled, everything but the
            // nutrients is hidden and the nutrients get extra padding. Otherwise the menu is shown
            // only to purchasers and only when the source type is not 7, and hidden for everyone
            // else.
            0, 1, 2 -> {
                timeLayout.visibility = View.GONE
                if (MyFood.isDisabledUserInteraction()) {
                    menuIcon.visibility = View.GONE
                    cardView.visibility = View.GONE
                    separationView!!.visibility = View.GONE
                    mealTypeLayout.visibility = View.GONE
                    servingSizeLayout.visibility = View.GONE
                    scrollViewLayout.visibility = View.GONE
                    // On a tablet all four paddings are _24sdp; on a phone the top is _130sdp and
                    // the sides and bottom are _10sdp.
                    val tabletTopPadding =
                        if (resources.getBoolean(R.bool.isTablet)) resources.getDimensionPixelSize(R.dimen._24sdp) else resources.getDimensionPixelSize(
                            R.dimen._130sdp
                        )
                    val tabletSidePadding =
                        if (resources.getBoolean(R.bool.isTablet)) resources.getDimensionPixelSize(R.dimen._24sdp) else resources.getDimensionPixelSize(
                            R.dimen._10sdp
                        )
                    nutrientsLayout.setPadding(
                        tabletSidePadding,
                        tabletTopPadding,
                        tabletSidePadding,
                        tabletSidePadding
                    )
                    nestedScrollView.setPadding(0, 0, 0, 0)
                } else if (BillingUtils.isPurchased(app)) {
                    // A purchaser with source type 7 gets no visibility change here, so the menu
                    // keeps whatever visibility the layout gives it.
                    if (foodInfo.foodSourceType != 7) {
                        menuIcon.visibility = View.VISIBLE
                    }
                } else {
                    menuIcon.visibility = View.GONE
                }
            }

            // Ordinals 4 and 6 hide the time and meal type rows; only disabled interaction also
            // hides the card and separator. Ordinal 3 matches no branch and changes no visibility.
            4, 6 -> {
                timeLayout.visibility = View.GONE
                mealTypeLayout.visibility = View.GONE
                if (MyFood.isDisabledUserInteraction()) {
                    cardView.visibility = View.GONE
                    separationView!!.visibility = View.GONE
                    nestedScrollView.setPadding(0, 0, 0, 0)
                }
            }

            5 -> {
                timeLayout.visibility = View.VISIBLE
            }

            // Ordinal 7 shows the menu regardless of purchase state and sends the funnel "open"
            // event each time initViews runs for this type.
            7 -> {
                menuIcon.visibility = View.VISIBLE
                cardView.visibility = View.GONE
                separationView!!.visibility = View.GONE
                nestedScrollView.setPadding(0, 0, 0, 0)
                AnalyticsTracker.trackEvent(
                    PremiumFoodsDetailFunnel(
                        PremiumFoodsDetailEvent.premiumFoodsDemo_Open_FoodDetail
                    ).toFunnelEvent()
                )
            }

            else -> {}
        }
        // Ordinals 0–2 label the button "log", 3 "add", 4–6 "update"; any other ordinal gets 0,
        // which the next line turns into empty text because getString cannot resolve resource ID
        // 0.
        val doneLabel = when (foodInfo.foodDetailType.ordinal) {
            0, 1, 2 -> R.string.str_log
            3 -> R.string.str_add
            4, 5, 6 -> R.string.str_btn_update
            else -> 0
        }
        continueText.text = if (doneLabel != 0) getString(doneLabel) else ""
        // The integer tells FoodDetailClickListener which action to run; in this class 0 is used
        // for the close icon, 1 for the date, 2 for the time, 3 for the menu and 4 for the
        // continue button.
        menuIcon.setOnClickListener(FoodDetailClickListener(this, 3));
        continueText.setOnClickListener(FoodDetailClickListener(this, 4));

        // run on the companion lets its helpers be called unqualified; inside it this refers to
        // the companion, hence the explicit this@FoodDetailActivity.
        ThemeModel.Companion.run {
            setFoodDetailTransparentColor(this@FoodDetailActivity, stickyLayout)
            setFoodDetailTransparentColor(this@FoodDetailActivity, elevationLayout)
            setFoodDetailTransparentColor(this@FoodDetailActivity, transparentView)
            setFoodDetailTransparentColor(this@FoodDetailActivity, appBarLayout)
            setTextColorAsPerTheme(continueText)
            setFoodDetailCardBackgroundColor(this@FoodDetailActivity, cardView)
        }

    }

      //Configures CollapsingToolbarLayout depending on whether an image is present.

    fun configureAppBar(isImageVisible: Boolean) {
        // With an image, a FoodDetailOffsetListener on this activity is passed to appBarLayout.a.
        // Without one, the header gets a fixed 5dp elevation (converted by dpToPx), and the
        // separator becomes INVISIBLE so it still takes up its space.
        if (isImageVisible) {
            appBarLayout.a(FoodDetailOffsetListener(this))
        } else {
            elevationLayout.elevation = dpToPx(5f)
            headerSeparator.visibility = View.INVISIBLE
        }
    }


     /**
      * Called with the chosen serving's list position and weight. The weight's gm_weight and label
      * must be non-null, or the !! below throws.
      */
     fun updateNutrition(position: Int, nutritionWeight: NutritionWeight) {
        selectedServingPosition = position
        selectedWeight = nutritionWeight
        val serving = quantity
        FoodStateHolder.nutritionWeight = nutritionWeight
        // Despite its name, totalCalories receives the quantity multiplier from the edit text (for
        // example 2.0), and totalWeight the serving's gram weight.
        FoodStateHolder.totalCalories = serving
        FoodStateHolder.totalWeight = nutritionWeight.gm_weight!!
        FoodStateHolder.app = app
        FoodStateHolder.foodBasicInfo = foodInfo
        FoodStateHolder.searchResults = nutritionList
        // A fresh model on every call, flagged like the one in buildFoodModel. The nutrient loop
        // below reads its fields from this holder instance, which is passed into getFoodModel,
        // while the energy text uses the model that getFoodModel returns.
        FoodStateHolder.foodModel = FoodModel().also { it.isAddedSugarsMigrated = true }
         // Gram amount for the selected serving (result is not kept)
         if (FoodStateHolder.nutritionWeight!!.label!! == "Custom (gram):") {
             CaloryUtils.roundTo(2, FoodStateHolder.totalCalories * FoodStateHolder.totalWeight).toString()
         } else if (FoodStateHolder.nutritionWeight!!.label!! == "Value per") {
             CaloryUtils.roundTo(2, FoodStateHolder.totalCalories * 100).toString()
         } else {
             CaloryUtils.roundTo(
                 2,
                 FoodStateHolder.nutritionWeight!!.gm_weight!! / FoodStateHolder.nutritionWeight!!.qty!! * FoodStateHolder.totalCalories
             ).toString()
         }
         // FoodStateHolder is shared state also read by the callbacks this class launches, so
         // every holder field above must be set before this call and before FoodDetailUpdater
         // starts.
         val model = PlateModel.getFoodModel(
             FoodStateHolder.foodBasicInfo,
             FoodStateHolder.totalCalories,
             FoodStateHolder.nutritionWeight!!,
             FoodStateHolder.searchResults!!,
             FoodStateHolder.app!!,
             FoodStateHolder.foodModel!!
         )
         // When the unit setting equals the kj raw value, energy is divided by 4.184, so 418.4
         // becomes 100.0; otherwise field_energy is used as is.
         val calories = if (FoodStore.getCalorieUnit(FoodStateHolder.app!!) == CaloryUnit.kj.rawValue)
             model.field_energy / 4.184
         else model.field_energy
         val energyText = CaloryUtils.getForatCalorieValue(calories, false)
         FoodStateHolder.energyText = energyText

        val foodList = arrayListOf<NutritionProcessValue>()
        // 0..33 is inclusive, giving 34 rows in index order; nutritionFieldAtIndex must return a
        // field for every index, or the !! throws.
        for (i in 0..33) {
            val field = Nutrition.nutritionFieldAtIndex(i)!!
            // Starts from the generic daily value. For protein (code 0), carbs (1), fat (2),
            // sodium (3), cholesterol (4), fibre (5), sugar (7), caffeine (8), potassium (12) and
            // iron (13), a positive MealChecker.recommendedValue replaces it.
            var dailyValue = Nutrition.dailyValue(
                field,
                FoodStateHolder.app!!
            )

             // Any field not listed in the when below keeps value 0.0, because the when is a
             // statement with no else branch.
             var value = 0.0
             var recommendedValue = 0.0
             when (field) {
                 Nutrition.water -> value = FoodStateHolder.foodModel!!.field_water

                 Nutrition.protein -> {
                     value = FoodStateHolder.foodModel!!.field_protein
                     recommendedValue = MealChecker.recommendedValue(
                         0,
                         FoodStateHolder.app!!
                     )
                     if (recommendedValue > 0) {
                         dailyValue = recommendedValue
                     }
                 }

                 Nutrition.fat -> {
                     value = FoodStateHolder.foodModel!!.field_fat
                     recommendedValue = MealChecker.recommendedValue(
                         2,
                         FoodStateHolder.app!!
                     )
                     if (recommendedValue > 0) {
                         dailyValue = recommendedValue
                     }
                 }

                 Nutrition.carbs -> {
                     value = FoodStateHolder.foodModel!!.field_carbs
                     recommendedValue = MealChecker.recommendedValue(
                         1,
                         FoodStateHolder.app!!
                     )
                     if (recommendedValue > 0) {
                         dailyValue = recommendedValue
                     }
                 }

                 Nutrition.fibre -> {
                     value = FoodStateHolder.foodModel!!.field_fibre
                     recommendedValue = MealChecker.recommendedValue(
                         5,
                         FoodStateHolder.app!!
                     )
                     if (recommendedValue > 0) {
                         dailyValue = recommendedValue
                     }
                 }

                 Nutrition.sugar -> {
                     value = FoodStateHolder.foodModel!!.field_sugar
                     recommendedValue = MealChecker.recommendedValue(
                         7,
                         FoodStateHolder.app!!
                     )
                     if (recommendedValue > 0) {
                         dailyValue = recommendedValue
                     }
                 }

                 Nutrition.calcium -> value = FoodStateHolder.foodModel!!.field_calcium

                 Nutrition.iron -> {
                     value = FoodStateHolder.foodModel!!.field_iron
                     recommendedValue = MealChecker.recommendedValue(
                         13,
                         FoodStateHolder.app!!
                     )
                     if (recommendedValue > 0) {
                         dailyValue = recommendedValue
                     }
                 }

                 Nutrition.energy -> value = FoodStateHolder.foodModel!!.field_energy
                 Nutrition.magnesium -> value = FoodStateHolder.foodModel!!.field_magnesium
                 Nutrition.phosphorus -> value = FoodStateHolder.foodModel!!.field_phosphorus
                 Nutrition.potassium -> {
                     value = FoodStateHolder.foodModel!!.field_potassium
                     recommendedValue = MealChecker.recommendedValue(
                         12,
                         FoodStateHolder.app!!
                     )
                     if (recommendedValue > 0) {
                         dailyValue = recommendedValue
                     }
                 }

                 Nutrition.sodium -> {
                     value = FoodStateHolder.foodModel!!.field_sodium
                     recommendedValue = MealChecker.recommendedValue(
                         3,
                         FoodStateHolder.app!!
                     )
                     if (recommendedValue > 0) {
                         dailyValue = recommendedValue
                     }
                 }

                 Nutrition.zinc -> value = FoodStateHolder.foodModel!!.field_zinc
                 Nutrition.addedSugars -> value = FoodStateHolder.foodModel!!.field_added_sugars
                 Nutrition.vitaminC -> value = FoodStateHolder.foodModel!!.field_vitaminC
                 Nutrition.thiamin -> value = FoodStateHolder.foodModel!!.field_thiamin
                 Nutrition.riboflavin -> value = FoodStateHolder.foodModel!!.field_riboflavin
                 Nutrition.niacin -> value = FoodStateHolder.foodModel!!.field_niacin
                 Nutrition.vitaminB6 -> value = FoodStateHolder.foodModel!!.field_vitaminB6
                 Nutrition.folate -> value = FoodStateHolder.foodModel!!.field_folate
                 Nutrition.vitaminB12 -> value = FoodStateHolder.foodModel!!.field_vitaminB12
                 Nutrition.vitaminA -> value = FoodStateHolder.foodModel!!.field_vitaminA
                 Nutrition.vitaminA_IU -> value = FoodStateHolder.foodModel!!.field_vitaminA_IU
                 Nutrition.vitamin_E -> value = FoodStateHolder.foodModel!!.field_vitamin_E
                 Nutrition.vitaminD_D2_plus_D3 -> value =
                     FoodStateHolder.foodModel!!.field_vitaminD_D2_plus_D3

                 Nutrition.vitaminD -> value = FoodStateHolder.foodModel!!.field_vitaminD
                 Nutrition.vitaminK -> value = FoodStateHolder.foodModel!!.field_vitaminK
                 Nutrition.fatty_acids_saturated -> value =
                     FoodStateHolder.foodModel!!.field_fatty_acids_saturated

                 Nutrition.fatty_acids_monounsaturated -> value =
                     FoodStateHolder.foodModel!!.field_fatty_acids_monounsaturated

                 Nutrition.fatty_acids_polyunsaturated -> value =
                     FoodStateHolder.foodModel!!.field_fatty_acids_polyunsaturated

                 Nutrition.fatty_acids_total_trans -> value =
                     FoodStateHolder.foodModel!!.field_fatty_acids_total_trans

                 Nutrition.cholesterol -> {
                     value = FoodStateHolder.foodModel!!.field_cholesterol
                     recommendedValue = MealChecker.recommendedValue(
                         4,
                         FoodStateHolder.app!!
                     )
                     if (recommendedValue > 0) {
                         dailyValue = recommendedValue
                     }
                 }

                 Nutrition.caffeine -> {
                     value = FoodStateHolder.foodModel!!.field_caffeine
                     recommendedValue = MealChecker.recommendedValue(
                         8,
                         FoodStateHolder.app!!
                     )
                     if (recommendedValue > 0) {
                         dailyValue = recommendedValue
                     }
                 }
             }
            // Percent is a fraction, not a percentage: value 25 against daily 50 gives 0.5. A zero
            // daily value leaves it at 0.0 instead of dividing, which would give Infinity or NaN.
            var percent = 0.0
            if(dailyValue != 0.0){
                percent = value / dailyValue
            }
            foodList.add(NutritionProcessValue(field, percent, value))
        }
        // The holder and nutritionValues now refer to the same list object.
        FoodStateHolder.foodList = foodList
        nutritionValues = foodList;
        // Runs FoodDetailUpdater in this activity's scope with mode 1, after all holder state for
        // this serving is in place.
        CoroutineUtils.launchInScope(this, FoodDetailUpdater(this, nutritionWeight, 1));
    }

     /**
      * Only for serving info, which describes an existing entry: it prefills quantity, meal
      * category, date and time and makes the date and time clickable. dtString and timestamp must
      * be non-null, or the !! throws.
      */
     fun bindFoodInfo() {
        if (isServingInfo) {
            quantityEditText.setText(foodInfo.servingQuantity.toString())
            mealCategory = foodInfo.mealCategory
            // A recent-food entry keeps the date passed to the screen instead of its stored one.
            // The stored date is parsed as an ISO date and shown in the locale's default date
            // format.
            if (foodInfo.dtString!!.isNotEmpty() && foodInfo.foodDetailType != FoodDetailType.recentFood) {
                selectedDate = foodInfo.dtString!!
                dateText.text =
                    DateFormat.getDateInstance()
                        .format(DateHelper.parseISODate(foodInfo.dtString!!))
            }
            if (foodInfo.timestamp!!.isNotEmpty()) {
                // The stored timestamp is formatted using the device's 24-hour clock setting, and
                // the result is kept in selectedTime as well as shown.
                selectedTime =
                    DateHelper.formatTime(
                        foodInfo.timestamp!!,
                        android.text.format.DateFormat.is24HourFormat(
                            this
                        )
                    )

                timeText.text =
                    selectedTime
            }
            dateText.setOnClickListener(FoodDetailClickListener(this, 1));
            timeText.setOnClickListener(FoodDetailClickListener(this, 2));
        }
        if (isServingInfo || foodSourceType == 6)
            servingText = foodInfo.servingText
    }

     /**
      * Builds new adapters on every call, so calling it again drops any items and selection the
      * old ones held. The serving adapter starts with no items, selectedPosition -1, an empty
      * label and custom gram "0.0".
      */
     fun setupRecyclerViews() {
       servingSizeAdapter = ServingSizeAdapter()
        servingSizeAdapter!!.items = ArrayList()
        servingSizeAdapter!!.selectedPosition = -1
        servingSizeAdapter!!.selectedLabel = ""
        servingSizeAdapter!!.customGram = "0.0" // Default custom gram
        servingSizeAdapter!!.activity = this
        servingSizeAdapter!!.application = app
        servingSizeAdapter!!.inflater = LayoutInflater.from(this)
        servingSizeAdapter!!.foodDetailActivity = this
        // The serving adapter gets this activity through two properties and uses the food's source
        // type as its mode.
        servingSizeAdapter!!.mode = foodSourceType


        val servingLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        servingSizeRecycler.layoutManager = servingLayoutManager
        servingSizeRecycler.adapter = servingSizeAdapter


        // The meal adapter starts with an empty list, so findMealTypePosition only has entries
        // once other code supplies them.
        val mealAdapter = MealTypeAdapter()
        mealAdapter.meals = ArrayList()
        mealAdapter.context = this
        mealAdapter.appData = app
        mealAdapter.inflater = LayoutInflater.from(this)

        mealTypeAdapter = mealAdapter
        val mealLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mealTypeRecycler.layoutManager = mealLayoutManager
        mealTypeRecycler.adapter = mealTypeAdapter

        // Setup Nutrients RecyclerView
        adapter = NutrientsAdapter(
            this,
            app,
            R.color.colorPrimary
        )
        val nutrientsLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycleNutrients.layoutManager = nutrientsLayoutManager
        recycleNutrients.adapter = adapter
    }

    /**
     * Renders what is already in foodInfo without network work, then runs DelayedUiAction(this, 1)
     * on the main thread 350 ms later, after the recyclers exist.
     */
    fun showFoodDetails() {
        bindFoodInfo()

        // Load food image
        if (foodInfo.photo!!.isNotEmpty()) {
            // On API 28 (P) and above, the drawable named photo + "_large" is loaded (photo
            // "apple" gives "apple_large"); below that, the plain name. photo must be non-null
            // because of the !! above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                foodImage.setImageDrawable(app.getDrawableByName("${foodInfo.photo}_large"))
            } else {
                foodImage.setImageDrawable(app.getDrawableByName(foodInfo.photo))
            }
        }

        foodNameText.text = foodInfo.foodName
        setupRecyclerViews()
        Handler(Looper.getMainLooper()).postDelayed(
            DelayedUiAction(this, 1),
            350L
        )
    }

    /**
     * Clears the global disabled-interaction flag so later screens reading
     * MyFood.isDisabledUserInteraction, such as initViews, see false; demo foods also send the
     * funnel close event.
     */
    override fun onBackPressed() {
        MyFood.setDisabledUserInteraction(false)

        if (foodInfo.foodDetailType == FoodDetailType.demo) {
            AnalyticsTracker.trackEvent(
                PremiumFoodsDetailFunnel(
                    PremiumFoodsDetailEvent.premiumFoodsDemo_FoodDetail_Close
                ).toFunnelEvent()
            )
        }
        // Finishes the activity and plays any exit transition instead of closing at once.
        finishAfterTransition()

    }

    /**
     * Order matters: app and foodInfo must be assigned before any branch below calls initViews. A
     * missing extras bundle throws at the !! on intent.extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        app = CaloryApplication.getInstance()

        val bundle = intent.extras!!
        foodInfo = bundle.getSerializable("foodObj") as FoodBasicInfo

        // A null extra or an empty selectedDate both fall back to today, so selectedDate is never
        // empty after these lines.
        if (intent.hasExtra("selectedDate")) {
            selectedDate = intent.getStringExtra("selectedDate")
                ?: DateHelper.getCurrentDate()
        }
        if (selectedDate.isEmpty()) selectedDate = DateHelper.getCurrentDate()
        foodSourceType = foodInfo.foodSourceType!!
        isServingInfo = foodInfo.isServingInfo
        setStatusBarColors(getRowBackgroundColor())

        // Every branch must set a content view and call initViews, because closeIcon is used after
        // the when. Source layout types other than 0, 1, 6, 7 and 8 match no branch.
        when (FoodSourceType.detailLayoutType(foodInfo.foodSourceType!!)) {
            // Image layout: the exit transition is cleared, and all details come from foodInfo via
            // showFoodDetails.
            0 -> {
                setContentView(R.layout.activity_food_detail);
                window.exitTransition = null
                initViews();
                configureAppBar(true);
                showFoodDetails();
            }
            // Image-less layout whose details arrive over the network. A progress dialog is shown,
            // and the food URL built from foodIdentifier is requested with tag 0 and this activity
            // as callback; onResponse handles the result.
            6, 8 -> {
                setContentView(
                    R.layout.activity_food_detail_withoutimage
                )
                initViews();
                configureAppBar(false);
                bindFoodInfo();
                setupRecyclerViews();
                val ids = this.foodInfo.foodIdentifier!!
                showProgressDialog(true);
                AnalyticsTracker.request(0, this, CaloryApplication.buildFoodGetUrl(ids));
            }
            // The layout depends on whether a photo name is present; both paths then call
            // showFoodDetails, which loads the image only when the name is non-empty.
            1 -> {
                if (!this.foodInfo.photo!!.isEmpty()) {
                    setContentView(R.layout.activity_food_detail);
                    window.exitTransition = null
                    initViews();
                    configureAppBar(true);
                } else {
                    setContentView(R.layout.activity_food_detail_withoutimage);
                    initViews();
                    configureAppBar(false);
                }
                showFoodDetails();
            }
            // Image-less layout filled by FoodDetailLoadAction. The title adds the brand in
            // parentheses when one exists: "Oats" with brand "Brand" becomes "Oats (Brand)".
            7 -> {
                setContentView(R.layout.activity_food_detail_withoutimage);
                initViews();
                configureAppBar(false);
                if (this.foodInfo.brandName!!.isEmpty()) {
                    foodNameText.text = this.foodInfo.foodName.toString()
                } else {
                    foodNameText.text = this.foodInfo.foodName + " (" + this.foodInfo.brandName + ")"
                }
                bindFoodInfo();
                // Set again here without checking isServingInfo, so this branch always takes the
                // meal category and quantity from foodInfo, even for a new entry.
                this.mealCategory = this.foodInfo.mealCategory;
                this.quantityEditText.setText(this.foodInfo.servingQuantity.toString());
                setupRecyclerViews();
                CoroutineUtils.launchInScope(this, FoodDetailLoadAction(this));
            }
        }

        // In dark mode the enter transition is cleared.
        if (ThemeModel.isDarkModeOn()) {
            window.enterTransition = null
        }

        Log.d("Calory: ", "" + foodInfo.servingId)

        // Set up click listeners
        closeIcon.setOnClickListener(FoodDetailClickListener(this, 0));
    }

    /**
     * Returns true for the three handled menu IDs and false otherwise, so unhandled items can
     * reach other handlers; item must be non-null because of the !!.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val id = item!!.itemId
        when (id) {
            R.id.action_add_to_myFood -> {
                // A food whose identifier is already in the store is not saved a second time; the
                // user gets a toast instead, and FoodDetailSaveHandler runs asynchronously only
                // for new foods.
                if (FoodStore.existsFoodWithIdentifier(foodInfo.foodIdentifier!!, this.app)) {
                    showToast(getString(R.string.str_already_added_my_food))
                } else {
                    val ctx = this;
                    CoroutineUtils.launchAsync(ctx,FoodDetailSaveHandler(ctx))
                }
                return true
            }

            R.id.action_log -> {
                val ctx = this;
                // Runs ActivityActionLambda with action 1 and false in this activity's scope.
                CoroutineUtils.launchInScope(ctx,ActivityActionLambda(1,ctx,false));
                return true
            }

            R.id.action_upgrade -> {
                openYearlyOfferScreen(this, PremiumFoodsDetailFunnel(
                    PremiumFoodsDetailEvent.premiumFoodsDemo_FoodDetail_Upgrade
                ))
                return true
            }


            else -> return false
        }
    }

    /**
     * Hides the progress dialog from the fetch branch first, whatever the tag. The response must
     * be a String or null for the cast; it goes with empty id and label strings to
     * FoodDetailResponseHandler.
     */
    override fun onResponse(response: Any?, tag: Int) {
        showProgressDialog(false)
        var id: String = ""
        var label:String = ""
        CoroutineUtils.launchInScope(this, FoodDetailResponseHandler(response as String?,id,label,this))
    }

    /**
     * Both setters replace references that initViews took from the layout.
     */
    fun setSeprationView(seprationView: View) {
        this.separationView = seprationView
    }

    fun setView_transparent(view_transparent: View) {
        this.transparentView = view_transparent
    }

    /**
     * Builds the model from the quantity currently typed and the serving adapter's selected
     * weight, so setupRecyclerViews must have run first.
     */
    fun buildFoodModel(): FoodModel {
        val model = FoodModel()
        model.isAddedSugarsMigrated = true
        return PlateModel.Companion.getFoodModel(
            foodInfo,
            quantity,
            servingSizeAdapter!!.getSelectedWeight(),
            nutritionList,
            app,
            model
        )
    }

    /**
     * For serving info, it returns the first meal type whose category equals mealCategory, or 0
     * when none match. Otherwise it returns the first type MealChecker reports as the current
     * meal; each non-matching step sets the last index as a fallback. With four types and index 1
     * current, it goes i=0 → 3, then i=1 → 1. An empty list returns 0.
     */
    fun findMealTypePosition(): Int {
        var selectedPosition = 0
        for (i in mealTypes.indices) {
            val type = (mealTypes[i] as MealType)
            if (isServingInfo) {
                if (type.meal_category == mealCategory) {
                    selectedPosition = i
                    break
                }
            } else {
                if (MealChecker.isCurrentMeal(type)) {
                    selectedPosition = i
                    break
                } else {
                    selectedPosition = mealTypes.size - 1
                }
            }
        }
        return selectedPosition
    }

}
