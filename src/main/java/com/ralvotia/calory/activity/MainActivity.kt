package com.ralvotia.calory.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdHelper
import app.billing.AppConstants
import app.calory.journal.MealLogAdapter
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.callbacks.SwitchCallback
import app.callbacks2.MainClickListener
import app.callbacks2.MainContentLambda
import app.callbacks2.MainLayoutListener
import app.callbacks2.MainReceiver
import app.callbacks2.MainUiUpdater
import app.callbacks2.ReminderRefreshAction
import app.data.CaloryLogDb
import app.firebasesync.MainActivityCallback
import app.healthconnect.SyncListener
import app.home.progress.ProgressAdapter
import com.ralvotia.calory.receiver.DateChangedBroadcastReceiver
import com.ralvotia.calory.R
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.history.HistoryDayRow
import com.ralvotia.calory.model.macro.HomeBottomModel
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.IconTextView
import concurrency.CoroutineUtils
import fasting.FastingViewModel3
import helper.WidgetHelper
import kotlin.math.ceil

/**
 * The phone app's home: the day's journal (calorie circle, consumed / remaining / percentage,
 * macro progress, the meals and their logs, the fasting card) and the bar that opens the food,
 * weight, history, fasting and settings screens and the add-log sheet. Its clicks, broadcasts,
 * layout passes and refreshes run through app.callbacks2's Main* classes.
 */
class MainActivity : BaseActivity(), SyncListener, MainActivityCallback {
    companion object {
        const val ZERO_CONSTANT: Int = 0

        /** Shows the banner space only while ads are on; premium users get the room back. */
        @JvmStatic
        fun updateBannerAd(activity: MainActivity) {
            activity.bannerContainer.visibility = if (AdHelper.isAdsEnabled()) View.VISIBLE else View.GONE
        }
    }

    @JvmField var caloryApplication: CaloryApplication? = null
    @JvmField var selectedDate: String? = null
    @JvmField var consumedValue: Double = 0.0
    @JvmField var chartSize: Double = 0.0
    /** The calorie circle's measured width (MainLayoutListener action 0). */
    @JvmField var calorieGoal: Int = 0
    @JvmField var firstLaunch: Boolean = true
    @JvmField var isInitialAnimation: Boolean = false
    @JvmField var animationDuration: Long = 300L
    @JvmField var shouldAdjustCircleLayout: Boolean = false
    @JvmField var fastingViewModel: FastingViewModel3? = null
    @JvmField var caloryLogList: ArrayList<CaloryLog> = ArrayList()
    @JvmField var macroProgressList: ArrayList<HomeBottomModel> = ArrayList()

    lateinit var relative_messageView: View
    lateinit var tvconsumeValue: TextView
    lateinit var tv_remainingValue: TextView
    lateinit var txt_percentage: TextView
    lateinit var progressBar1: ProgressBar
    lateinit var circle_container: View
    lateinit var recycle_macroData: RecyclerView
    lateinit var ivdownArrow: IconTextView
    private lateinit var mealRecycler: RecyclerView
    private lateinit var bannerContainer: FrameLayout

    /** Food details opened from the journal: an OK result refreshes the day (SwitchCallback tag 19). */
    val foodDetailsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SwitchCallback(this, 19)::onActivityResult)

    private val receivers = ArrayList<MainReceiver>()

    /** The clock's minute tick, which only a registered receiver gets: past midnight the open home turns to the new day. */
    private val dateReceiver = DateChangedBroadcastReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        caloryApplication = application as CaloryApplication
        selectedDate = CaloryUtils.getCurrentDateString()

        relative_messageView = requireViewById(R.id.relative_messageView)
        tvconsumeValue = requireViewById(R.id.tvconsumeValue)
        tv_remainingValue = requireViewById(R.id.tv_remainingValue)
        txt_percentage = requireViewById(R.id.txt_percentage)
        progressBar1 = requireViewById(R.id.progressBar1)
        circle_container = requireViewById(R.id.circle_container)
        recycle_macroData = requireViewById(R.id.recycle_macroData)
        ivdownArrow = requireViewById(R.id.ivdownArrow)
        mealRecycler = requireViewById(R.id.recycle_mealList)
        bannerContainer = requireViewById(R.id.banner_container)

        recycle_macroData.layoutManager = GridLayoutManager(this, 1)
        mealRecycler.layoutManager = LinearLayoutManager(this)

        // The bar's actions of MainClickListener: 0 food, 1 weight, 2 history, 3 fasting,
        // 4 settings, 5 the add-log sheet; 12 (any other) folds the macro grid.
        val buttons = intArrayOf(R.id.btn_food, R.id.btn_weight, R.id.btn_history, R.id.btn_fasting, R.id.btn_settings, R.id.btn_add)
        for (i in buttons.indices) {
            requireViewById<View>(buttons[i]).setOnClickListener(MainClickListener(this, i))
        }
        ivdownArrow.setOnClickListener(MainClickListener(this, 12))

        requireViewById<ComposeView>(R.id.compose_fasting).setContent {
            MainContentLambda(this, 0).invoke(currentComposer, 0)
        }

        // MainReceiver's actions: 0 offer, 1 home change, 2 premium change, 3 history change,
        // 4 fasting reminder.
        val actions = arrayOf(
            arrayOf(AppConstants.openOfferReceiverAction),
            arrayOf(AppConstants.homeChangeAction, "refresh_data"),
            arrayOf(AppConstants.refreshPremiumAction),
            arrayOf(AppConstants.historyChangeAction),
            arrayOf(AppConstants.showFastingReminderAction)
        )
        val manager = LocalBroadcastManager.getInstance(this)
        for (i in actions.indices) {
            val filter = IntentFilter()
            actions[i].forEach { filter.addAction(it) }
            val receiver = MainReceiver(this, i)
            receivers.add(receiver)
            manager.registerReceiver(receiver, filter)
        }
        registerReceiver(dateReceiver, IntentFilter(Intent.ACTION_TIME_TICK))

        circle_container.viewTreeObserver.addOnGlobalLayoutListener(MainLayoutListener(this, 0))
        updateBannerAd(this)
        CoroutineUtils.runAsync(this, ReminderRefreshAction(this))
        refreshLogs()
        // Sync ends report here: Health Connect's through onSyncFinished, Google sync's last time
        // through convertTimeFormat.
        CaloryUtils.getStateInstance()!!.listener = this
        CaloryUtils.getSettingsHolder()!!.mainActivityCallback = this
        syncHealthData(false)
    }

    /**
     * Back in front: the fasting card reads the running fast again (one started or ended on the fasting screen); a
     * change made elsewhere (a goal, the macros, the theme) set isMainRefresh, so the day reloads.
     */
    override fun onResume() {
        super.onResume()
        fastingViewModel?.refreshFastingState()
        if (caloryApplication!!.prefs!!.getBoolean("isMainRefresh", false)) {
            AppStore.setMainRefresh(caloryApplication!!, false)
            refreshLogs()
        }
    }

    override fun onDestroy() {
        val manager = LocalBroadcastManager.getInstance(this)
        receivers.forEach { manager.unregisterReceiver(it) }
        unregisterReceiver(dateReceiver)
        if (CaloryUtils.getStateInstance()?.listener === this) CaloryUtils.getStateInstance()!!.listener = null
        if (CaloryUtils.getSettingsHolder()?.mainActivityCallback === this) CaloryUtils.getSettingsHolder()!!.mainActivityCallback = null
        super.onDestroy()
    }

    /** Reloads the selected day's logs and redraws the totals; the meals follow through CallbackDispatcher 15. */
    fun refreshLogs() {
        val app = caloryApplication!!
        // The home shows today: a reload after midnight (the clock's tick) turns it to the new day.
        selectedDate = CaloryUtils.getCurrentDateString()
        caloryLogList = CaloryLogDb.getLogsForDate(selectedDate!!, app)
        consumedValue = WidgetHelper.sumValues(caloryLogList, 9)
        // The home progress list's summary row shows this amount (ProgressAdapter).
        AppConstants.weightStep = consumedValue
        val goal = AppStore.getSuggestedGoal(app).toDouble()
        MainUiUpdater(this, goal, 1).run()
        if (chartSize > 0.0) {
            MainUiUpdater(this, goal, 0).run()
        }
    }

    /** The journal's meals with their logs, and the macro progress that CallbackDispatcher 15 gathered. */
    fun showMealLogs(rows: ArrayList<HistoryDayRow>, logsByRow: HashMap<HistoryDayRow, ArrayList<*>>) {
        val tint = ContextCompat.getColor(this, R.color.main_tint)
        mealRecycler.adapter = MealLogAdapter(this, rows, logsByRow, caloryApplication, tint)
        recycle_macroData.adapter = ProgressAdapter(this, macroProgressList, tint)
        recycle_macroData.viewTreeObserver.addOnGlobalLayoutListener(MainLayoutListener(this, 1))
    }

    /** A food-detail result came back OK. */
    fun refreshAfterResult() {
        refreshLogs()
    }

    /** The circle is measured: the chart takes its width and is drawn (MainUiUpdater mode 0). */
    fun alignBottomViews() {
        chartSize = calorieGoal.toDouble()
        MainUiUpdater(this, AppStore.getSuggestedGoal(caloryApplication!!).toDouble(), 0).run()
    }

    /** Past the goal the remaining value turns to the warning colour. */
    fun onGoalExceeded() {
        tv_remainingValue.setTextColor(ContextCompat.getColor(this, R.color.main_over_goal))
    }

    /** Up to three macro columns, one per tracked value. */
    fun updateGridColumns() {
        val manager = recycle_macroData.layoutManager as GridLayoutManager
        manager.spanCount = macroProgressList.size.coerceIn(1, 3)
    }

    /** Folds the macro grid to its first row, or unfolds it to every row when isInitialAnimation is set. */
    fun animateGridScroll() {
        val columns = (recycle_macroData.layoutManager as GridLayoutManager).spanCount
        val rows = ceil(macroProgressList.size / columns.toDouble()).toInt().coerceAtLeast(1)
        val rowHeight = recycle_macroData.getChildAt(0)?.height ?: 0
        val target = if (isInitialAnimation) rowHeight * rows else rowHeight
        val animator = ValueAnimator.ofInt(recycle_macroData.height, target)
        animator.duration = animationDuration
        animator.addUpdateListener(app.callbacks2.AnimatorUpdater(this, 1))
        animator.start()
        recycle_macroData.visibility = View.VISIBLE
        ivdownArrow.visibility = if (rows > 1) View.VISIBLE else View.GONE
    }

    /** A Health Connect sync ended; more data waiting starts the next round, else the day reloads. */
    fun onSyncFinished(hasMore: Boolean) {
        if (hasMore) {
            syncHealthData(false)
        } else {
            refreshLogs()
        }
    }

    /** A stored "HH:mm" time in the device's clock format. */
    fun convertTimeFormat(time: String): String {
        return if (DateFormat.is24HourFormat(this)) time else convertTo12HourFormat(time)
    }
}
