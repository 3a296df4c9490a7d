/*
 * Holds one row of a food search list, either a header row or a food with energy, serving and
 * source data, and builds the shared search result list in its companion object. The companion
 * keeps one static list, searchedFoodMenuItems, plus paging counters. Free searches fill the list
 * from the user's own foods, recent logs, the in-memory spareList and a page of the common
 * database. Premium searches fill it from a FatSecret response. searchFood must run first, because
 * getMoreDataUsingPagination and isFatSecretLastPage read the searchText, offset and page counters
 * it resets.
 */
package com.ralvotia.calory.model.foodmodel

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.FoodMenuAdapter
import app.billing.AnalyticsTracker
import app.billing.BillingUtils
import app.billing.FatSecretUtils
import app.calory.util.AppStore
import app.data.RecentLogRepository
import app.food.callbacks.LinearScrollListener
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.premium.PremiumDemoActivity
import com.ralvotia.calory.model.jsonmodel.Food
import com.ralvotia.calory.model.jsonmodel.FoodData
import com.ralvotia.calory.model.myfood.MyFood
import com.ralvotia.calory.model.recentlog.RecentCaloryLog
import com.ralvotia.calory.utils.CaloryApplication
import java.io.Serializable
import java.util.Locale
import app.network.ResponseCallback
import callback.FatSecretResponseListener
import unnamed.FoodListingType
import unnamed.FoodMenuLayoutType
import parser.FatSecretResponseParser

/**
 * A header row is built with isHeader true and headerName set, and every food field keeps its
 * default.
 */
class FoodMenuItem : Serializable {

    var servingSize_eunit: String? = ""

    /**
     * Only field_energy is filled by the factories shown here, so protein, carbs and fat stay 0.0
     * for rows built by them.
     */
    var field_energy = 0.0
    var field_protein = 0.0
    var field_carbs = 0.0
    var field_fat = 0.0

    var servingSize_qty = 0.0
    var servingSize_eqv = 0.0

    /**
     * For rows built from a MyFood this starts equal to servingSize_qty. For recent-log rows it
     * copies the quantity the user logged.
     */
    var usedQuantity = 0.0

    var food_name: String? = ""
    var food_brand_name: String? = ""

    var imageName: String? = ""

    var servingSize: String? = ""

    /**
     * For user foods and recent logs this holds their uniqueId. For spareList matches it holds the
     * food's ndbno.
     */
    var foodIdentifier: String = ""
    var recipeUniqueId: String = ""

    /**
     * Set to 0 for spareList matches and to foodType for user foods and recent logs.
     */
    var dataSource: Int = 0

    var foodMenuLayoutType: FoodMenuLayoutType = FoodMenuLayoutType.FOODDATABASE

    var isHeader: Boolean = false
    var headerName: String = ""

    var isUSDACommonFood: Boolean = false

    /**
     * None of the code shown sets these display strings, so they stay null unless set elsewhere.
     */
    var descAttrStr: String? = null
    var macroDetailAttrStr: String? = null
    var caloryWithGramsAttributeStr: String? = null

    var category: String = ""
    var fatsecret_description: String? = ""

    companion object {
        fun getFoodMenuHeaderItem(headerName: String): FoodMenuItem {
            val headerItem = FoodMenuItem()
            headerItem.isHeader = true
            headerItem.headerName = headerName

            return headerItem
        }

        /**
         * Keeps the brand name and marks the row with the MYFOOD layout type.
         */
        fun getFoodMenuItemFromMyFood(myFood: MyFood): FoodMenuItem {
            val menuItem = FoodMenuItem()
            menuItem.food_name = myFood.food_name
            menuItem.food_brand_name = myFood.brand_name
            menuItem.foodMenuLayoutType = FoodMenuLayoutType.MYFOOD

            menuItem.field_energy = myFood.field_energy
            menuItem.imageName = myFood.iconName
            menuItem.servingSize = myFood.servingSize
            menuItem.usedQuantity = myFood.servingSize_qty
            menuItem.servingSize_eqv = myFood.servingSize_eqv
            menuItem.servingSize_eunit = myFood.servingSize_eunit
            menuItem.servingSize_qty = myFood.servingSize_qty
            menuItem.foodIdentifier = myFood.uniqueId
            menuItem.dataSource = myFood.foodType

            return menuItem
        }

        /**
         * The brand is left blank because the recent log supplies none. The row gets the RECENT
         * layout type.
         */
        private fun getFoodMenuItemFromRecentLog(log: RecentCaloryLog): FoodMenuItem {
            val menuItem = FoodMenuItem()
            menuItem.food_name = log.food_name
            menuItem.food_brand_name = ""
            menuItem.foodMenuLayoutType = FoodMenuLayoutType.RECENT

            menuItem.field_energy = log.field_energy
            menuItem.imageName = log.iconName
            menuItem.servingSize = log.servingSize
            menuItem.usedQuantity = log.usedQuantity
            menuItem.servingSize_eqv = log.servingSize_eqv
            menuItem.servingSize_eunit = log.servingSize_eunit
            menuItem.servingSize_qty = log.servingSize_qty
            menuItem.foodIdentifier = log.uniqueId
            menuItem.dataSource = log.foodType

            return menuItem
        }

        /**
         * A single list shared by every search; each fill step either clears it or appends to this
         * same instance.
         */
        var searchedFoodMenuItems: ArrayList<FoodMenuItem>? = ArrayList<FoodMenuItem>()
        var currentOffset: Int = 0
        /**
         * Page size for the common database query; currentOffset grows by this amount per page, so
         * it reads 0, 50, 100 and so on.
         */
        var limit: Int = 50
        var maxCount: Int = 0
        var searchText: String = ""
        var centralFoodCurrentPage = 1
        var centralFoodTotalPages = 0

        /**
         * apiMaxCount is overwritten with the count from each parsed FatSecret response.
         * apipageCount is the page index passed to buildSearchUrl.
         */
        var apiMaxCount: Int = 0
        var apipageCount: Int = 0

        /**
         * Resets the list and every counter before a free search, so later pagination starts again
         * from offset 0 and page 0.
         */
        fun searchFood(searchText: String, appData: CaloryApplication, isNeedHeader: Boolean, isFromCommonFood: Boolean) {

            searchedFoodMenuItems!!.clear()

            currentOffset = 0
            maxCount = 0
            apiMaxCount = 0
            apipageCount = 0
            centralFoodTotalPages = 0
            centralFoodCurrentPage = 1

            fetchFreeUserData(searchText, appData, isNeedHeader, isFromCommonFood)
        }

        /**
         * Runs only when BillingUtils.isPurchased returns true. It adds a "my foods" header and
         * then the non-archived matches sorted by name. It adds nothing, not even the header, when
         * no food matches.
         */
        private fun preparedMyFoodSearchArray(searchkeyword: String) {

            if(BillingUtils.isPurchased(FatSecretUtils.getAppInstance())) {
                val ctApp = FatSecretUtils.getAppInstance()
                val dbManager = ctApp.dbManager
                // Quotes are doubled so the keyword stays inside the SQL string literal
                val query = "SELECT * from " + dbManager.myFoodsTable + " WHERE " + dbManager.myFoodsFoodName + " LIKE '%" + searchkeyword.replace("'", "''") + "%' AND " + dbManager.myFoodsIsArchived + " = '0' ORDER BY " + dbManager.myFoodsFoodName + " ASC "
                val myFoods = AppStore.queryMyFoods(query, ctApp)
                if (myFoods.size > 0) {
                    FoodMenuItem.searchedFoodMenuItems!!.add(FoodMenuItem.getFoodMenuHeaderItem(FatSecretUtils.getAppInstance().resources.getString(R.string.str_my_foods)))

                    for (i in myFoods.indices) {
                        val myFood = myFoods[i]
                        FoodMenuItem.searchedFoodMenuItems!!.add(FoodMenuItem.getFoodMenuItemFromMyFood(myFood))
                    }
                }
            }
        }

        // Recent
        private fun preparedRecentSearchArray(searchkeyword: String) {

            val ctApp = FatSecretUtils.getAppInstance()
            val db: SQLiteDatabase? = ctApp.dbManager.getWritableDatabase()
            val dbManager = ctApp.dbManager

            // Finds at most the 10 newest non-archived logs whose name contains the keyword. For
            // "egg" the clause becomes LIKE '%egg%'.
            val query = "SELECT * from " + dbManager.recentLogTable + " WHERE " + dbManager.recentLogFoodName + " LIKE '%" + searchkeyword.replace("'", "''") + "%' AND " + dbManager.recentLogIsArchived + " = '0' ORDER BY " + dbManager.recentLogTimestamp + " DESC LIMIT 10"
            val cursor: Cursor? = db!!.rawQuery(query, null)
            // The cursor from rawQuery is handed to RecentLogRepository.readLogs, which turns it
            // into the list of logs.
            val recentLogs = RecentLogRepository.readLogs(cursor!!, dbManager)
            if (recentLogs.size > 0) {
                FoodMenuItem.searchedFoodMenuItems!!.add(FoodMenuItem.getFoodMenuHeaderItem(FatSecretUtils.getAppInstance().resources.getString(R.string.str_recent_lowerCase)))

                for (i in recentLogs.indices) {
                    val recentLog = recentLogs[i]
                    FoodMenuItem.searchedFoodMenuItems!!.add(FoodMenuItem.getFoodMenuItemFromRecentLog(recentLog))
                }
            }
        }

        /**
         * Builds the free-search list in this order: user foods, recent logs (common-food searches
         * only), a database header, spareList matches and the first common database page.
         */
        fun fetchFreeUserData(searchText: String, appData: CaloryApplication, isNeedHeader: Boolean, isFromCommonFood: Boolean) {
            var foods: ArrayList<FoodData>? = null
            FoodMenuItem.searchText = searchText
            // If spareList is empty it calls loadIconsAsync and then reads spareList again.
            if (appData.spareList.size > 0) {
                foods = appData.spareList
            } else {
                appData.loadIconsAsync()
                foods = appData.spareList
            }

            // Matches are gathered here first so the database header can be inserted ahead of
            // them.
            val FoodList = ArrayList<FoodMenuItem>()

            if(isNeedHeader) {
                preparedMyFoodSearchArray(searchText)

                if(isFromCommonFood) {
                    preparedRecentSearchArray(searchText)
                }
            }

            for (foodData in foods!!) {
                for (k in 0 until foodData.items!!.size) {
                    val food: Food = foodData.items!!.get(k)
                    val menuItem = FoodMenuItem()
                    // Matching is a case-insensitive substring test in Locale.ROOT. "Apple"
                    // matches "apple pie", and an empty search text matches every name, because
                    // contains("") is true.
                    if (food.name!!.toLowerCase(Locale.ROOT).contains(searchText.toLowerCase(Locale.ROOT), false)) {
                        menuItem.food_name = food.name!!
                        menuItem.foodIdentifier = food.ndbno!!
                        menuItem.dataSource = 0
                        menuItem.imageName = food.previewImage
                        FoodList.add(menuItem)
                    }
                }
            }
            // The database header is added only when user-food or recent rows are already above
            // it. Otherwise the list starts straight with food rows.
            if(isNeedHeader) {
                if (FoodMenuItem.searchedFoodMenuItems!!.size > 0) {
                    FoodMenuItem.searchedFoodMenuItems!!.add(FoodMenuItem.getFoodMenuHeaderItem(appData.resources.getString(R.string.str_food_database)))
                }
            }

            FoodMenuItem.searchedFoodMenuItems!!.addAll(FoodList)

            // Reads limit rows at currentOffset (0 right after searchFood) and appends them after
            // the spareList matches.
            val foodMenuItems = appData.dbManagerCommon.searchFoods(currentOffset, limit, searchText)
            FoodMenuItem.searchedFoodMenuItems!!.addAll(foodMenuItems)
        }

        /**
         * Builds the URL from the current apipageCount. The response arrives through the callback
         * and is handed to fillFatSecretArray.
         */
        fun fetchdPremiumUserData(suggestionKeyword : String, isNeedHeader : Boolean, isFromCommonFood : Boolean) {

            val url : String = FatSecretUtils.buildSearchUrl(apipageCount, suggestionKeyword)

            val responseListener = object : ResponseCallback {
                override fun onResponse(response: Any?, code: Int) {
                    fillFatSecretArray(suggestionKeyword, response, isNeedHeader, isFromCommonFood)
                }
            }

            AnalyticsTracker.sendRequest(1, responseListener, url)
        }

        /*
        * Only Showing suggestions in Premium Demo User
        * */
        fun fetchPremiumDemoData(suggestionKeyword: String, fatSecretResponseListner: FatSecretResponseListener) {

            // Same request as the premium fetch, but the response is routed to
            // fillFatSecretDemoArray, which updates the demo screen.
            val url : String = FatSecretUtils.buildSearchUrl(apipageCount, suggestionKeyword)

            val responseListener = object : ResponseCallback {
                override fun onResponse(response: Any?, code: Int) {
                    fillFatSecretDemoArray(response, fatSecretResponseListner)
                }
            }

            AnalyticsTracker.sendRequest(1, responseListener, url)
        }

        /**
         * Clears the list and rebuilds the user-food and recent rows for each response. Each page
         * therefore replaces the previous one instead of being appended to it.
         */
        fun fillFatSecretArray(suggestionKeyword : String, response : Any?, isNeedHeader: Boolean, isFromCommonFood: Boolean) {

            FoodMenuItem.searchedFoodMenuItems!!.clear()

            // Set only when header rows are already in the list, and passed to the parser as its
            // second argument.
            var isAdHeaderInclude = false

            if(isNeedHeader) {
                preparedMyFoodSearchArray(suggestionKeyword)

                if (isFromCommonFood) {
                    preparedRecentSearchArray(suggestionKeyword)
                }

                if (searchedFoodMenuItems!!.size > 0) {
                    isAdHeaderInclude = true
                }
            }

            // A null response is passed to the parser as an empty string.
            val searchFood = FatSecretResponseParser.parseResponse(response?:"", isAdHeaderInclude)

            val count = searchFood.first

            val FoodList = searchFood.second

            // isFatSecretLastPage later compares the page index against this value.
            apiMaxCount = count

            if(FoodMenuItem.searchedFoodMenuItems != null) {
                FoodMenuItem.searchedFoodMenuItems!!.addAll(FoodList)
            }


        }

        /**
         * The listener must be a PremiumDemoActivity, because it is cast to one below. Any other
         * implementation throws ClassCastException.
         */
        fun fillFatSecretDemoArray(response: Any?, fatSecretResponseListner: FatSecretResponseListener) {
            searchedFoodMenuItems!!.clear()

            val searchFood = FatSecretResponseParser.parseResponse(response ?:"", false)

            val count = searchFood.first

            var FoodList = searchFood.second

            apiMaxCount = count

            if(FoodMenuItem.searchedFoodMenuItems != null) {
                FoodMenuItem.searchedFoodMenuItems!!.addAll(FoodList)
            }

            // This is the shared list itself, not a copy, so the next clear empties the listener's
            // suggestions too.
            val foodList = FoodMenuItem.searchedFoodMenuItems!!

            (fatSecretResponseListner as PremiumDemoActivity).showProgressDialog(false)
            fatSecretResponseListner.suggestions = foodList
            fatSecretResponseListner.showSuggestions = false
            fatSecretResponseListner.updateSuggestions()

            //Displaying data
            val layoutManager = LinearLayoutManager(fatSecretResponseListner)

            // Creates an adapter and binds the rows only when there are suggestions. Otherwise it
            // hides the list and shows the no-results text.
            if (fatSecretResponseListner.suggestions.size > 0) {
                fatSecretResponseListner.rv_foodlisting.setVisibility(View.VISIBLE)
                fatSecretResponseListner.foodAdapter =
                    FoodMenuAdapter(
                        7,
                        FoodListingType.PremiumDemoAcitivty,
                        fatSecretResponseListner,
                        fatSecretResponseListner.app!!
                    )

                fatSecretResponseListner.rv_foodlisting.setLayoutManager(layoutManager)
                fatSecretResponseListner.rv_foodlisting.setAdapter(fatSecretResponseListner.foodAdapter)

                fatSecretResponseListner.foodAdapter!!.setItems(fatSecretResponseListner.suggestions)
            } else {
                fatSecretResponseListner.txt_noResults.setVisibility(View.VISIBLE)
                fatSecretResponseListner.rv_foodlisting.setVisibility(View.GONE)
                fatSecretResponseListner.txt_noResults.text = fatSecretResponseListner.getString(R.string.str_no_results)
            }

            // Both flags are reset after every response, whether or not any rows came back.
            fatSecretResponseListner.isLoading = false
            fatSecretResponseListner.hasResults = false

            // Removing old scroll listeners first keeps one LinearScrollListener per response
            // instead of one more each time.
            fatSecretResponseListner.rv_foodlisting.clearOnScrollListeners()
            fatSecretResponseListner.rv_foodlisting.addOnScrollListener(
                LinearScrollListener(layoutManager, fatSecretResponseListner, 2))
        }

        /**
         * Advances the offset before querying, then replaces the list with only the new page.
         * After searchFood the first call reads rows 50–99. It returns true when fewer than 50
         * rows came back, which marks the last page.
         */
        fun getMoreDataUsingPagination(appData: CaloryApplication): Boolean {
            currentOffset += limit
            FoodMenuItem.searchedFoodMenuItems!!.clear()
            val foodMenuItems = appData.dbManagerCommon.searchFoods(FoodMenuItem.currentOffset, limit, searchText)
            FoodMenuItem.searchedFoodMenuItems!!.addAll(foodMenuItems)

            return (searchedFoodMenuItems!!.size < limit)
        }

        /**
         * Returns the shared list itself, so callers see later clears and refills.
         */
        fun getSearchFoodData(): ArrayList<FoodMenuItem> {
            return searchedFoodMenuItems!!
        }

        /**
         * While apipageCount is at most apiMaxCount, it increments the page, starts a fetch
         * without headers and returns false. With apiMaxCount 3 it fetches pages 1 to 4 in turn,
         * and returns true once apipageCount reaches 4.
         */
        fun isFatSecretLastPage(keyword : String) : Boolean {

            if (apipageCount <= apiMaxCount) {
                apipageCount++

                fetchdPremiumUserData(keyword, false, false)

                return false
            } else {
                return true
            }
        }
    }
}
