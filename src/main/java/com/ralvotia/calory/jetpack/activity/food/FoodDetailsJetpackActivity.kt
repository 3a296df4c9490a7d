/*
 * Shows the details of one food in a Compose screen hosted inside a classic view layout. onCreate
 * reads the food, the diary date and the meal category from the launching intent, fills in
 * defaults, and hands all three to FoodDetailContent. closeScreen is the exit path: it turns user
 * interaction on MyFood back on, logs a close event for demo foods, and then finishes the
 * activity.
 */
package com.ralvotia.calory.jetpack.activity.food

import app.analytics2.PremiumFoodsDetailEvent
import app.analytics2.PremiumFoodsDetailFunnel
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import app.food.ui.FoodDetailContent
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.foodmodel.FoodBasicInfo
import com.ralvotia.calory.model.myfood.MyFood
import com.ralvotia.calory.model.myfood.isDisabledUserInteraction
import com.ralvotia.calory.model.myfood.setDisabledUserInteraction
import com.ralvotia.calory.utils.CaloryApplication
import app.billing.AnalyticsTracker
import app.calory.util.CaloryUtils
import app.billing.DateHelper
import app.billing.FatSecretUtils
import unnamed.FoodDetailType

class FoodDetailsJetpackActivity : BaseActivity() {


    lateinit var composeView: ComposeView


    lateinit var appData: CaloryApplication
    /**
     * Null until onCreate reads "foodObj"; closeScreen dereferences it, so it must be set before
     * closeScreen runs.
     */
    var foodBasicInfo: FoodBasicInfo? = null
    var selectedDate: String = ""
    /**
     * Stays -1 when the intent carries no category, and is passed on unchanged to the content.
     */
    var selectedMealCategory: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_food_details_jetpack)
        composeView=findViewById(R.id.foodDetailsCompose)
        appData = FatSecretUtils.getAppInstance()
        val extras = intent.extras
        // Newer platforms use the typed extra lookup
        foodBasicInfo = if (appData.isAndroid13OrLater()) intent.getSerializableExtra("foodObj", FoodBasicInfo::class.java) else intent.getSerializableExtra("foodObj") as FoodBasicInfo

        // An extra that is present but null falls back to today's date; an absent extra leaves the
        // field empty until the check below.
        if (intent.hasExtra("selectedDate")) {
            selectedDate=intent.getStringExtra("selectedDate")?:DateHelper.getCurrentDateString()
        }
        if (intent.hasExtra("selectedMealCategory")) {
            selectedMealCategory = intent.getIntExtra("selectedMealCategory",-1)
        }

        CaloryUtils.logMessage("FoodDetails: SelectedMealCategory: $selectedMealCategory")
        // Covers the case where no date extra arrived, so the content always receives a non-empty
        // date.
        if (selectedDate.isEmpty()) {
            selectedDate = DateHelper.getCurrentDateString()
        }
        composeView.setContent {
            FoodDetailContent(foodBasicInfo,selectedMealCategory,selectedDate)
        }

    }

    fun closeScreen(){
        MyFood.setDisabledUserInteraction(false)
        // Only foods of the demo detail type emit the close event; other types just finish.
        if(foodBasicInfo!!.foodDetailType== FoodDetailType.demo){
            AnalyticsTracker.track(PremiumFoodsDetailFunnel(PremiumFoodsDetailEvent.premiumFoodsDemo_FoodDetail_Close).build())
        }
        finish()
    }

}
