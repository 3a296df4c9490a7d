/*
 * Runs a food search screen that switches between a tabbed pager of food fragments and a flat
 * vertical result list, chosen by the listMode flag each time updateViewState runs. onCreate wires
 * the search field, cancel and back views to listener objects, then builds the pager from a
 * common-food fragment plus a second fragment only when the purchase check passes. searchFood
 * resets the paging counters, starts a fetch and posts a delayed action 400 ms later on the main
 * thread. Suggestion JSON reaches onResponse and fills the adapter that updateSuggestions creates,
 * so updateSuggestions must run with showSuggestions set before any suggestions can appear.
 */
package com.ralvotia.calory.activity.food

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.activity.result.contract.ActivityResultContracts
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import app.food2.CommonFoodFragment as CommonFoodFragemnt
import app.food2.MyFoodFragment
import com.ralvotia.calory.jetpack.activity.food.FoodDetailsJetpackActivity
import com.ralvotia.calory.model.foodmodel.CommonTabMenuModel
import com.ralvotia.calory.model.foodmodel.FoodBasicInfo
import com.ralvotia.calory.model.foodmodel.FoodMenuItem
import com.ralvotia.calory.model.jsonmodel.FoodData
import com.ralvotia.calory.model.myfood.MyFood
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomViewPager
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView
import app.adapter2.AutoSuggestionAdapter
import app.adapter2.FoodListAdapter
import app.adapter2.FoodMenuAdapter
import app.adapter2.TabMenuAdapter
import callbacks.ActivityResultHandler
import app.calory.util.CaloryUtils
import app.billing.BillingUtils as PurchaseHelper
import app.network.ResponseCallback
import app.listener.SuggestionClickListener
import app.theme.ThemeColorHelper
import unnamed.FoodDetailType
import unnamed.FoodListingType
import sources.FoodSourceMapper
import unnamed.MyFoodSource
import ui.ActivityClickListener
import app.food.callbacks.FoodListingUpdater as DelayedAction
import app.food.callbacks.FocusChangeListener
import app.food.callbacks.LinearScrollListener as PagingScrollListener
import app.food.callbacks.FoodSearchEditorListener as SearchEditorActionListener
import app.food.callbacks.SearchTextWatcher
import app.food.callbacks.PageChangeListener as TabPageChangeListener
import app.food.callbacks.FragmentListPagerAdapter as TabPagerAdapter
import ui.animation.FixedDurationScroller
import org.json.JSONObject
import java.util.ArrayList
import java.util.Vector

/**
 * Acts as the callback for network responses and for suggestion taps, so both flows end in methods
 * of this class.
 */
class FoodListingActivity : BaseActivity(), ResponseCallback, SuggestionClickListener {

    @JvmField
    var searchEditText: AppCompatEditText? = null
    @JvmField
    var cancelText: CustomeTextView? = null
    var noResultsText: CustomeTextView? = null
    var searchIcon: IconTextView? = null
    @JvmField
    var backLayout: LinearLayout? = null
    @JvmField
    var habitsRecycler: RecyclerView? = null
    var foodAdapter: FoodListAdapter? = null
    @JvmField
    var app: CaloryApplication? = null
    /**
     * Source for the list mode; updateViewState copies it into whichever adapter it builds.
     */
    @JvmField
    var foodList: ArrayList<FoodMenuItem> = arrayListOf()
    /**
     * When true, updateViewState hides the pager and tab bar and shows the vertical list instead.
     */
    @JvmField
    var listMode:Boolean=false
    @JvmField
    var showSuggestions:Boolean=false
    @JvmField
    var slidingRepeatRecycler: RecyclerView? = null

    /** The tab bar, as the tab clicks read it. */
    val tabRecycler: RecyclerView?
        get() = slidingRepeatRecycler

    /** Loads a native ad into the list header's frame. */
    fun showNativeAd(container: android.widget.FrameLayout?, placement: unnamed.AdPlacement, isAlternate: Boolean) {
        // A null container is ignored, so no ad load is attempted without a frame.
        if (container != null) loadNativeAd(container, placement, isAlternate)
    }
    private var isLoading = false
    private var pagingScrollListener: PagingScrollListener? = null
    @JvmField
    var isRefreshing = false
    var autocompleteRecycler: RecyclerView? = null
    @JvmField
    var isOnline:Boolean=false
    /**
     * Holds the last query passed to searchFood.
     */
    private var searchQuery:String = ""
    companion object {
        const val defaultValue: Int = 0
    }
    override fun onBackPressed() {
        // The activity is also finished explicitly right after the default back handling.
        super.onBackPressed()
        finish()
    }

    @JvmField
    var pagerAdapter: TabPagerAdapter? = null
    var viewPager: CustomViewPager? = null
    /**
     * Holds a resource id until onCreate replaces it with the resolved theme colour, which is what
     * the tint calls below expect.
     */
    private var primaryColor:Int = R.color.colorPrimary
    private var headingText: CustomeTextView? = null
    private var backArrow: AppCompatImageView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_food_listing)
        setStatusBarColors(ContextCompat.getColor(this, R.color.setting_background_color))
        app = application as CaloryApplication
        primaryColor = ThemeColorHelper.getThemeColorDefault(this, 2)
        searchEditText = findViewById(R.id.edt_search)
        cancelText = findViewById(R.id.txt_cancel)
        searchIcon = findViewById(R.id.icon_seaarch)
        noResultsText = findViewById(R.id.txt_noResults)
        backLayout = findViewById(R.id.linear_back)
        autocompleteRecycler = findViewById(R.id.recycle_autocomplete)
        searchIcon!!.text = app!!.getSettingIconByName(getString(R.string.icon_search))
        habitsRecycler = findViewById(R.id.rv_habits)
        slidingRepeatRecycler = findViewById(R.id.sliding_repeat)
        val relavtiveSearch = findViewById<RelativeLayout>(R.id.relavtive_search)
        viewPager = findViewById(R.id.viewpager)
        headingText = findViewById(R.id.txtHeading)
        backArrow = findViewById(R.id.ivBackArrow)
        searchEditText!!.typeface = CaloryUtils.getTypeface(app!!,1)
        searchEditText!!.onFocusChangeListener = FocusChangeListener(this,1)
        backLayout!!.setOnClickListener(ActivityClickListener(this,0))
        isOnline = PurchaseHelper.isPurchased(app!!)
        searchEditText!!.addTextChangedListener(SearchTextWatcher(this,1))
        searchEditText!!.setOnEditorActionListener(SearchEditorActionListener(this))
        cancelText!!.setOnClickListener(ActivityClickListener(this,1))
        viewPager!!.setPagingEnabled(false)
        // The offscreen limit matches the fragment count built below: 2 when the second fragment
        // is added, otherwise 1.
        if (isOnline) {
            viewPager!!.offscreenPageLimit = 2
        } else {
            viewPager!!.offscreenPageLimit = 1
        }
        // These shared settings are reset on every creation, before the fragments are built.
        MyFood.setFromCommonFood(false)
        FoodData.setFoodDetailType(3)

        // Initialize fragments
        commonFoodFragment = CommonFoodFragemnt().apply {
            arguments = Bundle().apply {
                putInt("activity_type", 1)}
        }
        val fragmentList: MutableList<Fragment> = Vector()
        fragmentList.add(commonFoodFragment as CommonFoodFragemnt)

        if (isOnline) {
            fragmentList.add(MyFoodFragment())
        }

        // Initialize ViewPager with fragments

        pagerAdapter = TabPagerAdapter(supportFragmentManager, fragmentList, 0)
        viewPager!!.adapter = pagerAdapter
        // Looks up the declared ViewPager field named "r0" and replaces it with a
        // FixedDurationScroller set to 450 ms; if the lookup or the assignment throws, the pager
        // keeps its own scroller.
        try {
            val mScrollerField = ViewPager::class.java.getDeclaredField("r0")
            mScrollerField.isAccessible = true
            val scroller = FixedDurationScroller(viewPager!!.context)
            scroller.duration = 450
            mScrollerField.set(viewPager, scroller)
        } catch (e: Exception) {
            // The default page scroller is kept when it cannot be replaced
        }
        val pageChangeListener = TabPageChangeListener(1,this)

        viewPager!!.addOnPageChangeListener(pageChangeListener)


        // The shared tab index is reset to 0 before it is applied, so every new screen opens on
        // the first tab.
        CaloryUtils.currentTabIndex = 0
        viewPager!!.currentItem = CaloryUtils.currentTabIndex
        backArrow?.setColorFilter(primaryColor)
        headingText?.setTextColor(primaryColor)
        cancelText?.setTextColor(primaryColor)
        val list = CommonTabMenuModel.getTabMenuForAddFood(app!!)
        val adapter = TabMenuAdapter(this, list, app!!,false)
        val horizontalLayoutManager = LinearLayoutManager(this,
            LinearLayoutManager.HORIZONTAL, false)
        slidingRepeatRecycler!!.layoutManager = horizontalLayoutManager
        slidingRepeatRecycler!!.adapter = adapter
       // Both refreshes run at the end because they read views and flags that are only set up
       // above.
       updateViewState()
       updateSuggestions()

    }

    /**
     * Rebuilds the visible views from listMode; it can be called again whenever that flag or
     * foodList changes.
     */
    fun updateViewState(){
        if (listMode)
        {
            slidingRepeatRecycler!!.visibility =  View.GONE
            habitsRecycler!!.visibility =  View.VISIBLE
            viewPager!!.visibility =  View.GONE
            val llm =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            // In the online case the menu adapter is filled even when foodList is empty, and the
            // no-results text is left as it was; only the offline path switches to the no-results
            // text when the list is empty.
            if (isOnline){
                menuAdapter = FoodMenuAdapter(3,
                    FoodListingType.FoodListing,this,app!!)
                habitsRecycler!!.layoutManager = llm
                habitsRecycler!!.adapter = menuAdapter
                menuAdapter!!.setItems(foodList)
            }else{
                if (foodList.size > 0){
                    habitsRecycler!!.visibility = View.VISIBLE
                    noResultsText!!.visibility = View.GONE
                    foodAdapter = FoodListAdapter(3,
                        FoodListingType.FoodListing,this,app!!)
                    habitsRecycler!!.layoutManager = llm
                    habitsRecycler!!.adapter = foodAdapter
                    // The adapter's items are cleared before the copy, so a second call does not
                    // append duplicates.
                    foodAdapter!!.items.clear()
                    foodAdapter!!.items.addAll(foodList)
                    foodAdapter!!.notifyDataSetChanged()
                }else{
                    habitsRecycler!!.visibility = View.GONE
                    noResultsText!!.visibility = View.VISIBLE
                }
            }
            isRefreshing = false
            isLoading = false
            // The old scroll listener is removed before the new one is attached, so only one
            // paging listener is ever active on the list; the loading flags are reset first so the
            // new listener starts with nothing in progress.
            pagingScrollListener?.let { habitsRecycler?.removeOnScrollListener(it) }
            pagingScrollListener = PagingScrollListener(llm,this@FoodListingActivity,1)
            habitsRecycler?.addOnScrollListener(pagingScrollListener!!)

        }else{

            // The purchase check runs again here instead of reading isOnline, so the tab bar
            // follows the current purchase state.
            if (PurchaseHelper.isPurchased(app!!)){
                slidingRepeatRecycler!!.visibility =  View.VISIBLE
            }else{
                    slidingRepeatRecycler!!.visibility =  View.GONE
            }
            noResultsText!!.visibility =  View.GONE
            habitsRecycler!!.visibility =  View.GONE
            viewPager!!.visibility =  View.VISIBLE

        }
    }
    private var suggestionAdapter: AutoSuggestionAdapter? = null
    @JvmField
    var menuAdapter: FoodMenuAdapter? = null


    @JvmField
    var commonFoodFragment: Fragment? = null

    /**
     * Does nothing unless the purchase check passed; when suggestions are shown, a new adapter
     * replaces any earlier one, so the list it shows starts empty until onResponse delivers items.
     */
    fun updateSuggestions(){
        if(isOnline){

            if (!showSuggestions){
                autocompleteRecycler!!.visibility = View.GONE
            }else{
                autocompleteRecycler!!.visibility = View.VISIBLE
                suggestionAdapter = AutoSuggestionAdapter(this,app!!,this)
                val llm2 =
                    LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                autocompleteRecycler!!.layoutManager = llm2
                autocompleteRecycler!!.adapter = suggestionAdapter
            }

        }
    }
    /**
     * Only status 0 is handled. For {"suggestions":{"suggestion":["apple","apricot"]}} the adapter
     * receives ["apple","apricot"]. An "error" key leaves the adapter unchanged. A "suggestion"
     * value that is not an array, malformed JSON or a missing adapter throws into the catch, which
     * also leaves the shown list as it was.
     */
    override fun onResponse(responseData: Any?, status: Int) {
        if(status == 0){

            var i = 0
            val suggestions = ArrayList<String>()

            try {
                val jsonObject = JSONObject(responseData.toString())

                if(jsonObject.has("error")){
                    suggestions.clear()
                }
                else if(jsonObject.has("suggestions")){

                    val suggestionsObject = jsonObject.getJSONObject("suggestions")
                    if(suggestionsObject.has("suggestion")){

                        val arrSuggestions = suggestionsObject.getJSONArray("suggestion")

                        val count: Int = arrSuggestions.length()
                        while (i < count) {
                            suggestions.add(arrSuggestions.get(i).toString())
                            i++
                        }

                        suggestionAdapter!!.replaceItems(suggestions)

                    }

                }

            } catch (e: Exception) {
                // Malformed suggestion responses are ignored
            }

        }
    }

    override fun onSuggestionClick(string: String) {
        // A tapped suggestion runs the same search as a typed query.
        searchFood(string)
    }

    fun searchFood(query: String){
        showProgressDialog(true)
        // Both paging counters go back to 0 so the new query starts from its first page.
        FoodMenuItem.setApiMaxCount(0)
        FoodMenuItem.setApipageCount(0)
        searchQuery = query
        FoodMenuItem.fetchdPremiumUserData(query,true,false)
        app!!.hideKeyboard(searchEditText!!)

        // The delayed action runs 400 ms later on the main looper, after the fetch has been
        // started and the keyboard hidden.
        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(this, 2), 400)



    }

    /**
     * Registered as a property initializer, so the registration takes place while the activity is
     * being constructed, before it starts, as the Activity Result API requires.
     */
    val detailsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 20))

    fun openFoodDetails(myFood: MyFood) {
        var shouldToOpen: Boolean = false
        var details: FoodBasicInfo = FoodBasicInfo()
        // The subject is a constant, so the SEARCH_VIEW_RECENT branch is always taken and the
        // outer else never runs.
        when (MyFoodSource.SEARCH_VIEW_RECENT) {
            MyFoodSource.SEARCH_VIEW_RECENT -> {
                // The mapped source code picks the conversion: 1 builds the details with the first
                // flag true, 6 or 7 build them with it false, and any other code opens nothing.
                when (FoodSourceMapper.toSourceCode(myFood.foodSourceType)) {
                    1 -> {
                        details = FoodBasicInfo.getFoodBasicInfoFromMyFood(myFood, true, false, FoodDetailType.plateCreation)
                        shouldToOpen = true
                    }

                    6, 7 -> {
                        details =
                            FoodBasicInfo.getFoodBasicInfoFromMyFood(myFood, false, false, FoodDetailType.plateCreation)
                        shouldToOpen = true
                    }

                    else -> shouldToOpen = false
                }

            }

            else -> shouldToOpen = false
        }
        // The details screen opens only for the mapped source codes above; its result goes to the
        // ActivityResultHandler registered with code 20.
        if (shouldToOpen) {
            val i = Intent(this,FoodDetailsJetpackActivity::class.java) as Intent
            i.putExtra("foodObj", details)
            detailsLauncher.launch(i)
        }
    }




}
