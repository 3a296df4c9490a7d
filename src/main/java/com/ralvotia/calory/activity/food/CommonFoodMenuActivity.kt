/*
 * Runs the food menu screen: a pager of food tabs under a tab bar, a search field whose results
 * replace the tabs, an online auto-suggestion list, and the routes that open a food's details or
 * log a food. onCreate binds the views, attaches the listener objects from app.food.callbacks and
 * builds the pager's fragment list. Those listeners then read and write the @JvmField state
 * (searchMode, listMode, showSuggestions, isOnlineSearch, foodList) and call wrappers such as
 * updateViewState and updateSuggestions, which redraw from that state. Many Kotlin properties are
 * aliases over the same fields, so a write through one name is seen through the other. The local
 * broadcast receiver registered in onCreate is unregistered in onDestroy.
 */
package com.ralvotia.calory.activity.food

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.f0_2
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.d_2
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.plates.AddManualNoteLogActivity
import com.ralvotia.calory.activity.premium.PremiumDemoActivity
import app.food2.CommonFoodFragment as CommonFoodFragemnt
import app.food2.FoodPlatesFragment
import app.food2.MyFoodFragment
import app.food2.RecentFoodFragment
import app.food2.RecipeFragment
import com.ralvotia.calory.jetpack.activity.food.FoodDetailsJetpackActivity
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.foodmodel.CommonTabMenuModel
import com.ralvotia.calory.model.foodmodel.FoodBasicInfo
import com.ralvotia.calory.model.foodmodel.FoodMenuItem
import com.ralvotia.calory.model.jsonmodel.FoodData
import com.ralvotia.calory.model.myfood.MyFood
import com.ralvotia.calory.model.plate.Plate
import com.ralvotia.calory.model.recentlog.RecentCaloryLog
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomViewPager
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView
import app.recipe.adapters.RecipeListAdapter
import app.analytics2.PremiumFoodsEvent
import app.analytics2.PremiumFoodsFunnel
import app.adapter2.FoodListAdapter
import app.adapter2.FoodMenuAdapter
import app.adapter2.TabMenuAdapter
import app.adapter2.AutoSuggestionAdapter
import app.calory.util.CaloryUtils
import app.billing.DateHelper
import app.billing.AnalyticsTracker as Logger
import app.billing.PlanRegistry
import app.calory.util.AppStore
import app.calory.util.CaloryUtils as MealTypeHelper
import app.data.RecentLogRepository as RecentLogCursorParser
import app.food.callbacks.AnimationEndListener
import app.food.callbacks.CommonFoodClickListener
import app.food.callbacks.CommonFoodResultHandler
import app.food.callbacks.CommonFoodRunnable
import app.food.callbacks.CommonFoodSearchEditorListener
import app.food.callbacks.CommonMenuAnimationListener
import app.food.callbacks.FocusChangeListener
import app.food.callbacks.FragmentListPagerAdapter
import app.food.callbacks.LayoutSizeListener
import app.food.callbacks.LinearScrollListener
import app.food.callbacks.PageChangeListener
import app.food.callbacks.SearchTextWatcher
import foodlog.FoodLogRunnable
import app.theme.ThemeColorHelper
import ui.animation.FixedDurationScroller
import firebase.auth.tasks.ListResultCallback
import app.network.ResponseCallback as ApiResponseListener
import app.listener.SuggestionClickListener
import app.coroutines.CoroutineUtils as BackgroundTasks
import ui.shape.AppDispatchers
import unnamed.FoodDetailType
import unnamed.FoodListingType
import unnamed.MyFoodSource
import org.json.JSONObject
import java.util.ArrayList
import java.util.Vector

/**
 * Food menu screen with tabbed food lists, food search, barcode entry
 * and search suggestions.
 */
class CommonFoodMenuActivity : BaseActivity(), ApiResponseListener, SuggestionClickListener, ListResultCallback {

    var suggestionAdapter: AutoSuggestionAdapter? = null
    var foodListAdapter: FoodListAdapter? = null
    /**
     * Alias of menuAdapter: setupResultList assigns the premium results adapter through this name,
     * so both names always hold the same adapter.
     */
    var foodMenuAdapter: FoodMenuAdapter? get() = menuAdapter; set(value) { menuAdapter = value }
    var recipeAdapter: RecipeListAdapter? = null
    @JvmField
    var pagerAdapter: FragmentListPagerAdapter? = null

    // Codes that pick the launcher for the food details screen
    val requestMyFood = 103
    /**
     * openFoodDetails compares its chosen code against these three fields in order, so they must
     * stay distinct or the first matching branch takes every launch.
     */
    val requestRecent = 101
    val requestSearch = 104
    /**
     * Cleared whenever setupResultList rebuilds the results and whenever onResult delivers
     * recipes.
     */
    var isLoading = false
    /**
     * Starts at 0; animateSearchBar animates the top bar between 0 and this height, so until it is
     * set the bar animation runs from 0 to 0.
     */
    var topBarHeight = 0
    /**
     * With scrollRange, bounds the search layout animation: it moves between basePosition -
     * scrollRange and basePosition.
     */
    var basePosition = 0
    var scrollRange = 0
    /**
     * Alias of searchMode; setupResultList compares it with 4 to choose the recipe adapter over
     * the food menu adapter.
     */
    var listType get() = searchMode; set(value) { searchMode = value }
    @JvmField
    var caloryApplication: CaloryApplication? = null
    @JvmField
    var searchEditText: AppCompatEditText? = null
    var clearIcon: AppCompatImageView? = null
    var closeText: CustomeTextView? = null
    var cancelText: CustomeTextView? = null
    var upgradeText: CustomeTextView? = null
    var noResultsText: CustomeTextView? = null
    var topView: LinearLayout? = null
    var focusableLayout: LinearLayout? = null
    var parentLayout: LinearLayout? = null
    var upgradeBanner: LinearLayout? = null
    var searchIcon: IconTextView? = null
    var barCodeIcon: IconTextView? = null
    var searchLayout: RelativeLayout? = null
    var viewPager: CustomViewPager? = null
    @JvmField
    var currentFragment: Fragment? = null
    /**
     * Alias of isDataChanged; refreshCurrentFragment reloads the recent foods only while this is
     * true and then resets it.
     */
    var pendingRefresh get() = isDataChanged; set(value) { isDataChanged = value }
    var searchRecycler: RecyclerView? = null
    var slidingRecycler: RecyclerView? = null

    /** The tab bar (the sliding recycler), as the tab clicks read it. */
    val tabRecycler: RecyclerView?
        get() = slidingRecycler

    /** The tab that was last chosen (the search mode: 4 is the recipes tab). */
    var selectedTabIndex get() = searchMode; set(value) { searchMode = value }

    /** The tab clicks' refresh of the shown tab's fragment. */
    fun refreshContent(tabChanged: Boolean) = refreshCurrentFragment(tabChanged)

    /** Loads a native ad into the plates tab's frame. */
    fun showNativeAd(container: android.widget.FrameLayout?, placement: unnamed.AdPlacement, isAlternate: Boolean) {
        // A null container skips the ad load entirely.
        if (container != null) loadNativeAd(container, placement, isAlternate)
    }

    // The screen's state under the names its Java listeners (app.food.callbacks) read and set.

    /** The shown tab, which picks how a search runs (4: the recipes tab opens the premium search). */
    @JvmField
    var searchMode = 0

    /** A food was logged or saved: the recent foods reload when their tab shows. */
    @JvmField
    var isDataChanged = false

    /** The search results list replaces the tabs and the pager (updateViewState). */
    @JvmField
    var listMode = false

    /** The auto-suggestions list shows (updateSuggestions). */
    @JvmField
    var showSuggestions = false

    /** Searches go to the online food database (premium), else to the local foods. */
    @JvmField
    var isOnlineSearch = false

    /** The search results. */
    @JvmField
    var foodList = ArrayList<FoodMenuItem>()

    /** The search results' adapter (premium). */
    @JvmField
    var menuAdapter: FoodMenuAdapter? = null

    /** The text of the last search. */
    @JvmField
    var searchQuery = ""

    /** Local searches run so far (the upgrade banner shows from the second one on). */
    @JvmField
    var searchCount = 0

    /** The premium search opened on the query from the recipes tab; a food logged there is confirmed. */
    @JvmField
    val searchResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CommonFoodResultHandler(this, 1))

    /** Shows the search results or the tabs, as listMode says. */
    fun updateViewState() = setupResultList()

    /** Expands (true) or collapses (false) the top bar around the search field. */
    fun updateHeader(expand: Boolean) = animateSearchBar(expand)

    /** Reloads the shown tab's list. */
    fun reloadList(tabChanged: Boolean) = refreshCurrentFragment(tabChanged)

    /** Shows or hides the auto-suggestions, as showSuggestions says. */
    fun updateSuggestions() = setupAutoSuggestions()

    /** Whether a result says the food was added to My Food. */
    fun handleFoodResult(intent: Intent?): Boolean = checkAddedToMyFood(intent)

    /** Confirms a saved food (added to My Food, or logged). */
    fun onFoodSaved(addToMyFood: Boolean) = showResultMessage(addToMyFood)

    /** Searches the online food database. */
    fun searchOnline(query: String) = searchFoods(query)

    /** Opens a tapped search result. */
    fun openMenuItem(item: FoodMenuItem) = onFoodItemClick(item)
    /**
     * Shown or hidden only by setupAutoSuggestions, and only for premium users.
     */
    var autocompleteRecycler: RecyclerView? = null
    /**
     * Alias of listMode: true shows the search results in place of the tab bar and pager.
     */
    var contentEnabled get() = listMode; set(value) { listMode = value }
    var suggestionsEnabled get() = showSuggestions; set(value) { showSuggestions = value }
    /**
     * Alias of isOnlineSearch, set in onCreate from the purchase state.
     */
    var isPremium get() = isOnlineSearch; set(value) { isOnlineSearch = value }
    var pendingPosition = 0
    /**
     * Reset to false with isLoading each time setupResultList rebuilds the results.
     */
    var loadingMore = false
    /**
     * Set by searchFoods to the query just sent.
     */
    var currentQuery = ""
    /**
     * Alias of foodList; setupResultList hands this list to whichever results adapter it creates.
     */
    var foodItems get() = foodList; set(value) { foodList = value }
    /**
     * Milliseconds for every int animator from createIntAnimator and for the fades in
     * animateSearchBar.
     */
    val animDuration = 300L
    var searchKeyword = ""
    /**
     * Cleared whenever refreshCurrentFragment finds the recipes tab shown.
     */
    var pendingQuery = ""
    /**
     * Empty means no date was passed in; logPlate and logRecentFood then log under the current
     * date.
     */
    @JvmField
    var selectedDate = ""
    /**
     * Stays -1 when the caller passes no meal category; it is forwarded unchanged to the details
     * screen.
     */
    @JvmField
    var selectedMealCategory = -1
    /**
     * Overwritten in onCreate by ThemeColorHelper before any text or background color is set from
     * it.
     */
    var themeColor = R.color.colorPrimary

    /**
     * Launchers are registered as field initializers so registration happens while the activity is
     * created, before it starts, as the Activity Result API requires. Each passes its own int to
     * CommonFoodResultHandler; myFoodLauncher and searchResultLauncher both pass 1.
     */
    val foodDetailsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CommonFoodResultHandler(this, 0))
    val myFoodLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CommonFoodResultHandler(this, 1))
    val recentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CommonFoodResultHandler(this, 2))
    val manualNoteLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CommonFoodResultHandler(this, 3))
    /**
     * Registered for CaloryUtils.refreshRecentAction in onCreate and unregistered in onDestroy.
     */
    val refreshReceiver = f0_2(this, 5)

    companion object {

        const val INITIAL_PAGE = 0

        /**
         * Opens food details screen based on the selected item and the source type.
         */
        fun openFoodDetails(
            activity: CommonFoodMenuActivity,
            sourceType: MyFoodSource,
            myfood: MyFood = MyFood(),
            foodmenuItem: FoodMenuItem = FoodMenuItem(),
            recentLog: RecentCaloryLog = RecentCaloryLog()
        ) {
            // isPasses decides whether the details screen opens at the end; branches that open
            // another screen themselves, or cannot handle the food type, set it to false.
            var isPasses = true
            var foodObj = FoodBasicInfo()
            var launcher = 0

            // Branches on the ordinal position of the source type: 0 looks up a recent log by the
            // menu item's identifier, 1 uses the recent log passed in, 2 uses the passed My Food
            // entry; any other ordinal opens nothing.
            when (sourceType.ordinal) {

                0 -> {

                    val foodUniqueId = foodmenuItem.foodIdentifier

                    // Read the first recent log stored under this unique id
                    val app = activity.caloryApplication!!
                    // The identifier is bound as a query argument through the ? placeholder rather
                    // than joined into the SQL text.
                    val writableDatabase: SQLiteDatabase = app.databaseHelper.writableDatabase
                    val dbHelper = app.databaseHelper
                    val query = "SELECT * from " + dbHelper.tableRecentCaloryLog +
                        " WHERE " + dbHelper.keyRecentLogUniqueId + " = ?"
                    val cursor: Cursor = writableDatabase.rawQuery(query, arrayOf(foodUniqueId))
                    // The parsed log is forced non-null, so an identifier with no matching row
                    // throws a NullPointerException here.
                    val recent = RecentLogCursorParser.parseRecentLog(cursor, dbHelper)!!

                    val foodType = recent.foodType
                    // The resolved type picks the path: 1 builds the details object with true, 6
                    // or 7 with false, and any other value opens no details screen. Example: a
                    // type of 2 instead opens the manual note editor as a new entry (isUpdate
                    // false) marked as a recent food.
                    when (val type = AppDispatchers.resolveFoodType(foodType)) {
                        1 -> {
                            foodObj = FoodBasicInfo.getFoodBasicInfo(activity.caloryApplication!!, recent, true)
                            launcher = activity.requestSearch
                        }
                        6, 7 -> {
                            foodObj = FoodBasicInfo.getFoodBasicInfo(activity.caloryApplication!!, recent, false)
                            launcher = activity.requestSearch
                        }
                        else -> {
                            if (type == 2) {
                                val manual = CaloryLog.getCaloryLog(recent)
                                val intent = Intent(activity, AddManualNoteLogActivity::class.java).apply {
                                    putExtra("foodLogObj", manual)
                                    putExtra("isUpdate", false)
                                    putExtra("isRecentFood", true)
                                }
                                activity.manualNoteLauncher.launch(intent)
                            }
                            // The launcher code is still set, but with isPasses false the launch
                            // block below is skipped.
                            isPasses = false
                            launcher = activity.requestSearch
                        }
                    }
                }

                1 -> {
                    // Same type dispatch as the previous branch, but on the recent log passed in
                    // rather than one read from the database.
                    val foodType = recentLog.foodType
                    when (val type = AppDispatchers.resolveFoodType(foodType)) {
                        1 -> {
                            foodObj = FoodBasicInfo.getFoodBasicInfo(activity.caloryApplication!!, recentLog, true)
                        }
                        6, 7 -> {
                            foodObj = FoodBasicInfo.getFoodBasicInfo(activity.caloryApplication!!, recentLog, false)
                        }
                        else -> {
                            if (type == 2) {
                                val manual = CaloryLog.getCaloryLog(recentLog)
                                val intent = Intent(activity, AddManualNoteLogActivity::class.java).apply {
                                    putExtra("foodLogObj", manual)
                                    putExtra("isUpdate", false)
                                    putExtra("isRecentFood", true)
                                }
                                activity.manualNoteLauncher.launch(intent)
                            }
                            isPasses = false
                        }
                    }
                    // Set after the type dispatch, so every food type in this branch carries the
                    // recent code.
                    launcher = activity.requestRecent
                }

                2 -> {
                    // My Food entries resolve their type from foodSourceType and build a foodView
                    // details object; unlike the recent branches, no type here opens the manual
                    // note editor.
                    val foodType = myfood.foodSourceType
                    when (AppDispatchers.resolveFoodType(foodType)) {
                        1 -> {
                            foodObj = FoodBasicInfo.getFoodBasicInfoFromMyFood(
                                myfood, true, foodDetailType = FoodDetailType.foodView
                            )
                        }
                        6, 7 -> {
                            foodObj = FoodBasicInfo.getFoodBasicInfoFromMyFood(
                                myfood, false, foodDetailType = FoodDetailType.foodView
                            )
                        }
                        else -> isPasses = false
                    }
                    launcher = activity.requestMyFood
                }

                else -> isPasses = false
            }

            // The details intent carries the date and meal category this screen received in
            // onCreate.
            if (isPasses) {
                val intent = Intent(activity, FoodDetailsJetpackActivity::class.java).apply {
                    putExtra("foodObj", foodObj)
                    putExtra("selectedDate", activity.selectedDate)
                    putExtra("selectedMealCategory", activity.selectedMealCategory)
                }

                // Branch conditions are field values rather than constants, so Kotlin tests them
                // in order; a code matching none launches nothing.
                when (launcher) {
                    activity.requestRecent -> activity.recentLauncher.launch(intent)
                    activity.requestSearch -> activity.recentLauncher.launch(intent)
                    activity.requestMyFood -> activity.myFoodLauncher.launch(intent)
                    else -> {}
                }
            }
        }
    }

    /**
     * Runs the given animator with the search layout update listener
     */
    fun startSearchAnimator(anim: ValueAnimator?) {
        // Listener code 1 updates the search layout on every animation frame; a null animator
        // throws here. The one-animator AnimatorSet exists only to apply the accelerate-decelerate
        // interpolator.
        anim!!.addUpdateListener(CommonMenuAnimationListener(this, 1))
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.play(anim)
        animatorSet.start()
    }

    /**
     * Runs the given animator with the top bar update listener
     */
    fun startBarAnimator(anim: ValueAnimator?) {
        // Same as startSearchAnimator, but listener code 0 drives the top bar on each frame.
        anim!!.addUpdateListener(CommonMenuAnimationListener(this, 0))
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.play(anim)
        animatorSet.start()
    }

    /**
     * Refreshes the fragment of the current tab when needed
     */
    fun refreshCurrentFragment(tabChanged: Boolean) {
        // With no current fragment, or one that is neither recent foods nor recipes, nothing
        // happens.
        currentFragment?.let {
            when (it) {
                is RecentFoodFragment -> {
                    // Reloading only when a food was logged or saved avoids a database reload on
                    // every tab visit; resetting the flag makes the next visit skip it.
                    if (pendingRefresh) {
                        (it as RecentFoodFragment).loadRecentFoods()
                        pendingRefresh = false
                    }
                }
                is RecipeFragment -> {
                    // The recipe list is rebuilt only when the tab changed, but pendingQuery is
                    // cleared on every call while recipes show.
                    if (tabChanged) {
                        (it as RecipeFragment).setupRecipeList()
                    }
                    pendingQuery = ""
                }
            }
        }
    }

    /**
     * Example: createIntAnimator(0, 120) yields a 300 ms animator counting from 0 to 120.
     */
    fun createIntAnimator(from: Int, to: Int): ValueAnimator {
        return ValueAnimator.ofInt(from, to).setDuration(animDuration)
    }

    /**
     * Checks if the intent indicates that the item was added to MyFood
     */
    fun checkAddedToMyFood(intent: Intent?): Boolean {
        // A null intent throws here. When the extras hold the key, the My Food refresh broadcast
        // is sent whatever the key's value, then that value is returned; missing extras or a
        // missing key return false with no broadcast.
        intent!!.extras?.let {
            if (it.containsKey("isAddToMyFood")) {
                val i2 = Intent("refresh_my_food_data")
                LocalBroadcastManager.getInstance(this).sendBroadcast(i2)
                return it.getBoolean("isAddToMyFood")
            }
        }
        return false
    }

    /**
     * Executes food search
     */
    fun searchFoods(query: String) {
        // The progress dialog is shown before the fetch; the runnable posted after 400 ms runs on
        // the main looper.
        showProgressDialog(true)
        // Both paging counters go back to 0 so the new query starts from its first page rather
        // than continuing the previous query's paging.
        FoodMenuItem.setApiMaxCount(0)
        FoodMenuItem.setApipageCount(0)
        currentQuery = query
        FoodMenuItem.fetchdPremiumUserData(query, true, true)
        // The keyboard is hidden from the search field; a null field or application throws.
        caloryApplication!!.hideKeyboard(searchEditText!!)

        Handler(Looper.getMainLooper()).postDelayed(CommonFoodRunnable(this, 3), 400)
    }

    /**
     * Handle UI for selected search result
     */
    fun onFoodItemClick(item: FoodMenuItem) {
        // Chooses by the ordinal of the item's layout type: 0 opens the first My Food entry stored
        // under the item's identifier, 1 passes the item itself as foodmenuItem, any other value
        // does nothing.
        when (item.foodMenuLayoutType.ordinal) {
            0 -> {
                val uniqueId = item.foodIdentifier
                val myFoodList = AppStore.getMyFoodsByUniqueId(uniqueId, caloryApplication!!)
                // No My Food entry under the identifier means no screen opens; with several
                // entries only the first is used.
                if (myFoodList.size > 0) {
                    openFoodDetails(this, MyFoodSource.MYFOOD, myFoodList[0])
                }
            }
            1 ->
                openFoodDetails(this, MyFoodSource.SEARCH_VIEW_RECENT, foodmenuItem = item)
            else -> return
        }
    }

    /**
     * Shows the result message after adding to My Food or logging
     */
    fun showResultMessage(addToMyFood: Boolean) {
        // Both paths show their message through runDelayedAction on the parent layout; only the
        // logged path also posts runnable 5 after 500 ms and may show an interstitial.
        if (addToMyFood) {
            runDelayedAction(parentLayout!!, getString(R.string.str_added_to_my_food))
        } else {
            runDelayedAction(parentLayout!!, getString(R.string.str_logged_successfully))
            Handler(Looper.getMainLooper()).postDelayed(CommonFoodRunnable(this, 5), 500L)
            showInterstitialAfterFoodLog(this)
        }
    }

    /**
     * Configure result list screen
     */
    fun setupResultList() {
        // Each call builds a new layout manager and adapter, so the results list never keeps state
        // from a previous search.
        if (contentEnabled) {
            slidingRecycler!!.visibility = View.GONE
            viewPager!!.visibility = View.GONE
            searchRecycler!!.visibility = View.VISIBLE
            val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

            if (isPremium) {
                // On the recipes tab (mode 4) the recipe adapter starts empty; onResult fills it
                // when the recipes arrive.
                if (listType != 4) {
                    foodMenuAdapter = FoodMenuAdapter(0, FoodListingType.CommonFoodActivity, this, caloryApplication!!)
                    searchRecycler!!.layoutManager = layoutManager
                    searchRecycler!!.adapter = foodMenuAdapter
                    foodMenuAdapter!!.setItems(foodItems)
                } else {
                    recipeAdapter = RecipeListAdapter(this, caloryApplication!!, themeColor)
                    searchRecycler!!.layoutManager = layoutManager
                    searchRecycler!!.adapter = recipeAdapter
                }
            } else {
                // Local search path. Example: 3 matching foods show the list with 3 rows and hide
                // the no-results text; 0 foods hide the list and show that text.
                if (foodItems.size > 0) {
                    searchRecycler!!.visibility = View.VISIBLE
                    noResultsText!!.visibility = View.GONE
                    foodListAdapter = FoodListAdapter(0, FoodListingType.CommonFoodActivity, this, caloryApplication!!)
                    searchRecycler!!.layoutManager = layoutManager
                    searchRecycler!!.adapter = foodListAdapter
                    val adapter = foodListAdapter!!
                    adapter.items.clear()
                    adapter.items.addAll(foodItems)
                    adapter.notifyDataSetChanged()
                } else {
                    searchRecycler!!.visibility = View.GONE
                    noResultsText!!.visibility = View.VISIBLE
                }
            }

            isLoading = false
            loadingMore = false

            // Old scroll listeners are removed first, so repeated calls never stack several paging
            // listeners on one list.
            searchRecycler?.clearOnScrollListeners()
            searchRecycler?.addOnScrollListener(LinearScrollListener(layoutManager, this, 0))
        } else {
            // Tab mode: the no-results text is hidden and the tab bar and pager return, whatever
            // the last search found.
            noResultsText!!.visibility = View.GONE
            slidingRecycler!!.visibility = View.VISIBLE
            viewPager!!.visibility = View.VISIBLE
            searchRecycler!!.visibility = View.GONE
        }
    }

    /**
     * Configure and initialize auto-suggestions
     */
    fun setupAutoSuggestions() {
        // For non-premium users the suggestions list is left exactly as it is.
        if (isPremium) {
            if (!suggestionsEnabled) {
                autocompleteRecycler!!.visibility = View.GONE
            } else {
                autocompleteRecycler!!.visibility = View.VISIBLE
                // A new adapter is built on every show, so onResponse fills the one created most
                // recently.
                suggestionAdapter = AutoSuggestionAdapter(this, caloryApplication!!, this)
                val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                autocompleteRecycler!!.layoutManager = layoutManager
                autocompleteRecycler!!.adapter = suggestionAdapter
            }
        }
    }

    /**
     * Performs animations while toggling search bar
     */
    fun animateSearchBar(expand: Boolean) {
        // Expanding grows the bar from 0 to topBarHeight and moves the search layout back to
        // basePosition; collapsing reverses both. Example: basePosition 200 and scrollRange 80
        // move the layout from 120 to 200 on expand.
        val duration = animDuration

        if (expand) {
            var anim = createIntAnimator(0, topBarHeight)
            startBarAnimator(anim)
            anim = createIntAnimator(basePosition - scrollRange, basePosition)
            startSearchAnimator(anim)
            topView!!.animate().alpha(1.0f).setDuration(duration)
                .setListener(AnimationEndListener(0)).start()
            cancelText!!.animate().alpha(0.0f).setDuration(duration)
                .setListener(d_2(this, 3)).start()
        } else {
            var anim = createIntAnimator(topBarHeight, 0)
            startBarAnimator(anim)
            anim = createIntAnimator(basePosition, basePosition - scrollRange)
            startSearchAnimator(anim)
            topView!!.animate().alpha(0.0f).setDuration(duration)
                .setListener(AnimationEndListener(1)).start()
            // The cancel text must be visible before its fade-in, or it would animate to full
            // opacity while still hidden.
            cancelText!!.visibility = View.VISIBLE
            cancelText!!.animate().alpha(1.0f).setDuration(duration)
                .setListener(AnimationEndListener(2)).start()
        }
    }

    /**
     * Shows the loaded recipe list
     */
    override fun onResult(recipeList: ArrayList<Any>) {
        // If no recipe adapter exists, only the loading flag is cleared and the recipes are
        // dropped.
        this.isLoading = false
        this.recipeAdapter?.let {
            it.items.clear()
            it.items.addAll(recipeList)
            it.notifyDataSetChanged()
        }
    }

    /**
     * Go back to previous activity
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // finish runs after the default back handling so the custom transition below applies to
        // this screen's exit.
        finish()
        overridePendingTransition(R.anim.scale_forward, R.anim.push_up_out)
    }

    /**
     * Called when activity is initialized
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_common_food_menu)
        setStatusBarColors(getScreenBackground())

        // Retrieve parameters from caller activity
        if (intent.hasExtra("selectedDate")) {
            // A null extra falls back to an empty string, which the log methods treat as today.
            selectedDate = intent.getStringExtra("selectedDate") ?: ""
        }

        if (intent.hasExtra("selectedMealCategory")) {
            selectedMealCategory = intent.getIntExtra("selectedMealCategory", -1)
        }

        CaloryUtils.logMessage("SelectedMealIndex: $selectedMealCategory")

        // initialize view references
        caloryApplication = application as CaloryApplication
        // Resolved before any view is colored, since the text colors set below read it.
        themeColor = ThemeColorHelper.getThemeColor(this)

        searchEditText = findViewById(R.id.edt_search)
        clearIcon = findViewById(R.id.imgClearText)
        closeText = findViewById(R.id.txt_close)
        cancelText = findViewById(R.id.txt_cancel)
        upgradeText = findViewById(R.id.txt_upgeadeNow)
        searchIcon = findViewById(R.id.icon_seaarch)
        barCodeIcon = findViewById(R.id.icon_barCode)
        val toolbar: Toolbar = findViewById(R.id.card_topView)
        noResultsText = findViewById(R.id.txt_noResults)
        parentLayout = findViewById(R.id.parentLayout)
        focusableLayout = findViewById(R.id.focusableLayout)

        // Both icon fonts get their glyph text from the icon names in the string resources.
        searchIcon!!.text = caloryApplication!!.getSettingIconByName(getString(R.string.icon_search))
        barCodeIcon!!.text = caloryApplication!!.getSettingIconByName(getString(R.string.icon_barcode))

        topView = findViewById(R.id.linear_topView)
        slidingRecycler = findViewById(R.id.sliding_repeat)
        upgradeBanner = findViewById(R.id.linear_upgradeBanner)
        searchLayout = findViewById(R.id.relative_seachLayout)
        viewPager = findViewById(R.id.viewpager)
        searchRecycler = findViewById(R.id.recycle_searchView)
        autocompleteRecycler = findViewById(R.id.recycle_autocomplete)

        // Each layout listener is tagged 0, 1 or 2 for the top view, search layout and cancel
        // text.
        topView!!.viewTreeObserver.addOnGlobalLayoutListener(LayoutSizeListener(this, 0))
        searchLayout!!.viewTreeObserver.addOnGlobalLayoutListener(LayoutSizeListener(this, 1))
        cancelText!!.viewTreeObserver.addOnGlobalLayoutListener(LayoutSizeListener(this, 2))

        // Purchase state decides the barcode icon, how many tabs are built, the offscreen limit
        // and which search path setupResultList and setupAutoSuggestions take.
        isPremium = PlanRegistry.isPurchased(caloryApplication!!)
        searchEditText!!.typeface = CaloryUtils.getTypeface(caloryApplication!!, 4)

        closeText!!.setOnClickListener(CommonFoodClickListener(this, 0))

        // The barcode icon needs both premium and a supported country, but its click listener is
        // attached in every case.
        if (isPremium && caloryApplication!!.isSupportedCountry()) {
            barCodeIcon!!.visibility = View.VISIBLE
        }

        barCodeIcon!!.setOnClickListener(CommonFoodClickListener(this, 1))

        val handler = Handler(Looper.getMainLooper())
        // Runnable code 2 runs 700 ms after creation on the main looper.
        handler.postDelayed(CommonFoodRunnable(this, 2), 700L)

        searchEditText!!.setOnFocusChangeListener(FocusChangeListener(this, 0))
        clearIcon?.setOnClickListener(CommonFoodClickListener(this, 2))
        searchEditText!!.addTextChangedListener(SearchTextWatcher(this, 0))

        searchEditText!!.setOnEditorActionListener(CommonFoodSearchEditorListener(this))
        cancelText!!.setOnClickListener(CommonFoodClickListener(this, 3))

        viewPager!!.setPagingEnabled(false)

        // The limit matches the tab count (5 premium, 3 otherwise), so every tab's fragment stays
        // alive instead of being destroyed when it leaves view.
        if (isPremium) viewPager!!.offscreenPageLimit = 5
        else viewPager!!.offscreenPageLimit = 3

        closeText?.setTextColor(themeColor)
        cancelText?.setTextColor(themeColor)
        upgradeBanner?.setBackgroundColor(themeColor)
        upgradeText?.setTextColor(themeColor)

        // These static flags are set before any tab fragment is created.
        MyFood.setFromCommonFood(true)
        FoodData.setFoodDetailType(0)

        // The first tab is also the initial current fragment, matching the pager's start at page
        // 0.
        currentFragment = CommonFoodFragemnt().apply {
            val b = Bundle().apply {
                putInt("activity_type", 0)
            }
            arguments = b
        }

        // Tab order is the page index: common, recent, plates, then for premium My Food and
        // recipes, so recipes sits at index 4, the mode checked elsewhere.
        val tabs = Vector<Fragment>()
        tabs.add(currentFragment as CommonFoodFragemnt)
        tabs.add(RecentFoodFragment())
        tabs.add(FoodPlatesFragment())

        if (isPremium) {
            tabs.add(MyFoodFragment())
            tabs.add(RecipeFragment())
        }

        pagerAdapter = FragmentListPagerAdapter(supportFragmentManager, tabs)
        viewPager!!.adapter = pagerAdapter

        // Slow scroll effect
        try {
            // Reflectively replaces the pager's declared field r0 with a scroller fixed at 450 ms;
            // if the lookup or the set throws, the pager keeps its own scroller.
            val field = ViewPager::class.java.getDeclaredField("r0")
            field.isAccessible = true
            val scroller = FixedDurationScroller(viewPager!!.context)
            scroller.scrollDuration = 450
            field.set(viewPager, scroller)
        } catch (ex: Exception) {
        }

        viewPager!!.addOnPageChangeListener(
            PageChangeListener(0, this)
        )
        // The shared static tab position is reset to 0 so the pager and the tab bar both start on
        // the first tab.
        CaloryUtils.selectedTabPosition = 0

        viewPager!!.setCurrentItem(CaloryUtils.selectedTabPosition)

        MealTypeHelper.loadMealTypes(0, caloryApplication!!)

        // Registered on the application's LocalBroadcastManager, the same instance onDestroy
        // unregisters from.
        val manager = LocalBroadcastManager.getInstance(caloryApplication!!)
        val filter = IntentFilter(CaloryUtils.refreshRecentAction)
        manager.registerReceiver(refreshReceiver, filter)

        val menuList = CommonTabMenuModel.getTabMenu(caloryApplication!!)
        val menuAdapter = TabMenuAdapter(this, menuList, caloryApplication!!, true)
        // The tab menu is laid out as a horizontal list in the sliding recycler.
        val horizontalLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        slidingRecycler!!.layoutManager = horizontalLayoutManager
        slidingRecycler!!.adapter = menuAdapter

        // listMode is still false here, so the first call shows the tabs and hides the results
        // list.
        setupResultList()
    }

    /**
     * Called when activity is destroyed
     */
    override fun onDestroy() {
        super.onDestroy()
        // The application reference is non-null here because onCreate sets it.
        val manager = LocalBroadcastManager.getInstance(caloryApplication!!)
        manager.unregisterReceiver(refreshReceiver)
        adHelper?.destroy()
    }

    /**
     * Process auto-suggestion API response
     * @param response The raw JSON response
     */
    override fun onResponse(response: Any?, requestType: Int) {
        // Only request type 0 is parsed; other types are ignored.
        if (requestType == 0) {
            val suggestions = ArrayList<String>()
            try {
                val jsonObj = JSONObject("" + response)
                // An error response leaves the list empty and never reaches the adapter, so the
                // previous suggestions stay shown.
                if (jsonObj.has("error")) {
                    suggestions.clear()
                } else if (jsonObj.has("suggestions")) {
                    val suggestionsObj = jsonObj.getJSONObject("suggestions")
                    if (suggestionsObj.has("suggestion")) {
                        val suggestionArray = suggestionsObj.getJSONArray("suggestion")
                        // Example: {"suggestions":{"suggestion":["apple","apple pie"]}} gives two
                        // suggestions. Any parse failure, or a missing adapter, lands in the empty
                        // catch and changes nothing.
                        for (i in 0 until suggestionArray.length()) {
                            suggestions.add(suggestionArray.get(i).toString())
                        }
                        suggestionAdapter!!.setItems(suggestions)
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Handles a tap on the premium search trial banner
     */
    fun onTryPremiumClick(view: View) {
        // The event is logged first, then the demo screen opens with the current search text as
        // its keyword.
        Logger.logPremiumFoodsEvent(PremiumFoodsFunnel(PremiumFoodsEvent.premiumFoodsDemo_Banner_TryPremiumSearch).build())
        val intent = Intent(this, PremiumDemoActivity::class.java).apply {
            putExtra("keyword", searchEditText!!.getText().toString())
        }
        startActivity(intent)
    }

    /**
     * Handle click on "Upgrade Now"
     */
    fun onUpgradeClick(view: View) {
        openYearlyOfferScreen(this, PremiumFoodsFunnel(PremiumFoodsEvent.premiumFoodsDemo_Screen_UpgradeTap))
    }

    /**
     * Handle selection of auto-suggested term
     */
    override fun onSuggestionClick(query: String) {
        // Focus moves off the search field to the focusable layout before the search starts.
        searchEditText!!.clearFocus()
        focusableLayout!!.requestFocus()
        searchFoods(query)
    }

    /**
     * Logs selected plate as a calory log entry
     */
    fun logPlate(plateObj: Plate) {
        // An empty date is replaced with the current date string; the logging runs through
        // BackgroundTasks with code 24.
        var date = selectedDate
        if (date.isEmpty()) date = DateHelper.getCurrentDateString()

        BackgroundTasks.run(this, FoodLogRunnable(this, plateObj, date, 24))
    }

    /**
     * Logs selected recent item as a calory log entry
     */
    fun logRecentFood(recentLog: RecentCaloryLog) {
        // Same as logPlate, but for a recent log and with code 25.
        var date = selectedDate
        if (date.isEmpty()) date = DateHelper.getCurrentDateString()

        BackgroundTasks.run(this, FoodLogRunnable(this, recentLog, date, 25))
    }
}
