package com.ralvotia.calory.activity.premium

import app.settings.adapter.PremiumPagerAdapter
import app.analytics2.ExportCsvFunnel
import app.analytics2.FunnelEvent
import app.analytics2.MacroTrackingFunnel
import app.analytics2.MyFoodsFunnel
import app.analytics2.NewPlateFunnel
import app.analytics2.NewReminderFunnel
import app.analytics2.PremiumFoodsDetailFunnel
import app.analytics2.PremiumFoodsFunnel
import app.analytics2.ScanBarcodeFunnel
import app.analytics2.ScanNutritionFunnel
import app.analytics2.SettingsPremiumFunnel
import app.analytics2.WaterTrackingFunnel
import ui.animation.FixedDurationScroller
import app.callbacks.SwitchCallback
import androidx.core.content.ContextCompat as ContextResources
import coroutine.MainDispatcherHolder
import kotlinx.coroutines.CoroutineScope as ScopeHandle
import dispatch.IndexedCallback as AcknowledgeCallback
import app.billing.AnalyticsTracker
import app.billing.BillingUtils
import app.billing.FatSecretUtils
import coroutines.CoroutineLauncher
import app.food.callbacks.PageChangeListener
import androidx.viewpager.widget.ViewPager as PagerView
import app.offer.ui.PremiumActionHandler
import app.offer.ui.PremiumClickListener
import app.offer.ui.PremiumPlanSetupCoroutine
import app.offer.ui.RestoreResultHandler
import app.offer.ui.TouchCancelListener
import com.android.billingclient.api.PurchasesUpdatedListener as PurchaseUpdateListener
import params.ProductListBuilder
import restore.RestoreCallback
import app.coroutines.CoroutineUtils
import app.theme.ThemeColorHelper
import timer.PagerAutoScrollTask
import app.color.withAlpha as applyAlpha
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.e_2
import com.android.billingclient.api.k_2
import com.android.billingclient.api.l_2
import com.android.billingclient.api.r_2
import com.android.billingclient.api.x_2
import com.android.billingclient.api.y_2
import com.android.billingclient.api.a
import com.android.billingclient.api.c
import com.android.billingclient.api.d
import com.android.billingclient.api.f
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.common.PremiumFeatureModel
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomViewPager
import com.ralvotia.calory.view.CustomeTextView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.crypto.tink.internal.u_2
import java.util.Timer
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

class PremiumActivity : BaseActivity(), RestoreCallback, PurchaseUpdateListener {
    /** The application, as this screen's listeners read it. */
    @JvmField
    var caloryApplication: CaloryApplication? = CaloryApplication.instance
    lateinit var wholeLayout: RelativeLayout
    lateinit var rlYear: RelativeLayout
    lateinit var rlMonth: RelativeLayout
    lateinit var rlLifetime: RelativeLayout
    lateinit var rlContinue: RelativeLayout
    lateinit var linear_back: LinearLayout
    lateinit var txt_continue: CustomeTextView
    lateinit var tvContinueMsg: CustomeTextView
    lateinit var tvMonth: AppCompatTextView
    lateinit var tv_year: AppCompatTextView
    lateinit var tvMonthPrice: AppCompatTextView
    lateinit var tvYearPrice: AppCompatTextView
    lateinit var tvLifetime: AppCompatTextView
    lateinit var tvLifetimeSub: AppCompatTextView
    lateinit var txt_restore: CustomeTextView
    lateinit var viewpager: CustomViewPager
    lateinit var selectedPlan: String
    var indicatorMonth: CircularProgressIndicator? = null
    var indicatorYear: CircularProgressIndicator? = null
    var indicatorLifetime: CircularProgressIndicator? = null
    var billingClient: e_2? = null
    var funnelEvent: FunnelEvent? = null
    var monthTrialText = ""
    var yearTrialText = ""
    var premiumFeatures = ArrayList<PremiumFeatureModel>()
    var txtHeading: CustomeTextView? = null
    var tvMostPopular: CustomeTextView? = null
    var txtWeekTrial: CustomeTextView? = null
    var ivBackArrow: AppCompatImageView? = null
    var scope: ScopeHandle? = null
    private var autoScrollTimer: Timer? = null
    var dotViews: ArrayList<ImageView?>? = null
    var app: CaloryApplication? = null
    var monthLoaded: Boolean = false
    var yearLoaded: Boolean = false
    var lifetimeLoaded: Boolean = false
    var tempList = ArrayList<Any?>()
    var productDetailsList = ArrayList<Any?>()
    /** The products whose details arrived, in the app's purchase model (their prices and trials). */
    var purchaseModels = ArrayList<com.ralvotia.calory.model.InAppPurchase.InAppPurchaseModel>()
    var themeColor = R.color.colorPrimary
    /** The plan cards' backgrounds: the selected card, a purchased card that is selected, every other card. */
    @JvmField
    var selectedBg = GradientDrawable()
    @JvmField
    var completeBg = GradientDrawable()
    @JvmField
    var tintedBg = GradientDrawable()
    /** The colour of a plan card's secondary text while the plan is not purchased. */
    @JvmField
    var subtitleColor = 0
    /** Whether each plan is already bought, as the plan setup last found it (shown with the purchased look). */
    @JvmField
    var isMonthPurchased = false
    @JvmField
    var isYearPurchased = false
    @JvmField
    var isLifetimePurchased = false
    companion object {
        const val START_INDEX = 0
    }

    /**
     * Updates the dot indicators based on the currently selected page.
     *
     * @param {int} selectedPos - The position of the currently selected page.
     */
    fun updateDots(selectedPos: Int) {
        //Get the drawable for the dots
        val dotHighlighted = ContextResources.getDrawable(app!!, R.drawable.rounded_dots_select)
        val dotNormal =
            if (ThemeModel.isDarkModeOn()) ContextResources.getDrawable(app!!, R.drawable.dots_unselected_dark_drawable) else ContextResources.getDrawable(app!!, R.drawable.rounded_dots_unselect)

        // Update highlighted dot tint with themeColor
        if (dotHighlighted != null) {
            // Only the highlighted dot takes the theme tint; the normal dot keeps its light or
            // dark drawable.
            ThemeColorHelper.tintDrawable(dotHighlighted, this)
        }

        //Loop through each dot view and update its image
        for (i in premiumFeatures.indices) {
            // This relies on dotViews holding at least one entry per feature, as onCreate builds
            // them. The ?. only guards a null list, not a short one.
            val dot: Drawable? = if (i == selectedPos) dotHighlighted else dotNormal

            //Set the image of the dot
            dotViews?.get(i)?.setImageDrawable(dot)
        }
    }

    /**
     * Updates the continue button with the selected subscription plan.
     *
     * @param {String} selectedSubscription - The selected subscription plan.
     */
    fun updateContinueButton(selectedSubscription: String) {

        // A plan counts as already owned only when its stored id equals the plan name, e.g.
        // getYearlyId returning "year". Any other value, including null, falls through to the
        // purchase texts.
        if ((selectedSubscription == "year" && BillingUtils.getYearlyId(app!!) == "year") ||
            (selectedSubscription == "month" && BillingUtils.getMonthlyId(app!!) == "month") ||
            (selectedSubscription == "lifetime" && BillingUtils.getLifetimeId(app!!) == "lifetime")
        ) {
            tvContinueMsg.visibility = View.GONE
            txt_continue.text = resources.getString(R.string.purchased)
            rlContinue.setBackgroundResource(R.drawable.continue_purchashed_layout)
        } else {
            tvContinueMsg.visibility = View.VISIBLE
            ThemeColorHelper.applyThemeBackground(this, rlContinue, false, R.drawable.premium_continue_bg, 20)
            // The message is "<trial text> <price text>" followed by the per-period suffix. For
            // example, tvMonth showing "4.99" gives the trial text, a space, "4.99", then
            // str_slash_m.
            if (selectedPlan == "month") {
                txt_continue.text = resources.getString(R.string.str_startplan)
                tvContinueMsg.text =
                    BillingUtils.getFreeTrialText(monthTrialText) + " " + tvMonth.text + resources.getString(
                        R.string.str_slash_m
                    )
            } else if (selectedPlan == "year") {
                txt_continue.text = resources.getString(R.string.str_startplan)
                tvContinueMsg.text =
                    BillingUtils.getFreeTrialText(yearTrialText) + " " + tv_year.text + resources.getString(
                        R.string.str_slash_y
                    )
            } else if (selectedPlan == "lifetime") {
                // No trial text is kept for the lifetime plan, so the message line is hidden and
                // the button reads str_purchase.
                tvContinueMsg.visibility = View.GONE
                txt_continue.text = resources.getString(R.string.str_purchase)
            }
        }


        // The order matters here. Black is set first and is overwritten with white when the
        // message line is hidden, so the visibility decided above must already be final.
        if (ThemeModel.isDarkModeWithMaterialU(app!!)) {
            txt_continue.setTextColor(Color.parseColor("#000000"))
            if (tvContinueMsg.visibility == View.GONE) {
                txt_continue.setTextColor(ContextResources.getColor(app!!, R.color.white))
            } else {
                tvContinueMsg.setTextColor(Color.parseColor("#000000"))
            }
        } else {
            txt_continue.setTextColor(ContextResources.getColor(app!!, R.color.white))
            tvContinueMsg.setTextColor(ContextResources.getColor(app!!, R.color.white))
        }
    }

    /**
     * Initializes the premium plan setup coroutine
     *
     * @param selectedSubscription The selected subscription type
     */
    fun startPlanSetup(selectedSubscription: String) {
        // The scope is created only if none exists yet; onCreate normally sets one, so this
        // matters only for calls made earlier.
        if (scope==null) {
            scope = u_2.e(u_2.h())
        }
        // The setup coroutine runs on the main dispatcher inside this activity's scope, so
        // onDestroy cancels it with the scope.
        CoroutineLauncher.launch(scope!!, MainDispatcherHolder.dispatcher, null, PremiumPlanSetupCoroutine(this, selectedSubscription))
    }

    /**
     * Callback to handle restore result on the UI thread.
     *
     * @param isRestored True if restored successfully, false otherwise
     */
    override fun onRestored(isRestored: Boolean) {
        // This requires the scope that onCreate assigns.
        CoroutineLauncher.launch(scope!!, MainDispatcherHolder.dispatcher, null, RestoreResultHandler(isRestored, this@PremiumActivity))
    }

    /**
     * Called when a purchase is updated.
     * @param billingResult The result of the purchase
     * @param purchases The purchases that were updated
     */
    override fun onPurchasesUpdated(
        billingResult: k_2,
        purchases: MutableList<Purchase>?
    ) {
        val responseCode = billingResult.a
        // 0: OK, 1: cancelled by the user
        if (responseCode == 0 && purchases != null) {
            for (purchase in purchases) {
                // 1: purchased
                if (purchase.c() == 1) {
                    // A purchased entry without a token throws instead of being skipped, so later
                    // entries in the list are not acknowledged.
                    val purchaseToken = purchase.d()
                        ?: throw IllegalArgumentException("Purchase token must be set")
                    // Each purchased entry gets its own acknowledgement request carrying its
                    // token. Entries in any other state are left alone here.
                    val acknowledgeParams = l_2(0)
                    acknowledgeParams.a = purchaseToken
                    billingClient?.a(acknowledgeParams, AcknowledgeCallback(18, purchase, this))
                }
            }
        } else if (responseCode != 1) {
            // This is reached for every code other than 0 and 1, and also for code 0 when the
            // purchase list is null.
            showToast(getString(R.string.in_purchase_failed))
        }
    }

    /**
     * Called when the user presses the back button.
     * Sends the dismissal analytics event for the funnel that opened this
     * screen and finishes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // Send analytics event
        funnelEvent?.let { funnel ->
            // Determine the event name based on the funnel type
            val eventName = when (funnel) {
                is WaterTrackingFunnel -> "waterTracking_PremiumScreen_Dismissed"
                is MacroTrackingFunnel -> "macroTracking_PremiumScreen_Dismissed"
                is NewPlateFunnel -> "newPlate_PremiumScreen_Dismissed"
                is MyFoodsFunnel -> "myFoods_PremiumScreen_Dismissed"
                is NewReminderFunnel -> "newReminder_PremiumScreen_Dismissed"
                is ExportCsvFunnel -> "exportCSV_PremiumScreen_Dismissed"
                is PremiumFoodsFunnel -> "premiumFoodsDemo_PremiumScreen_Dismissed"
                is PremiumFoodsDetailFunnel -> "premiumFoodsDemo_FoodDetail_PremiumScreen_Dismissed"
                is ScanNutritionFunnel -> "scanNutrition_PremiumScreen_Dismissed"
                is ScanBarcodeFunnel -> "scanBarcode_PremiumScreen_Dismissed"
                is SettingsPremiumFunnel -> "settings_PremiumScreen_Dismissed"
            }
            AnalyticsTracker.logEvent(eventName)
        }
        finish()
    }

    /**
     * Called when the activity is created.
     * This method will initialize the activity and set up the UI components.
     * @param savedInstanceState The state of the activity saved from a previous execution if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)
        setStatusBarColors(getRowBackgroundColor())

        scope = u_2.e(u_2.h())
        app = application as CaloryApplication
        themeColor = ThemeColorHelper.getThemeColor(this)
        subtitleColor = ContextResources.getColor(app!!, R.color.grayColor)

        val bundle = intent.extras
        bundle?.let {
            val funnel = it.getSerializable("funnelType") as FunnelEvent?
            funnelEvent = funnel
            // Determine the event name based on the funnel type
            val eventName = when (funnel!!) {
                is WaterTrackingFunnel -> "waterTracking_PremiumScreen"
                is MacroTrackingFunnel -> "macroTracking_PremiumScreen"
                is NewPlateFunnel -> "newPlate_PremiumScreen"
                is MyFoodsFunnel -> "myFoods_PremiumScreen"
                is NewReminderFunnel -> "newReminder_PremiumScreen"
                is ExportCsvFunnel -> "exportCSV_PremiumScreen"
                is PremiumFoodsFunnel -> "premiumFoodsDemo_PremiumScreen"
                is PremiumFoodsDetailFunnel -> "premiumFoodsDemo_FoodDetail_PremiumScreen"
                is ScanNutritionFunnel -> "scanNutrition_PremiumScreen"
                is ScanBarcodeFunnel -> "scanBarcode_PremiumScreen"
                is SettingsPremiumFunnel -> "settings_Premium_Screen"
            }
            AnalyticsTracker.logEvent(eventName)
        }
        // Initialize views
        rlMonth = findViewById(R.id.rl_month)
        rlYear = findViewById(R.id.rl_year)
        linear_back = findViewById(R.id.linear_back)
        rlLifetime = findViewById(R.id.rl_lifetime)
        rlContinue = findViewById(R.id.rl_continue)
        txt_continue = findViewById(R.id.txt_continue)
        tvContinueMsg = findViewById(R.id.tv_continue_msg)
        tvMonth = findViewById(R.id.tv_month)
        tv_year = findViewById(R.id.tv_year)
        val tvYearSubs = findViewById<AppCompatTextView>(R.id.tv_year_sub)
        tvMonthPrice = findViewById(R.id.tv_month_price)
        tvYearPrice = findViewById(R.id.tv_year_price)
        tvLifetime = findViewById(R.id.tv_lifetime)
        txt_restore = findViewById(R.id.txt_restore)
        wholeLayout = findViewById(R.id.relative_wholeLayout)
        tvLifetimeSub = findViewById(R.id.tv_lifetime_sub)
        viewpager = findViewById(R.id.viewpager)
        indicatorMonth = findViewById(R.id.indicator_month)
        indicatorYear = findViewById(R.id.indicator_year)
        indicatorLifetime = findViewById(R.id.indicator_lifeTime)
        txtHeading = findViewById(R.id.txtHeading)
        tvMostPopular = findViewById(R.id.tv_most_popular)
        ivBackArrow = findViewById(R.id.ivBackArrow)
        txtWeekTrial = findViewById(R.id.txttWeekTrial)

        linear_back.setOnClickListener(PremiumClickListener(this, 0))
        // premiumFeatures must be filled before the adapter and the dot loop are built. One dot is
        // created per feature, and updateDots indexes dotViews with the same indices.
        premiumFeatures = PremiumFeatureModel.createPremiumFeaturelist(app!!)
        val adapter = PremiumPagerAdapter(this, premiumFeatures, app!!, this@PremiumActivity)
        viewpager.setPagingEnabled(true)
        viewpager.adapter = adapter

        //Start auto scrolling the pages...
        val timer = Timer()
        autoScrollTimer = timer
        // The first auto-advance runs 4000 ms after creation and then every 6000 ms. The same
        // Timer is handed to the touch listener below.
        timer.scheduleAtFixedRate(PagerAutoScrollTask(this, 1), 4000, 6000)
        val touchState = kotlin.jvm.internal.Ref.BooleanRef()
        viewpager.setOnTouchListener(TouchCancelListener(touchState, timer))

        //Set up our custom scroller when scrolling to the next slide.
        try {
            // Reflection swaps the pager's private field "r0" for a scroller with a fixed 600 ms
            // duration. If the field is missing or cannot be set, the catches below swallow the
            // error and the pager keeps its default scrolling.
            val scrollerField = PagerView::class.java.getDeclaredField("r0")
            scrollerField.isAccessible = true
            val context: Context = viewpager.context
            val customScroller = FixedDurationScroller(context)
            customScroller.scrollDuration = 600
            scrollerField[viewpager] = customScroller
        } catch (ignored: NoSuchFieldException) {
        } catch (ignored: IllegalArgumentException) {
        } catch (ignored: IllegalAccessException) {
        }

        // Initialize and add Dot's for the premium pager view
        dotViews = ArrayList()
        val dotsParentView = findViewById<LinearLayout>(R.id.dots)
        for (i in premiumFeatures.indices) {
            val newDotView = ImageView(this)
            newDotView.setImageDrawable(ContextResources.getDrawable(app!!, R.drawable.rounded_dots_unselect))
            val dotParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // These margins are raw pixels, 8 on each side, not scaled by density.
            dotParams.setMargins(8, 0, 8, 0)
            dotsParentView.addView(newDotView, dotParams)
            dotViews?.add(newDotView)
        }

        //update dots for the first page in the pager view...
        updateDots(START_INDEX)
        viewpager.setOnPageChangeListener(PageChangeListener(2, this))

        findViewById<AppCompatTextView>(R.id.tv_terms).setOnClickListener(PremiumClickListener(this, 1))
        findViewById<AppCompatTextView>(R.id.tv_privacy).setOnClickListener(PremiumClickListener(this, 2))
        findViewById<AppCompatTextView>(R.id.tv_manage_sub).setOnClickListener(PremiumClickListener(this, 3))

        // Default selection
        selectedPlan = ""
        CoroutineUtils.launchWith(this, PremiumActionHandler(this, 1))
        rlContinue.setOnClickListener(PremiumClickListener(this, 4))
        txt_restore.setOnClickListener(PremiumClickListener(this, 5))
        rlMonth.setOnClickListener(PremiumClickListener(this, 6))
        rlYear.setOnClickListener(PremiumClickListener(this, 7))
        rlLifetime.setOnClickListener(PremiumClickListener(this, 8))

        txtHeading?.setTextColor(themeColor)
        tvMostPopular?.setTextColor(themeColor)
        txtWeekTrial?.setTextColor(themeColor)
        ivBackArrow?.setColorFilter(themeColor)
        txt_restore.setTextColor(themeColor)
        indicatorMonth?.setIndicatorColor(themeColor)
        indicatorYear?.setIndicatorColor(themeColor)
        indicatorLifetime?.setIndicatorColor(themeColor)
        // selectedBg and completeBg share a 20 corner radius and a 10 px themed stroke. selectedBg
        // is filled with themeColor at applyAlpha(20), and completeBg with complete_cell_bg.
        selectedBg = GradientDrawable()
        selectedBg.cornerRadius = 20f
        selectedBg.setStroke(10, themeColor)
        selectedBg.setColor(themeColor.applyAlpha(20))

        completeBg = GradientDrawable()
        completeBg.cornerRadius = 20f
        completeBg.setStroke(10, themeColor)
        completeBg.setColor(
            ContextResources.getColor(
                app!!,
                R.color.complete_cell_bg
            )
        )

        // tintedBg uses the same themed fill as selectedBg but has no stroke.
        tintedBg = GradientDrawable()
        tintedBg.cornerRadius = 20f
        tintedBg.setColor(themeColor.applyAlpha(20))
    }

    /**
     * Called when the activity is being destroyed.
     * Cancel coroutines associated with the activity
     */
    override fun onDestroy() {
        super.onDestroy()
        scope?.let { u_2.C(it, null) }
        autoScrollTimer?.cancel()
    }

    /**
     * Queries the products for the given [billingClient] and [subscription] flag.
     * If the client is ready, it queries the product details and hands the result to the callback.
     * If the client is not ready, it will not query the products.
     * @param billingClient The [billingClient] to use for the query.
     * @param subscription Whether to query subscription products or not.
     */
    fun queryProducts(billingClient: e_2, subscription: Boolean) {
        // Products are requested only when d() returns true; otherwise nothing is queried and the
        // callback never runs.
        if (billingClient.d()) {
            // With subscription true, both "subs" products are requested together; with false,
            // only the "inapp" one-time product is requested. These id strings must match the ones
            // startPurchase searches for.
            val productList = if (subscription) {
                val monthly = x_2.a()
                monthly.productId = "calory.monthly"
                monthly.productType = "subs"
                val yearly = x_2.a()
                yearly.productId = "calory.yearly"
                yearly.productType = "subs"
                listOf(
                    monthly.build(),
                    yearly.build()
                )
            } else {
                val lifetime = x_2.a()
                lifetime.productId = "calory.onetime"
                lifetime.productType = "inapp"
                listOf(
                    lifetime.build()
                )
            }
            val productListBuilder = ProductListBuilder()
            productListBuilder.setProductList(productList)
            billingClient.f(
                y_2(productListBuilder),
                SwitchCallback(this, 23)
            )
        }
    }

    /**
     * Initiates the purchase flow for the selected plan.
     *
     * Checks if the user is already subscribed to the selected plan or not.
     * If the user is already subscribed, it displays a toast message saying the subscription is already active.
     * If the user is not subscribed, it launches the purchase flow for the selected plan.
     */
    fun startPurchase() {
        val selectedPrice = selectedPlan
        var productDetails: r_2?
        val appInstance = FatSecretUtils.getAppInstance()
        // The owned check runs before any product lookup. For lifetime, any non-empty lifetime id
        // blocks the purchase. For the other plans, a monthly id of "month" or a yearly id of
        // "year" blocks both month and year.
        if (BillingUtils.isPurchased(appInstance)) {
            if (selectedPrice == "lifetime") {
                if (BillingUtils.getLifetimeId(appInstance)!!.isNotEmpty()) {
                    Toast.makeText(app!!, resources.getString(R.string.str_subscription_message), Toast.LENGTH_SHORT).show()
                    return
                }
            } else if (BillingUtils.getMonthlyId(appInstance)!! == "month") {
                Toast.makeText(app!!, resources.getString(R.string.str_subscription_message), Toast.LENGTH_SHORT).show()
                return
            } else if (BillingUtils.getYearlyId(appInstance)!! == "year") {
                Toast.makeText(app!!, resources.getString(R.string.str_subscription_message), Toast.LENGTH_SHORT).show()
                return
            }
        }
        val productIds = productDetailsList
        val planSelected = selectedPlan
        val billing = billingClient!!
        // If product details have not arrived yet, or no entry matches the selected plan, the tap
        // does nothing and shows no message.
        if (productIds.isNotEmpty()) {
            if (planSelected == "month") {
                // Each entry's c is compared with the same id string that queryProducts requested.
                productDetails = productIds.firstOrNull { (it as r_2).c == "calory.monthly" } as r_2?
                if (productDetails != null) {
                    BillingUtils.launchPurchaseFlow(productDetails, billing
                        , this)
                }
            } else if (planSelected == "year") {
                productDetails = productIds.firstOrNull { (it as r_2).c == "calory.yearly" } as r_2?
                if (productDetails != null) {
                    BillingUtils.launchPurchaseFlow(productDetails, billing
                        , this)
                }
            } else if (planSelected == "lifetime") {
                productDetails = productIds.firstOrNull { (it as r_2).c == "calory.onetime" } as r_2?
                if (productDetails != null) {
                    BillingUtils.launchPurchaseFlow(productDetails, billing, this)
                }
            }
        }
    }
}
