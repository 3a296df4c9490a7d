/*
 * Serves as a two-argument callback whose behaviour depends on kind. Kinds 0 and 1 each handle one
 * item from a query batch, either a purchase history record or a current purchase. For that item
 * they build a JSON record with PurchaseJsonBuilder, dispatch it to the stats library and update
 * BillingManager's isQueryingHistory and isQueryingPurchases flags. The last item of a subs batch
 * starts the matching inapp query. Every other kind draws Compose UI through renderContent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package billing

import com.android.billingclient.api.a
import android.content.Context
import billing.centerHorizontalAlign as HorizontalAlignElement
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.events.InternalEventKey
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONObject as EventPayload
import billing.PurchaseJsonBuilder as EventRecordBuilder
import java.lang.ref.WeakReference

/**
 * The five arg fields are typed only when cast at use. For kinds 0 and 1 they hold the batch list,
 * the current item, the product type, a JSONObject and an InternalEventKey. For the drawing branch
 * they hold the drag handle, sheet state, dismiss callback, coroutine scope and content. A value
 * of the wrong type fails with ClassCastException at that cast, not at construction.
 */
class PurchaseEventLambda(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val kind: Int
) : (Any?, Any?) -> Unit {

    /**
     * Kind 2 hands its casted fields to s1.r1_2.a, while every other kind lays out the column
     * itself with the given composer.
     */
    @Suppress("UNCHECKED_CAST")
    fun renderContent(composer: v1.m_2, changed: Int) {
        when (kind) {
            2 -> {
                // Nothing is emitted when the low two bits of changed are 2 and the composer is
                // skipping: changed = 6 gives 6 and 3 = 2 and may skip, but changed = 7 gives 3
                // and always runs.
                if ((changed and 3) == 2) {
                    val composerImpl = composer as v1.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                s1.r1_2.a(
                    arg1 as c1.v0_2,
                    arg2 as androidx.compose.runtime.MutableState<Any?>,
                    arg3 as d1.v2_2,
                    arg4 as androidx.compose.ui.Modifier,
                    arg5 as qm.c_2<Any?, Any?, Any?, Any?>,
                    composer,
                    48,
                    0
                )
            }
            else -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as v1.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.d_2.c(h2.n_2.b, 1.0f)
                // Only the drag handle may be null; the other four casts need non-null values of
                // the stated types.
                val dragHandle = arg1 as ((Any?, Any?) -> Any?)?
                val sheetState = arg2 as s1.l3_2
                val onDismiss = arg3 as Function0<*>
                val scope = arg4 as CoroutineScope
                val content = arg5 as qm.c_2<Any?, Any?, Any?, Any?>
                val composerImpl = composer as v1.q_2

                // Column layout holding the optional drag handle and the content
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = h1.v_2.a(h1.j_2.c, h2.b_2.q0, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeFactory = c3.k_2.b
                val materializedContent = androidx.compose.ui.layout.a_2.g(modifier)
                // The applier is checked once, and the same result guards the box node below;
                // without one, invalidApplier is called and a NullPointerException is thrown.
                val hasApplier = composerImpl.applier is androidx.compose.runtime.Applier<*>
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = c3.k_2.e
                x7.f_2.t(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = c3.k_2.d
                x7.f_2.t(composerImpl, localMap, setLocalMap)
                val setCompositeKeyHash = c3.k_2.f
                // The key hash is written only when inserting or when it differs from the
                // remembered value, so an unchanged hash is not set again on each recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    d4.c_2.r(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                d4.c_2.p(0, materializedContent, v1.e2_2(composerImpl), composerImpl, 2058660585)
                val columnScope = h1.x_2.a
                composerImpl.startReplaceableGroup(-11289086)
                // With no drag handle, the descriptions, semantics block and box are all skipped
                // and only the content is emitted.
                if (dragHandle != null) {
                    val collapseDescription = sj.u_2.F(s1.b3_2.m3c_bottom_sheet_collapse_description, composerImpl)
                    val dismissDescription = sj.u_2.F(s1.b3_2.m3c_bottom_sheet_dismiss_description, composerImpl)
                    val expandDescription = sj.u_2.F(s1.b3_2.m3c_bottom_sheet_expand_description, composerImpl)
                    val element = HorizontalAlignElement()
                    composerImpl.startReplaceableGroup(-11288530)
                    // Boolean or does not short-circuit, so all six changed calls run on every
                    // pass and the composer sees the same number of them each time.
                    val inputsChanged = composerImpl.changed(sheetState) or composerImpl.changed(dismissDescription) or
                        composerImpl.changed(onDismiss) or composerImpl.changed(expandDescription) or
                        composerImpl.changed(scope) or composerImpl.changed(collapseDescription)
                    var semanticsBlock = composerImpl.rememberedValue()
                    // The stored block is reused unless an input changed or the stored value
                    // equals androidx.compose.runtime.Composer.Empty.
                    if (inputsChanged || semanticsBlock == androidx.compose.runtime.Composer.Empty) {
                        // A new block is built from the sheet state, the three descriptions, the
                        // dismiss callback and the scope, then stored so later passes with equal
                        // inputs reuse it.
                        semanticsBlock = h1.r_2(
                            sheetState,
                            dismissDescription,
                            expandDescription,
                            collapseDescription,
                            onDismiss,
                            scope,
                            2
                        )
                        composerImpl.updateRememberedValue(semanticsBlock)
                    }
                    val semanticsProperties = semanticsBlock as (Any?) -> Unit
                    composerImpl.endReplaceableGroup()
                    val handleModifier = h3.k_2.a(element, true, semanticsProperties)

                    // Box layout wrapping the drag handle
                    composerImpl.startReplaceableGroup(733328855)
                    val boxPolicy = h1.p_2.c(h2.b_2.a, false, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxLocalMap = composerImpl.currentCompositionLocalMap
                    val boxContent = androidx.compose.ui.layout.a_2.g(handleModifier)
                    if (!hasApplier) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    x7.f_2.t(composerImpl, boxPolicy, setMeasurePolicy)
                    x7.f_2.t(composerImpl, boxLocalMap, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        d4.c_2.r(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                    }
                    d4.c_2.p(0, boxContent, v1.e2_2(composerImpl), composerImpl, 2058660585)
                    dragHandle.invoke(composerImpl, 0)
                    composerImpl.endReplaceableGroup()
                    composerImpl.t(true)
                    composerImpl.endReplaceableGroup()
                    composerImpl.endReplaceableGroup()
                }
                composerImpl.endReplaceableGroup()
                // The content comes after the handle group has closed, so it follows the handle in
                // the column; it receives columnScope and 6 as its changed value.
                content.invoke(columnScope, composerImpl, 6)
                composerImpl.endReplaceableGroup()
                composerImpl.t(true)
                composerImpl.endReplaceableGroup()
                composerImpl.endReplaceableGroup()
            }
        }
    }

    /**
     * Kinds 0 and 1 read p1 as a nullable list of details and ignore p2; all other kinds read p1
     * as the composer and p2 as a Number of changed bits.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // A null list gives null details. More than one element becomes a JSONArray, while
                // one or zero elements go through fm.r_2.F0 instead: three details give an array,
                // one does not.
                val list = p1 as List<Any?>?
                val details: Any? = if (list != null) {
                    if (list.size > 1) {
                        JSONArray(fm.r_2.B0(list))
                    } else {
                        fm.r_2.F0(fm.r_2.B0(list))
                    }
                } else {
                    null
                }
                val jsonObject = arg4 as JSONObject
                val recordBuilder = EventRecordBuilder(jsonObject, details, 0)
                val record = EventPayload()
                recordBuilder.invoke(record)
                val records = arg1 as List<Any?>
                // Whether this is the last history record of the batch
                val isLast = records.lastIndexOf(arg2 as PurchaseHistoryRecord) == records.size - 1
                val type = arg3 as String
                // Only the last record of an inapp batch is sent now; subs records never are.
                val sendNow = type == "inapp" && isLast
                // The context is held weakly. If it has been cleared, no event is dispatched, but
                // the flag is still reset and the follow-up query still starts.
                val context = (BillingManager.localPrefs.b as WeakReference<*>).get() as Context?
                if (context != null) {
                    val key = arg5 as InternalEventKey
                    PelririxStats.dispatchEvent(
                        context,
                        key,
                        sm.a_2.i0(
                            arrayOf(
                                Pair("record", record),
                                Pair("gp-country", BillingManager.localPrefs.a())
                            )
                        ),
                        sendNow
                    )
                }
                BillingManager.isQueryingHistory = false
                // After the last subs record, the inapp history query starts, so subscription
                // history is followed by in-app history.
                if (type == "subs" && isLast) {
                    BillingManager.queryPurchaseHistory("inapp")
                }
            }
            1 -> {
                val list = p1 as List<Any?>?
                val details: Any? = if (list != null) {
                    if (list.size > 1) {
                        JSONArray(fm.r_2.B0(list))
                    } else {
                        fm.r_2.F0(fm.r_2.B0(list))
                    }
                } else {
                    null
                }
                val jsonObject = arg4 as JSONObject
                val recordBuilder = EventRecordBuilder(jsonObject, details, 1)
                val record = EventPayload()
                recordBuilder.invoke(record)
                val records = arg1 as List<Any?>
                val purchase = arg2 as Purchase
                // Whether this is the last purchase of the batch
                val isLast = records.lastIndexOf(purchase) == records.size - 1
                val type = arg3 as String
                // After the last subs purchase, the inapp query starts and isQueryingPurchases is
                // left unchanged; in every other case the flag is cleared here, before sendNow
                // reads it.
                if (type == "subs" && isLast) {
                    BillingManager.queryPurchases("inapp")
                } else {
                    BillingManager.isQueryingPurchases = false
                }
                // Sending now needs an inapp type, the last purchase and at least one of the two
                // query flags cleared.
                val sendNow = type == "inapp" && isLast &&
                    (!BillingManager.isQueryingHistory || !BillingManager.isQueryingPurchases)
                val context = (BillingManager.localPrefs.b as WeakReference<*>).get() as Context?
                if (context != null) {
                    val key = arg5 as InternalEventKey
                    PelririxStats.dispatchEvent(
                        context,
                        key,
                        sm.a_2.i0(
                            arrayOf(
                                Pair("purchase-current", record),
                                Pair("gp-country", BillingManager.localPrefs.a())
                            )
                        ),
                        sendNow
                    )
                    // Subscription purchases also go to StatsUtils.processSubEvent, but only when
                    // a context is available.
                    if (type == "subs") {
                        StatsUtils.processSubEvent(context, purchase.a())
                    }
                }
            }
            // Kind 2 and all other kinds share renderContent, which picks its branch by kind; a p2
            // that is not a Number fails the cast.
            2 -> renderContent(p1 as v1.m_2, (p2 as Number).toInt())
            else -> renderContent(p1 as v1.m_2, (p2 as Number).toInt())
        }
    }
}
