/*
 * Checks the premium screen and the paid state. With no store answering, the plans show no price
 * and buying leaves the app unpaid until a purchase placed in PlanRegistry.pendingOffers is run
 * through syncPurchasesCoroutine. Paid state is observed three ways: BillingUtils.isPurchased,
 * whether the food screen's tabs include My Foods, and whether a food log advances the ads'
 * counter in prefs. The offer screens are Compose, so their texts are read from each Compose
 * root's semantics tree after settle forces layout, and the demo search runs against a local
 * FatSecretServer whose address reaches the app through a system property.
 */
package com.ralvotia.calory.activity.premium

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics2.SettingsPremiumFunnel
import app.billing.BillingUtils
import app.billing.PlanRegistry
import app.billing.syncPurchasesCoroutine
import com.android.billingclient.api.Purchase
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.foodmodel.CommonTabMenuModel
import com.ralvotia.calory.utils.CaloryApplication
import androidx.recyclerview.widget.RecyclerView
import fatsecret.FatSecretServer
import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The premium screen, its plans and purchase state, the ads' counter and the offer screens. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val app get() = RuntimeEnvironment.getApplication() as CaloryApplication

    @Test
    fun buyingWithoutPlayKeepsTheAppUnpaidUntilAPurchaseIsSynced() {
        val intent = Intent(app, PremiumActivity::class.java).putExtra("funnelType", SettingsPremiumFunnel())
        val screen = Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
        // Two seconds of looper time so work posted during setup has run before the views are
        // read.
        idle(2)
        // no store answers: the plans show no price and keep their progress indicators
        assertEquals("", screen.findViewById<TextView>(R.id.tv_year).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.indicator_year).visibility)
        // the yearly plan is selected first
        assertEquals(screen.getString(R.string.str_startplan), screen.findViewById<TextView>(R.id.txt_continue).text.toString())
        // The price line under the button ends with the per-year suffix.
        assertTrue(screen.findViewById<TextView>(R.id.tv_continue_msg).text.endsWith(screen.getString(R.string.str_slash_y)))
        screen.findViewById<View>(R.id.rl_continue).performClick()
        idle(2)
        // Tapping continue without a store completes no purchase.
        assertFalse(BillingUtils.isPurchased(app))
        assertFalse(tabs().contains(app.getString(R.string.str_myfoods)))
        assertTrue(foodLogCountsForAds(screen))

        // the store's answer to the purchase query, handed to the app's sync step by the test
        PlanRegistry.pendingOffers.add(Purchase("{\"productId\":\"calory.yearly\",\"purchaseState\":0,\"purchaseToken\":\"t\"}", "s"))
        syncPurchasesCoroutine { }
        assertTrue(BillingUtils.isPurchased(app))
        assertTrue(tabs().contains(app.getString(R.string.str_myfoods)))
        // A new screen is built after the sync, so it reads the purchased state from the start.
        val paid = Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
        idle(2)
        assertEquals(paid.getString(R.string.purchased), paid.findViewById<TextView>(R.id.txt_continue).text.toString())
        assertFalse(foodLogCountsForAds(paid))
        // Emptied so the queued purchase does not remain for later tests.
        PlanRegistry.pendingOffers.clear()
    }

    @Test
    fun offerScreensShowTheirOffers() {
        val offers = mapOf(
            PremiumLimeTimeOfferActivity::class.java to "Limited one-time offer",
            PremiumYearlyOffer1Activity::class.java to "Upgrade now",
            PremiumYearlyOffer2Activity::class.java to "LIMITED TIME OFFER",
        )
        for ((screen, offer) in offers) {
            // Each offer screen is started with isTimerDisplay set to true.
            val activity = Robolectric.buildActivity(screen, Intent(app, screen).putExtra("isTimerDisplay", true)).setup().get()
            settle(activity)
            val texts = composeTexts(activity)
            // The failure message names the screen and every text found, so a miss shows what was
            // on screen.
            assertTrue("$screen: $texts", texts.contains(offer) && texts.contains("Premium features"))
        }
    }

    @Test
    fun premiumDemoSearchListsTheFoodsFound() {
        val server = FatSecretServer(Paths.get("stubs/fatsecret"))
        // 0 is passed as the port, and the URL is read back from the server after it starts.
        server.start(0)
        System.setProperty("fatsecret.url", server.baseUrl())
        try {
            val intent = Intent(app, PremiumDemoActivity::class.java).putExtra("keyword", "apple")
            val demo = Robolectric.buildActivity(PremiumDemoActivity::class.java, intent).setup().get()
            // Up to 50 steps of 100 ms real sleep and 100 ms looper time, stopping once the demo
            // has an adapter. The list is checked afterwards either way.
            for (step in 1..50) {
                if (demo.foodAdapter != null) break
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            val list = demo.findViewById<RecyclerView>(R.id.rv_foodlisting)
            // Measuring and laying out by hand gives the RecyclerView a 1080 by 1920 area, so it
            // creates rows without a real window.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            assertTrue(views(list).filterIsInstance<TextView>().any { it.text.toString() == "Apple" })
        } finally {
            // Cleared and stopped in finally so a failure does not leave the URL or the server
            // running for later tests.
            System.clearProperty("fatsecret.url")
            server.stop()
        }
    }

    /** Whether a food log advances the ads' interstitial counter (only while ads are on, i.e. unpaid). */
    private fun foodLogCountsForAds(activity: BaseActivity): Boolean {
        // Reads the counter before and after one call. The looper is idled for a second between
        // the two reads so the call's posted work can run.
        val before = app.prefs!!.getInt("foodLogCounter", 0)
        BaseActivity.showInterstitialAfterFoodLog(activity)
        idle(1)
        return app.prefs!!.getInt("foodLogCounter", 0) == before + 1
    }

    /** The food screen's tabs: My Foods and Recipe are premium. */
    private fun tabs() = CommonTabMenuModel.getTabMenu(app).map { it.name }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
    private fun settle(activity: Activity) {
        // Twenty rounds of 100 ms. Each round also measures and lays out every Compose root so its
        // semantics reflect the latest state.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            views(activity.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        }
    }

    /**
     * Lists the view itself first, then all its descendants depth first, whatever their
     * visibility.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Walks each Compose root's unmerged semantics tree level by level, stopping at the first
     * level with no children, and gathers every node's Text values as plain strings.
     */
    private fun composeTexts(activity: Activity): List<String> =
        views(activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { root ->
            generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level ->
                level.flatMap(SemanticsNode::children).takeIf { it.isNotEmpty() }
            }.flatten().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.toList()
        }
}
