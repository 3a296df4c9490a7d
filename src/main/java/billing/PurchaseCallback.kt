/*
 * Implements a two-argument callback whose behavior is chosen by kind, with the three constructor
 * values cast to whatever that kind needs. Kind 0 takes a list of product detail entries and a
 * billing result and builds a JSON purchase update through PurchaseJsonBuilder. While the weakly
 * held context is still alive, it dispatches a stats event, sends the result through
 * MapEntryConsumer and records the order id. Every other kind treats its arguments as a composer
 * and change flags and hands them to composeContent, which draws content for kinds 1, 2 and 3 and
 * a product selection sheet for any other kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package billing

import com.android.billingclient.api.a
import app.ui.log.DispatchAction
import android.content.Context
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.d_2
import app.ui.callbacks.CallbackDispatcher
import com.android.billingclient.api.Purchase
import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.billing.BillingAction
import com.pelririx.android.stats.events.InternalEventKey
import com.pelririx.android.stats.logging.logd
import com.ralvotia.calory.R
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity
import events.MapEntryConsumer
import billing.InAppPurchaseLog as PurchaseUpdateLog
import fasting.FastingReminderViewModel
import fasting.FastingViewModel3
import app.fasting.FastingNavigationAction
import app.fasting.FastingScreens
import org.json.JSONObject as JsonBuilder
import app.callbacks.CaloryLambda
import org.json.JSONArray
import org.json.JSONObject
import selection.SelectionState
import app.calory.sheet.SelectionSheet
import app.ui2.CaloryTextStyles
import app.calory.util.CaloryUtils
import java.lang.ref.WeakReference
import app.callbacks2.q

// Kind 0 reports a purchase update once its details arrive; the other kinds render composable content.
internal class PurchaseCallback(
    private val primary: Any,
    private val secondary: Any,
    private val tertiary: Any,
    private val kind: Int
) : Function2<Any?, Any?, Any> {
    /**
     * Always returns Unit; an argument of the wrong type for the kind surfaces as a
     * ClassCastException from the casts below, not as a different result.
     */
    override fun invoke(p0: Any?, p1: Any?): Any {
        when (kind) {
            0 -> {
                // A null list means no details arrived, and then nothing is built or sent, though
                // p1 has already been cast by then.
                val purchaseArgs = p0 as List<*>?
                val result = p1 as com.android.billingclient.api.r_2
                if (purchaseArgs != null) {
                    val purchase = primary as JSONObject
                    val eventKey = secondary as InternalEventKey
                    val purchaseItem = tertiary as Purchase
                    // More than one entry becomes a JSONArray of B0's output; a list of exactly
                    // one entry, or an empty list, goes through F0 instead.
                    val detailsHolder: Any? = if (purchaseArgs.size > 1) {
                        JSONArray(fm.r_2.B0(purchaseArgs))
                    } else {
                        fm.r_2.F0(fm.r_2.B0(purchaseArgs))
                    }
                    // Builder kind 3 writes only purchase and details, e.g. {"purchase": {...},
                    // "details": [a, b]} for two entries; the SDK version goes beside it at the
                    // top level of the event instead.
                    val builder = PurchaseJsonBuilder(purchase, detailsHolder, 3)
                    val extra = JsonBuilder()
                    builder.invoke(extra)
                    // The context is held weakly in BillingManager.localPrefs.b; once it has been
                    // collected, the whole report is dropped here with no retry.
                    val appContext = (BillingManager.localPrefs.b as WeakReference<*>).get() as Context?
                    if (appContext != null) {
                        logd { PurchaseUpdateLog.invoke() }
                        val entries = arrayOf(
                            Pair("billing-sdk", StatsUtils.BILLING_SDK_VERSION),
                            Pair("gp-country", BillingManager.localPrefs.a()),
                            Pair("purchase-update", extra)
                        )
                        // The event map carries three keys: billing-sdk, gp-country from
                        // localPrefs.a(), and purchase-update holding the JSON built above.
                        PelririxStats.dispatchEvent(appContext, eventKey, sm.a_2.i0(*entries))
                        // A purchase with no order id reaches MapEntryConsumer as an empty string,
                        // while insertIapEventFromOrderId receives a() unchanged.
                        val orderId = purchaseItem.a() ?: ""
                        val country = BillingManager.localPrefs.a()
                        MapEntryConsumer(
                            result, orderId, country, BillingAction.Purchase
                        ).send()
                        StatsUtils.insertIapEventFromOrderId(appContext, purchaseItem.a())
                    }
                }
                return Unit
            }
            else -> {
                // p1 carries the change flags as a boxed number, which composeContent tests before
                // emitting anything.
                composeContent(p0 as v1.m_2, (p1 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * Kinds 1, 2 and 3 each return after their own content, and every other kind falls through to
     * the selection sheet. In every case, when the flags masked with 0xB equal 2 and the
     * composer's D() is true, only R() is called and nothing else is emitted.
     */
    private fun composeContent(m: v1.m_2, changed: Int) {
        var mask = changed
        when (kind) {
            1 -> {
                if ((mask and 0xB) != 2 || !(m as v1.q_2).D()) {
                    // State.value is read on each pass, so the color argument follows whatever
                    // Color the state holds at that time; any other value fails the cast.
                    val activity = primary as androidx.compose.runtime.State<*>
                    val scope = secondary as h1.c1_2
                    val composable = tertiary as qm.c_2<Any?, Any?, Any?, Any?>
                    j0.q_2.e(
                        q1.h0_2.a.b(n2.s_2.d((activity.value as androidx.compose.ui.graphics.Color).value.toLong())),
                        lf.a_2.j0(m, -1699085201, q1.d0_2(1, scope, composable)),
                        m,
                        48
                    )
                } else {
                    (m as v1.q_2).R()
                }
                return
            }
            // Kind 2 forwards primary, secondary and tertiary, typed, to d3.q1_2.a together with
            // the same composer.
            2 -> {
                if ((mask and 0xB) != 2 || !(m as v1.q_2).D()) {
                    d3.q1_2.a(primary as d3.y_2, secondary as d3.i1_2, tertiary as Function2<v1.m_2, Int, Unit>, m, 72)
                } else {
                    (m as v1.q_2).R()
                }
                return
            }
            3 -> {
                val fastingViewModel = primary as FastingViewModel3
                val reminderViewModel = tertiary as FastingReminderViewModel
                // The same skip test as kinds 1 and 2, written the other way round, with the same
                // outcome.
                if ((mask and 0xB) == 2 && (m as v1.q_2).D()) {
                    (m as v1.q_2).R()
                } else {
                    // This call on the fasting view model runs before the screen is composed, on
                    // every pass that is not skipped.
                    lf.a_2.q(fastingViewModel, m, 8)
                    val act = secondary as FastingActivity
                    // The activity is passed to the screen directly and is also captured by all
                    // three callbacks; textCb also holds the fasting view model.
                    val app = act.getAppData()
                    val navListener = FastingNavigationAction(act, 0)
                    val textCb = DispatchAction(
                        23,
                        act,
                        fastingViewModel
                    )
                    val toolsCb = CallbackDispatcher(act, 19)
                    FastingScreens.FastingScreen(
                        null,
                        fastingViewModel,
                        reminderViewModel,
                        act,
                        app,
                        navListener,
                        textCb,
                        toolsCb,
                        m,
                        37440,
                        1
                    )
                }
                return
            }
            else -> {}
        }
        // Three layouts are opened in turn, a column and then two boxes. d4.c_2.t is then called
        // three times, after the title, after the close icon and after the product list.
        if ((mask and 0xB) != 2 || !(m as v1.q_2).D()) {
            val emptyModifier = h2.n_2.b
            val columnWeight = d_2.c(emptyModifier, 1.0f)
            val sizedBox = d_2.m(columnWeight)
            val cardData = primary as SelectionSheet
            val titleHolder = secondary as SelectionState
            val products = tertiary as List<*>
            val composer = m as v1.q_2
            // Each layout opens the same way: two replaceable groups, the applier check, and a
            // reusable node that is created when inserting and reused otherwise. Two values are
            // then written through x7.f_2.t.
            composer.startReplaceableGroup(-483455358)
            val vertArrangement = h1.v_2.a(h1.j_2.c, h2.b_2.q0, composer)
            composer.startReplaceableGroup(-1323940314)
            val localDensity = composer.compoundKeyHash
            val layoutDirection = composer.currentCompositionLocalMap
            val applier = c3.k_2.b
            val placeholderContent = androidx.compose.ui.layout.a_2.g(sizedBox)
            // invalidApplier throws when the composer's applier is not a Compose Applier, so the
            // node calls below never run against another kind of target.
            if (!(composer.applier is androidx.compose.runtime.Applier<*>)) androidx.compose.runtime.invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(applier) } else {
                composer.useNode()
            }
            x7.f_2.t(composer, vertArrangement, c3.k_2.e)
            x7.f_2.t(composer, layoutDirection, c3.k_2.d)
            val densityUpdater = c3.k_2.f
            // The compound key hash goes to d4.c_2.r only on insertion or when it differs from the
            // remembered value, so passes where it is unchanged skip that update.
            if (composer.inserting || composer.rememberedValue() != localDensity) {
                d4.c_2.r(localDensity, composer, localDensity, densityUpdater)
            }
            d4.c_2.s(composer, placeholderContent, composer, 0, 2058660585)
            val scrollModifier = d_2.m(d_2.c(emptyModifier, 1.0f))
            val padding = a_2.p(scrollModifier, 16f, 10f)
            composer.startReplaceableGroup(733328855)
            val boxAlignment = h1.p_2.c(h2.b_2.a, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val boxDensity = composer.compoundKeyHash
            val boxLayoutDir = composer.currentCompositionLocalMap
            val boxSized = androidx.compose.ui.layout.a_2.g(padding)
            if (!(composer.applier is androidx.compose.runtime.Applier<*>)) androidx.compose.runtime.invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(applier) } else {
                composer.useNode()
            }
            x7.f_2.t(composer, boxAlignment, c3.k_2.e)
            x7.f_2.t(composer, boxLayoutDir, c3.k_2.d)
            if (composer.inserting || composer.rememberedValue() != boxDensity) {
                d4.c_2.r(boxDensity, composer, boxDensity, densityUpdater)
            }
            d4.c_2.s(composer, boxSized, composer, 0, 2058660585)
            val columnModifier = a_2.q(d_2.m(d_2.c(emptyModifier, 1.0f)), 0f, 7, 1)
            val horizArrangement = h2.b_2.e
            composer.startReplaceableGroup(733328855)
            val sheetAlignment = h1.p_2.c(horizArrangement, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val sheetDensity = composer.compoundKeyHash
            val sheetLayoutDir = composer.currentCompositionLocalMap
            val sheetSized = androidx.compose.ui.layout.a_2.g(columnModifier)
            if (!(composer.applier is androidx.compose.runtime.Applier<*>)) androidx.compose.runtime.invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(applier) } else {
                composer.useNode()
            }
            x7.f_2.t(composer, sheetAlignment, c3.k_2.e)
            x7.f_2.t(composer, sheetLayoutDir, c3.k_2.d)
            if (composer.inserting || composer.rememberedValue() != sheetDensity) {
                d4.c_2.r(sheetDensity, composer, sheetDensity, densityUpdater)
            }
            d4.c_2.s(composer, sheetSized, composer, 0, 2058660585)
            val headerColumn = b_2.a.a(d_2.o(emptyModifier), h2.b_2.b)
            // The title must be a String held in the SelectionState's title state, and
            // cardData.application must be non-null or the !! throws.
            val headerTitle = titleHolder.title.value as String
            val titleColor = j0.q_2.y(R.color.dark_grey_text, composer)
            val titleStyle = CaloryUtils.fontFamily(cardData.application!!)
            CaloryTextStyles.CaloryText(headerTitle, headerColumn, 20, titleColor, 0, 0, titleStyle, composer, 2097536, 48)
            d4.c_2.t(composer, false, true, false, false)
            val closeButton = androidx.compose.foundation.a_2.j(
                androidx.compose.ui.draw.a_2.b(
                    b_2.a.a(
                        a_2.o(d_2.h(emptyModifier, 40), 5),
                        h2.b_2.c
                    ),
                    m1.f_2.a
                ),
                c3.d1_2(cardData, 28)
            )
            val iconPainter = lf.a_2.D1(R.drawable.close, composer)
            val alignCenter = n2.l_2.d
            // The icon is labelled "Close Button" and tinted from cardData.themeValue; its
            // modifier, built above, ends with c3.d1_2(cardData, 28).
            androidx.compose.foundation.a_2.c(iconPainter, "Close Button", closeButton, null, null, 0f, n1.p1_2.k(5, androidx.compose.ui.graphics.a_2.b(cardData.themeValue)), composer, 56, 56)
            d4.c_2.t(composer, false, true, false, false)
            val productListModifier = d_2.c(emptyModifier, 1.0f)
            // The list gets padding values 16, 10, 16, 10; its items come from CaloryLambda, which
            // receives the products, the sheet and the selection state.
            val listPadding = h1.d1_2(16f, 10f, 16f, 10f)
            i1.l_2.a(
                productListModifier,
                null,
                listPadding,
                false,
                null,
                null,
                null,
                false,
                CaloryLambda(products, cardData, titleHolder, 29),
                composer,
                390,
                250
            )
            d4.c_2.t(composer, false, true, false, false)
        } else {
            (m as v1.q_2).R()
        }
    }
}
