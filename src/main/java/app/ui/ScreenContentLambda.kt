/*
 * Bundles many unrelated two-argument callbacks into one function object, and the integer kind
 * picks which body runs. The bodies cover Compose content for premium offer, fasting, macro-edit
 * and permission-sheet screens, handling of a set of changed objects, offset helpers, a Firebase
 * Analytics event sender and a per-element context check. invoke casts both arguments to the types
 * the chosen kind expects. It then either acts directly or forwards to onSnapshotApplied,
 * composeContent or alignOffset, and each of those switches on kind again, so a kind and the
 * helper it reaches must agree. The target field holds the one object each body works on, such as
 * an activity, a sheet or an observer. A kind paired with the wrong target fails with a
 * ClassCastException on its first cast. Screen kinds look up their view model through the
 * composition's ViewModelStoreOwner, usually store it on the activity, and only then emit the
 * screen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import actions.PermissionRequestLambda
import android.os.Bundle
import android.view.View
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.premium.PremiumLimeTimeOfferActivity
import com.ralvotia.calory.activity.premium.PremiumYearlyOffer1Activity
import com.ralvotia.calory.activity.premium.PremiumYearlyOffer2Activity
import com.ralvotia.calory.activity.settings.HealthConnectActivity
import com.ralvotia.calory.activity.settings.NotificationPermissionActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastBodyStatusActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingLogActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingPlanListActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingRemindersActivity
import com.ralvotia.calory.jetpack.activity.fasting.StartFastingActivity
import com.ralvotia.calory.jetpack.activity.macro.MacroEditActivity
import com.ralvotia.calory.utils.CaloryApplication
import com.google.firebase.analytics.FirebaseAnalytics
import fasting.FastingViewModel2 as FastBodyStatusViewModel
import fasting.FastingPlanViewModel2 as FastingPlanViewModel
import fasting.FastingPlanViewModelFactory
import fasting.FastingReminderViewModel
import fasting.FastingReminderViewModelFactory
import app.fasting.FastingTimeUpdate as FastingSessionLaunchBlock
import fasting.FastingViewModel3 as FastingSessionViewModel
import fasting.FastingViewModelFactory2 as FastingSessionViewModelFactory
import fasting.FastingViewModelFactory
import fastingui.FastingScreenCallback
import app.fasting.DisposableEffectLambda as FastingSessionEffect
import fastingui.StartFastingScreenCallback
import app.calory.tasks.HydrationScreensKt.drawHealthConnectMenu as HealthConnectScreen
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import app.macro2.MainViewModel
import app.macro2.MainViewModelFactory
import unnamed.MacroType as MacroColor
import app.offer.ui.SubscriptionScreenKt.showSubscriptionContent as LimitedTimeOfferScreen
import app.offer.ui.PremiumScreenKt.PremiumScreen as YearlyOffer1Screen
import app.offer.ui.PremiumScreen.Content as YearlyOffer2Screen
import app.analytics.PremiumViewModel
import app.analytics.PremiumViewModelFactory
import app.calory.sheet.HealthConnectSheet2 as AlarmPermissionSheet
import sheets.AlarmSheetButtonLabel
import app.calory.sheet.ExactAlarmAction as AlarmSheetClickLambda
import app.calory.sheet.HealthConnectSheet
import sheets.HealthConnectSheetButtonLabel
import app.calory.sheet.HealthConnectSheet3 as NotificationPermissionSheet
import sheets.NotificationSheetButtonLabel
import sheets.NotificationSheetClickLambda
import util.AppLog
import app.billing.MacroUtils as MacroUnits
import androidx.lifecycle.d
import com.android.billingclient.api.f
import j0.g

/**
 * Two-argument lambda shared by many call sites; [kind] selects which body runs.
 */
class ScreenContentLambda(@JvmField val target: Any?, @JvmField val kind: Int) :
    kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Dispatches on kind and casts first and second to the types that kind's caller passes, so a
     * mismatched pairing throws instead of returning. Kinds 1, 6 to 27 return Unit, kind 0 returns
     * a Boolean, kinds 2 to 4 return a wrapped Long and kind 5 returns null. Any kind below 0 or
     * above 27 falls to the final branch, which returns an Int.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                // Both arguments must be b1.o0_2 values; first is the initial value and second the
                // target value of the check below.
                val initial = first as b1.o0_2
                val targetState = second as b1.o0_2
                val postExit = b1.o0_2.PostExit
                // True only when both values equal PostExit and target.a.e is false. For example
                // PostExit with PostExit gives true while a is not e, and any other pair gives
                // false at once.
                return initial == postExit && targetState == postExit && !(target as b1.x0_2).a.e
            }
            1 -> {
                val change = first as x2.t_2
                val value = (second as Number).toFloat()
                // change.a() runs before the store, and the float from second is written into the
                // shared FloatRef so the code that created the ref reads the latest value after
                // this returns.
                change.a()
                (target as kotlin.jvm.internal.Ref.FloatRef).element = value
                return Unit
            }
            2 -> {
                // Kinds 2, 3 and 4 share this body. alignOffset switches on kind again to choose
                // its computation, and its packed Long is wrapped in v3.i_2.
                return v3.i_2(alignOffset((first as v3.k_2).a, second as v3.l_2))
            }
            3 -> {
                // Reaches alignOffset's kind 3 branch, which passes the whole size Long and the
                // layout direction to target.a.
                return v3.i_2(alignOffset((first as v3.k_2).a, second as v3.l_2))
            }
            4 -> {
                // Reaches alignOffset's final branch, the only one that reads the high 32 bits of
                // size.
                return v3.i_2(alignOffset((first as v3.k_2).a, second as v3.l_2))
            }
            5 -> {
                val scope = first as e2.d_2
                (second as Number).toLong()
                com.google.android.gms.internal.ads.a_2.n(target)
                val local = p1.m0_2.a
                return null
            }
            6 -> {
                val change = first as x2.t_2
                // packedValue is the Offset's two float coordinates held in one Long, and target.g
                // receives that Long unchanged.
                val offset = (second as androidx.compose.ui.geometry.Offset).packedValue
                (target as n1.l1_2).g(offset)
                return Unit
            }
            7 -> {
                // Kinds 7, 8 and 9 receive a set of changed objects plus a second argument that
                // must be an f2.i_2. onSnapshotApplied then picks its own branch from kind.
                val set = first as Set<Any?>
                second as f2.i_2
                onSnapshotApplied(set)
                return Unit
            }
            8 -> {
                val set = first as Set<Any?>
                second as f2.i_2
                onSnapshotApplied(set)
                return Unit
            }
            9 -> {
                val set = first as Set<Any?>
                second as f2.i_2
                onSnapshotApplied(set)
                return Unit
            }
            10 -> {
                // Folds one element into the accumulated Modifier. A plain element is chained onto
                // acc as it stands.
                val acc = first as androidx.compose.ui.Modifier
                var element: androidx.compose.ui.Modifier = second as h2.o_2
                // Only h2.l_2 elements take this path. Its factory c is invoked with h2.n_2.b, the
                // composer from target and 0, and an.d0_2.v then processes the result with the
                // same composer.
                if (element is h2.l_2) {
                    // A composed modifier is materialized with the current composer before being chained
                    val factory = element.c as qm.c_2
                    val composer = target as v1.m_2
                    element = an.d0_2.v(composer, factory.invoke(h2.n_2.b, composer, 0) as androidx.compose.ui.Modifier)
                }
                // The element comes after acc in the chain, so the fold keeps the order in which
                // elements are visited.
                return acc.j(element)
            }
            11 -> {
                // Kinds 11 to 16 and 18 to 27 all delegate to composeContent. The Int in second is
                // the changed bitmask that each branch tests before emitting anything.
                composeContent(first as v1.m_2, (second as Number).toInt())
                return Unit
            }
            12 -> {
                composeContent(first as v1.m_2, (second as Number).toInt())
                return Unit
            }
            13 -> {
                composeContent(first as v1.m_2, (second as Number).toInt())
                return Unit
            }
            14 -> {
                composeContent(first as v1.m_2, (second as Number).toInt())
                return Unit
            }
            15 -> {
                composeContent(first as v1.m_2, (second as Number).toInt())
                return Unit
            }
            16 -> {
                composeContent(first as v1.m_2, (second as Number).toInt())
                return Unit
            }
            17 -> {
                // Kind 17 expects an event name and a Bundle of parameters in that order.
                val eventName = first as String
                val bundle = second as Bundle
                // The debug log line goes out under the TEST_AppEvents tag before the event is
                // sent, so it appears even if the send below throws.
                AppLog.log("Going to send Event to Firebase: $eventName $bundle", "TEST_AppEvents")
                // getInstance needs a Context, which the application held in target supplies. The
                // same name and bundle are forwarded unchanged.
                FirebaseAnalytics.getInstance(target as CaloryApplication).logEvent(eventName, bundle)
                return Unit
            }
            18 -> {
                composeContent(first as v1.m_2, (second as Number).toInt())
                return Unit
            }
            19 -> {
                composeContent(first as v1.m_2, (second as Number).toInt())
                return Unit
            }
            20 -> {
                composeContent(first as v1.m_2, (second as Number).toInt())
                return Unit
            }
            21 -> {
                composeContent(first as v1.m_2, (second as Number).toInt())
                return Unit
            }
            22 -> {
                composeContent(first as v1.m_2, (second as Number).toInt())
                return Unit
            }
            23 -> {
                composeContent(first as v1.m_2, (second as Number).toInt())
                return Unit
            }
            24 -> {
                composeContent(first as v1.m_2, (second as Number).toInt())
                return Unit
            }
            25 -> {
                composeContent(first as v1.m_2, (second as Number).toInt())
                return Unit
            }
            26 -> {
                composeContent(first as v1.m_2, (second as Number).toInt())
                return Unit
            }
            27 -> {
                composeContent(first as v1.m_2, (second as Number).toInt())
                return Unit
            }
            else -> {
                // Works as one step of a fold over context elements. count is the running total
                // and element the current element, and the element stored under the same key is
                // fetched from target.b through n0.
                val count = (first as Number).toInt()
                val element = second as im.i_2
                val key = element.key
                val collected = (target as en.a0_2).b.n0(key)
                // For this key, identity is not required. The emitting element is walked up
                // through its parents, passing over fn.u_2 instances, until the walk reaches the
                // expected parent, a job of another type, or null.
                if (key === an.z_2.b) {
                    val expectedParent = collected as an.c1_2?
                    var actualParent: an.c1_2? = null
                    var job = element as an.c1_2?
                    while (job != null) {
                        // Stopping on the first non-fn.u_2 job means a job of any other type ends
                        // the walk even when it is not the expected one.
                        if (job === expectedParent || job !is fn.u_2) {
                            actualParent = job
                            break
                        }
                        job = job.parent
                    }
                    // If the walk ends anywhere other than the expected parent, the element
                    // belongs to another coroutine and the exception stops the emission.
                    if (actualParent !== expectedParent) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + actualParent + ", expected child of " + expectedParent
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A null expected parent still matches when the walk ends at null, and then
                    // count comes back unchanged. Otherwise it goes up by one, so count 2 with a
                    // matching non-null parent gives 3.
                    return if (expectedParent != null) count + 1 else count
                }
                // Every other key must map to the very same instance in both places. Count 3 with
                // identical elements gives 4, while any difference gives Int.MIN_VALUE, which
                // later additions cannot bring back to a valid count.
                return if (element !== collected) Int.MIN_VALUE else count + 1
            }
        }
    }

    /**
     * Composes the kind 12 screen. After the usual skip check, it resolves a PremiumViewModel from
     * the composition's ViewModelStoreOwner with a factory built from activity.appData, stores it
     * on the activity, and calls the limited-time offer screen with the activity's offer flag and
     * purchase listener.
     */
    private fun limitedTimeOfferContent(composer: v1.m_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as v1.q_2
            // The check runs only when the changed bits allow it. skipToGroupEnd then keeps the
            // content emitted earlier for this group and returns without touching the activity.
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val activity = target as PremiumLimeTimeOfferActivity
        val factory = PremiumViewModelFactory(activity.appData)
        val composerImpl = composer as v1.q_2
        // The group key 1729797275 wraps the owner lookup and model creation. Its start and
        // matching endReplaceableGroup must stay paired, or the composer's groups go out of
        // balance.
        composerImpl.startReplaceableGroup(1729797275)
        // Without a ViewModelStoreOwner in the composition, this throws instead of building a
        // model that has no store.
        val owner = k6.b_2.a(composerImpl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = if (owner is androidx.lifecycle.j_2) owner.d() else j6.a_2.b
        val model = com.android.billingclient.api.j0_2.C(PremiumViewModel::class.java, owner, factory, extras, composerImpl)
        composerImpl.endReplaceableGroup()
        val viewModel = model as PremiumViewModel
        // The view model is written onto the activity on every composition that runs this body,
        // replacing any earlier value.
        activity.viewModel = viewModel
        val application = activity.appData
        val offerEnabled = activity.isOfferEnabled
        val listener = activity.purchaseListener
        LimitedTimeOfferScreen(null, activity, application, offerEnabled, viewModel, listener, composerImpl, 33344, 1)
    }

    /**
     * Composes the kind 13 screen with the same flow as limitedTimeOfferContent, but for
     * PremiumYearlyOffer1Activity. The screen call receives only application, view model and
     * purchase listener, with no offer-enabled flag.
     */
    private fun yearlyOffer1Content(composer: v1.m_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as v1.q_2
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val activity = target as PremiumYearlyOffer1Activity
        val factory = PremiumViewModelFactory(activity.appData)
        val composerImpl = composer as v1.q_2
        composerImpl.startReplaceableGroup(1729797275)
        val owner = k6.b_2.a(composerImpl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = if (owner is androidx.lifecycle.j_2) owner.d() else j6.a_2.b
        val model = com.android.billingclient.api.j0_2.C(PremiumViewModel::class.java, owner, factory, extras, composerImpl)
        composerImpl.endReplaceableGroup()
        val viewModel = model as PremiumViewModel
        // Same write as the limited-time path: the activity's viewModel field is set before the
        // screen is emitted.
        activity.viewModel = viewModel
        val application = activity.appData
        val listener = activity.purchaseListener
        YearlyOffer1Screen(null, activity, application, viewModel, listener, composerImpl, 4672, 1)
    }

    /**
     * Handles a set of changed objects for kinds 7 and 8; kind 9, and any other kind, takes the
     * final branch. Kind 7 filters the set into target.g under a lock, kind 8 hands the whole set
     * on when any member qualifies, and the final branch merges the set into an atomic pending
     * value.
     */
    fun onSnapshotApplied(set: Set<Any?>) {
        // The continuation is taken inside the synchronized block but resumed only after the lock
        // is released, so resumed code never runs while holding recomposer.b.
        var continuation: Continuation<Unit>? = null
        var index = 0
        when (kind) {
            7 -> {
                val recomposer = target as v1.z1_2
                synchronized(recomposer.b) {
                    // Changes are queued only when the state in r is Idle or later in t1_2's
                    // order. If it is earlier, the set is dropped and no continuation is taken.
                    if ((recomposer.r.value as v1.t1_2).compareTo(v1.t1_2.Idle) >= 0) {
                        // For an x1.d_2 the values are read by index from its array b and stop at
                        // count a, so array slots past a are never read.
                        if (set is x1.d_2<*>) {
                            val values = set.b
                            val size = set.a
                            while (index < size) {
                                val value = values[index] as Any
                                // A value is queued unless it is an f2.h0_2 whose f(1) is false,
                                // and the iterator loop below applies the same rule. Any object
                                // that is not an h0_2 is always added.
                                if (value !is f2.h0_2 || value.f(1)) {
                                    recomposer.g.add(value)
                                }
                                index++
                            }
                        } else {
                            for (value in set) {
                                if (value is f2.h0_2 && !value.f(1)) {
                                    continue
                                }
                                recomposer.g.add(value)
                            }
                        }
                        // u() is called while the lock is still held and may return null. In that
                        // case nothing is resumed after the block.
                        continuation = recomposer.u()
                    }
                }
                continuation?.resume(Unit)
                return
            }
            8 -> {
                // The set is forwarded whole, without filtering, as soon as one member is not an
                // f2.h0_2 or answers true to f(4). An empty set is never forwarded.
                if (set.any { it !is f2.h0_2 || it.f(4) }) {
                    (target as cn.j_2).l(set)
                }
                return
            }
            else -> {
                // Lock-free merge: read the pending value, build the combined collection from it,
                // and compareAndSet the result. If another thread got there first, the outer loop
                // reads again and rebuilds.
                val observer = target as f2.a0_2
                while (true) {
                    val pending = observer.b
                    val old = pending.get()
                    // A null pending value is replaced by the new set alone. A pending Set is
                    // combined with the new one through ch.h_2.T. A pending List is combined
                    // through ch.h_2.S and fm.r_2.R0, and any other pending type first triggers
                    // v1.r_2.g with the message shown.
                    val changes: Collection<*> = if (old == null) {
                        set
                    } else if (old is Set<*>) {
                        ch.h_2.T(arrayOf<Set<*>>(old, set)) as Collection<*>
                    } else {
                        if (old !is List<*>) {
                            v1.r_2.g("Unexpected notification")
                        }
                        fm.r_2.R0(ch.h_2.S(set) as Iterable<*>, old as Collection<*>)
                    }
                    // The inner loop retries only while pending still holds old. Once the value
                    // changes, the outer loop rebuilds changes from the newer value so that a
                    // concurrent notification is not lost.
                    do {
                        if (pending.compareAndSet(old, changes)) {
                            // After a successful swap, observer.a is invoked with a fresh a.c_2
                            // only when f2.a0_2.a(observer) is true. In both cases the method
                            // returns.
                            if (f2.a0_2.a(observer)) {
                                observer.a.invoke(a.c_2(observer, 18))
                            }
                            return
                        }
                    } while (pending.get() === old)
                }
            }
        }
    }

    /**
     * Builds screen content for kinds 11 to 27, excluding 17. Every branch begins with the same
     * early exit: it consults composerImpl.skipping only when, among bits 0, 1 and 3 of changed, just
     * bit 1 is set. For example changed = 2 checks and changed = 3 does not. When D() is true the
     * body is skipped.
     */
    fun composeContent(composer: v1.m_2, changed: Int) {
        // These values are read once and used by the layouts of kinds 25, 26 and 27. The row
        // alignment goes to each button row, and the two column alignments go to the outer column
        // and the inner centered column.
        val rowAlignment = h2.b_2.o0
        val innerColumnAlignment = h2.b_2.r0
        val outerColumnAlignment = h2.b_2.q0
        val noChanges: Int? = 0
        val modifier = h2.n_2.b
        // Every branch returns by itself, and nothing runs after the when.
        when (kind) {
            11 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v1.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                (target as d3.a_2).a(composer, 8)
                return
            }
            12 -> {
                // Kinds 12 and 13 run their skip check inside their helper methods, not here.
                limitedTimeOfferContent(composer, changed)
                return
            }
            13 -> {
                yearlyOffer1Content(composer, changed)
                return
            }
            14 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v1.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Same flow as limitedTimeOfferContent, but for PremiumYearlyOffer2Activity. The
                // activity's offer-enabled flag is passed on to YearlyOffer2Screen.
                val activity = target as PremiumYearlyOffer2Activity
                val factory = PremiumViewModelFactory(activity.appData)
                val composerImpl = composer as v1.q_2
                composerImpl.startReplaceableGroup(1729797275)
                val owner = k6.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is androidx.lifecycle.j_2) owner.d() else j6.a_2.b
                val model = com.android.billingclient.api.j0_2.C(PremiumViewModel::class.java, owner, factory, extras, composerImpl)
                composerImpl.endReplaceableGroup()
                val viewModel = model as PremiumViewModel
                activity.viewModel = viewModel
                val application = activity.appData
                val offerEnabled = activity.isOfferEnabled
                val listener = activity.purchaseListener
                YearlyOffer2Screen(null, activity, application, offerEnabled, viewModel, listener, composerImpl, 33344, 1)
                return
            }
            15 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v1.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val activity = target as HealthConnectActivity
                // appData and currentActivity have to be set before first composition, because
                // each !! turns a null into a NullPointerException here.
                val application = activity.appData!!
                val currentActivity = activity.currentActivity!!
                HealthConnectScreen(application, currentActivity, composer, 72)
                return
            }
            16 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v1.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val activity = target as NotificationPermissionActivity
                val application = activity.appData!!
                // Besides appData and currentActivity, notificationManager must also be non-null.
                val currentActivity = activity.currentActivity!!
                val manager = activity.notificationManager!!
                // The screen is a member function of the activity, and it also receives the
                // activity itself as an argument.
                activity.NotificationPermissionScreen(application, currentActivity, activity, manager, composer, 37448)
                return
            }
            18 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v1.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val activity = target as FastBodyStatusActivity
                val application = activity.appData
                // The factory reads activity.startFasting at composition time alongside appData.
                val factory = FastingViewModelFactory(application, activity.startFasting)
                val composerImpl = composer as v1.q_2
                composerImpl.startReplaceableGroup(1729797275)
                val owner = k6.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is androidx.lifecycle.j_2) owner.d() else j6.a_2.b
                val model = com.android.billingclient.api.j0_2.C(FastBodyStatusViewModel::class.java, owner, factory, extras, composerImpl)
                composerImpl.endReplaceableGroup()
                val viewModel = model as FastBodyStatusViewModel
                // The screen body is e1.t0_2 with index 11, holding the view model and the
                // activity. It is wrapped by lf.a_2.j0 under key -589234926 and passed to
                // g0.d_2.c.
                g0.d_2.c(lf.a_2.j0(composerImpl, -589234926, e1.t0_2(11, viewModel, activity)), composerImpl, 6)
                return
            }
            19 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v1.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val activity = target as FastingActivity
                val application = activity.appData
                // This factory gets false, false and 6. Kind 20 passes true, false and 4, and kind
                // 23 passes false, activity.isUpdate and 2 to the same factory type.
                val factory = FastingSessionViewModelFactory(application, false, false, 6)
                val composerImpl = composer as v1.q_2
                composerImpl.startReplaceableGroup(1729797275)
                val owner = k6.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is androidx.lifecycle.j_2) owner.d() else j6.a_2.b
                val model = com.android.billingclient.api.j0_2.C(FastingSessionViewModel::class.java, owner, factory, extras, composerImpl)
                composerImpl.endReplaceableGroup()
                val fastingViewModel = model as FastingSessionViewModel
                val reminderApplication = activity.appData
                val reminderFactory = FastingReminderViewModelFactory(reminderApplication)
                // This is the second view-model lookup in the same composition, under the same
                // group key. The two lookups are told apart by their order, so swapping them would
                // change which stored slot each one reads.
                composerImpl.startReplaceableGroup(1729797275)
                val reminderOwner = k6.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val reminderExtras = if (reminderOwner is androidx.lifecycle.j_2) reminderOwner.d() else j6.a_2.b
                val reminderModel = com.android.billingclient.api.j0_2.C(FastingReminderViewModel::class.java, reminderOwner, reminderFactory, reminderExtras, composerImpl)
                composerImpl.endReplaceableGroup()
                val reminderViewModel = reminderModel as FastingReminderViewModel
                // Both view models are on the activity before the screen content and the callback
                // below are emitted.
                activity.mViewModel = fastingViewModel
                activity.mFastingReminderVM = reminderViewModel
                g0.d_2.c(lf.a_2.j0(composerImpl, 1903794938, e.c_2(fastingViewModel, activity, reminderViewModel, 3)), composerImpl, 6)
                // FastingScreenCallback(activity, 1) is handed to x7.f_2.a after the screen
                // content, with false as its first argument.
                x7.f_2.a(false, FastingScreenCallback(activity, 1), composerImpl, 0, 1)
                return
            }
            20 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v1.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val activity = target as FastingLogActivity
                val application = activity.appData
                val factory = FastingSessionViewModelFactory(application, true, false, 4)
                val composerImpl = composer as v1.q_2
                composerImpl.startReplaceableGroup(1729797275)
                val owner = k6.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is androidx.lifecycle.j_2) owner.d() else j6.a_2.b
                val model = com.android.billingclient.api.j0_2.C(FastingSessionViewModel::class.java, owner, factory, extras, composerImpl)
                composerImpl.endReplaceableGroup()
                val fastingViewModel = model as FastingSessionViewModel
                // Unlike kind 19, only the session view model is stored here; no reminder model is
                // created.
                activity.mViewModel = fastingViewModel
                g0.d_2.c(lf.a_2.j0(composerImpl, -1172007498, e1.t0_2(12, fastingViewModel, activity)), composerImpl, 6)
                return
            }
            21 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v1.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val activity = target as FastingPlanListActivity
                val application = activity.appData
                val factory = FastingPlanViewModelFactory(application)
                val composerImpl = composer as v1.q_2
                composerImpl.startReplaceableGroup(1729797275)
                val owner = k6.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is androidx.lifecycle.j_2) owner.d() else j6.a_2.b
                val model = com.android.billingclient.api.j0_2.C(FastingPlanViewModel::class.java, owner, factory, extras, composerImpl)
                composerImpl.endReplaceableGroup()
                val fastingPlanViewModel = model as FastingPlanViewModel
                activity.mViewModel = fastingPlanViewModel
                g0.d_2.c(lf.a_2.j0(composerImpl, -145610790, e1.t0_2(13, fastingPlanViewModel, activity)), composerImpl, 6)
                // Same placement as the callback in kind 19, here with c3.d1_2 built from the
                // activity and index 22.
                x7.f_2.a(false, c3.d1_2(activity, 22), composerImpl, 0, 1)
                return
            }
            22 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v1.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val activity = target as FastingRemindersActivity
                val application = activity.appData
                val factory = FastingReminderViewModelFactory(application)
                val composerImpl = composer as v1.q_2
                composerImpl.startReplaceableGroup(1729797275)
                val owner = k6.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is androidx.lifecycle.j_2) owner.d() else j6.a_2.b
                val model = com.android.billingclient.api.j0_2.C(FastingReminderViewModel::class.java, owner, factory, extras, composerImpl)
                composerImpl.endReplaceableGroup()
                val reminderViewModel = model as FastingReminderViewModel
                val reminderApplication = activity.appData
                // The reminders screen is called directly with the view model, the activity and
                // appData, with no keyed content lambda, and the model is not written onto the
                // activity.
                com.android.billingclient.api.j0_2.f(reminderViewModel, activity, reminderApplication, composerImpl, 584)
                return
            }
            23 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v1.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val activity = target as StartFastingActivity
                val application = activity.appData
                // isUpdate is read once for the factory and again below to decide whether the
                // update branch is emitted.
                val isUpdate = activity.isUpdate
                val factory = FastingSessionViewModelFactory(application, false, isUpdate, 2)
                val composerImpl = composer as v1.q_2
                composerImpl.startReplaceableGroup(1729797275)
                val owner = k6.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is androidx.lifecycle.j_2) owner.d() else j6.a_2.b
                val model = com.android.billingclient.api.j0_2.C(FastingSessionViewModel::class.java, owner, factory, extras, composerImpl)
                composerImpl.endReplaceableGroup()
                val fastingViewModel = model as FastingSessionViewModel
                activity.mViewModel = fastingViewModel
                // The group keyed 1002168596 always opens and closes around the optional isUpdate
                // branch, so the slot layout stays consistent whether or not that branch runs.
                composerImpl.startReplaceableGroup(1002168596)
                if (activity.isUpdate) {
                    composerImpl.startReplaceableGroup(773894976)
                    composerImpl.startReplaceableGroup(-492369756)
                    // Remembered coroutine scope tied to the composition
                    var remembered = composerImpl.rememberedValue()
                    // On first composition the slot holds Composer.Empty, so a scope from v1.r_2.h
                    // is wrapped in v1.b0_2 and stored. Later compositions reuse the stored
                    // wrapper and its scope.
                    if (remembered === androidx.compose.runtime.Composer.Empty) {
                        val compositionScope = v1.r_2.h(composerImpl)
                        val canceller = v1.b0_2(compositionScope)
                        composerImpl.updateRememberedValue(canceller)
                        remembered = canceller
                    }
                    composerImpl.endReplaceableGroup()
                    val coroutineScope: CoroutineScope = (remembered as v1.b0_2).a
                    composerImpl.endReplaceableGroup()
                    // The effect is keyed on Unit and receives the remembered scope together with
                    // the session view model.
                    v1.r_2.a(Unit, FastingSessionEffect(coroutineScope, fastingViewModel, 0), composerImpl)
                    // This call is not inside a remembered value, so it runs on every composition
                    // that reaches this branch, each time passing a new FastingSessionLaunchBlock
                    // for the view model.
                    s0.e_2.u(
                        androidx.camera.extensions.internal.sessionprocessor.d_2.C(fastingViewModel),
                        null,
                        null,
                        FastingSessionLaunchBlock(fastingViewModel, null),
                        3
                    )
                }
                // This closes the 1002168596 group whether or not isUpdate was true.
                composerImpl.endReplaceableGroup()
                g0.d_2.c(lf.a_2.j0(composerImpl, -1595377430, e1.t0_2(14, fastingViewModel, activity)), composerImpl, 6)
                // StartFastingScreenCallback(activity, 2) goes to x7.f_2.a, the same way kinds 19
                // and 21 pass their callbacks.
                x7.f_2.a(false, StartFastingScreenCallback(activity, 2), composerImpl, 0, 1)
                return
            }
            24 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v1.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val activity = target as MacroEditActivity
                val application = activity.appData
                val factory = MainViewModelFactory(application)
                val composerImpl = composer as v1.q_2
                composerImpl.startReplaceableGroup(1729797275)
                val owner = k6.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is androidx.lifecycle.j_2) owner.d() else j6.a_2.b
                val model = com.android.billingclient.api.j0_2.C(MainViewModel::class.java, owner, factory, extras, composerImpl)
                composerImpl.endReplaceableGroup()
                val mainViewModel = model as MainViewModel
                activity.mViewModel = mainViewModel
                // macroObject must be non-null, or the !! throws. The goal text comes from
                // MacroUnits.convertGoal(goalValue, macroType), formatted by s0.e_2.G.
                val goalValue = activity.macroObject!!.goalValue
                val macroType = activity.macroObject!!.macroType
                val goalText = s0.e_2.G(MacroUnits.convertGoal(goalValue, macroType)).toString()
                // goalText, enabled and color are written into the view model on every composition
                // that runs this body, overwriting whatever values they held.
                mainViewModel.goalText.value = goalText
                val enabledMacro = activity.macroObject
                val enabled: Boolean = if (enabledMacro != null) enabledMacro.isEnabled else false
                mainViewModel.enabled.value = enabled
                val coloredMacro = activity.macroObject
                // If macroObject or its color is null, color falls back to the default color of
                // MacroColor.proteins.
                val color = coloredMacro?.color ?: MacroColor.proteins.defaultColor()
                mainViewModel.color.value = color
                val screenApplication = activity.appData
                val macro = activity.macroObject!!
                // This reads macroObject once more with !!, so the screen receives the same
                // non-null macro the goal was taken from.
                j0.q_2.g(mainViewModel, activity, screenApplication, macro, composerImpl, 4680)
                return
            }
            25 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v1.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Builds a column with a tinted close icon, then an inner centered column with the
                // title, the message and a button row. Each layout node repeats the same steps:
                // open groups, read the compound hash and locals, create or reuse the node, then
                // set the measure policy, the locals and the hash.
                val sheet = target as AlarmPermissionSheet
                val composerImpl = composer as v1.q_2
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = h1.v_2.a(h1.j_2.c, outerColumnAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val columnHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val nodeFactory = c3.k_2.b
                val columnContent = androidx.compose.ui.layout.a_2.g(modifier)
                // hasApplier is computed once and reused for all three nodes in this body.
                val hasApplier = composerImpl.applier is androidx.compose.runtime.Applier<*>
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                // While inserting, a new node comes from nodeFactory. On recomposition the node
                // already at this position is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = c3.k_2.e
                x7.f_2.t(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = c3.k_2.d
                x7.f_2.t(composerImpl, columnLocals, setLocals)
                val setCompositeHash = c3.k_2.f
                // The hash setter runs only while inserting or when the stored value differs, so a
                // recomposition with an unchanged hash skips it.
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                    d4.c_2.r(columnHash, composerImpl, columnHash, setCompositeHash)
                }
                d4.c_2.s(composerImpl, columnContent, composerImpl, noChanges, 2058660585)
                val closeIcon = lf.a_2.D1(R.drawable.close, composerImpl)
                val blendMode = n2.l_2.d
                // The icon tint, the first button's border and colors, and the second button's
                // colors all derive from sheet.themeColor, so changing the theme color changes
                // every one of them.
                val tint = n1.p1_2.k(5, androidx.compose.ui.graphics.a_2.b(sheet.themeColor))
                val iconSize = 60f
                val iconBox = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.k(modifier, iconSize), iconSize
                )
                val iconPadding = 15f
                // Here the click modifier is added last, around the padded and m1.f_2.a-processed
                // box, while kinds 26 and 27 add it to the base modifier before sizing.
                // AlarmSheetClickLambda indexes 0, 1 and 2 go to the icon, the first button and
                // the second button.
                androidx.compose.foundation.a_2.c(
                    closeIcon,
                    "",
                    androidx.compose.foundation.a_2.j(
                        androidx.compose.ui.draw.a_2.b(
                            androidx.compose.foundation.layout.a_2.p(iconBox, iconPadding, iconPadding),
                            m1.f_2.a
                        ),
                        AlarmSheetClickLambda(sheet, 0)
                    ),
                    null,
                    null,
                    0.0f,
                    tint,
                    composerImpl,
                    56,
                    56
                )
                val centeredArrangement = h1.j_2.e
                composerImpl.startReplaceableGroup(-483455358)
                val innerPolicy = h1.v_2.a(centeredArrangement, innerColumnAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val innerHash = composerImpl.compoundKeyHash
                val innerLocals = composerImpl.currentCompositionLocalMap
                val innerContent = androidx.compose.ui.layout.a_2.g(modifier)
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                x7.f_2.t(composerImpl, innerPolicy, setMeasurePolicy)
                x7.f_2.t(composerImpl, innerLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != innerHash) {
                    d4.c_2.r(innerHash, composerImpl, innerHash, setCompositeHash)
                }
                d4.c_2.s(composerImpl, innerContent, composerImpl, noChanges, 2058660585)
                lf.a_2.b(composerImpl, 0)
                val title = x7.f_2.u(R.string.str_grant_permission, composerImpl)
                val message = x7.f_2.u(R.string.str_alarm_permission_info, composerImpl)
                val spacing = 20f
                // spacing 20 is passed with the title and message, and the same 20 reappears in
                // the row modifier and in both buttons' padding.
                lf.a_2.N(title, message, spacing, composerImpl, 384)
                val rowArrangement = h1.j_2.b
                val rowModifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), spacing, 0.0f, 2
                )
                composerImpl.startReplaceableGroup(693286680)
                val rowPolicy = h1.j1_2.a(rowArrangement, rowAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val rowHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowContent = androidx.compose.ui.layout.a_2.g(rowModifier)
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                x7.f_2.t(composerImpl, rowPolicy, setMeasurePolicy)
                x7.f_2.t(composerImpl, rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    d4.c_2.r(rowHash, composerImpl, rowHash, setCompositeHash)
                }
                d4.c_2.s(composerImpl, rowContent, composerImpl, noChanges, 2058660585)
                val gap = 10f
                val firstPadding = h1.d1_2(spacing, gap, spacing, gap)
                val border = androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(sheet.themeColor), 1)
                val defaultPadding = q1.c0_2.a
                val firstColors = q1.c0_2.b(androidx.compose.ui.graphics.a_2.b(sheet.themeColor), composerImpl)
                // The first button has a border, colors from q1.c0_2.b, and
                // SheetButtonContentLambda(sheet, 8) under key -463726892. The second button has
                // no border, uses colors from q1.c0_2.a and the shared
                // AlarmSheetButtonLabel.content.
                g0.d_2.b(
                    AlarmSheetClickLambda(sheet, 1), null, false, null, null, null, border, firstColors, firstPadding,
                    lf.a_2.j0(composerImpl, -463726892, SheetButtonContentLambda(sheet, 8)), composerImpl, 905969664, 62
                )
                // gap 10 is used for this spacer between the buttons, for both buttons' padding,
                // and for the spacer after the row.
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.k(modifier, gap), composerImpl)
                val secondPadding = h1.d1_2(spacing, gap, spacing, gap)
                val secondColors = q1.c0_2.a(androidx.compose.ui.graphics.a_2.b(sheet.themeColor), composerImpl, 0, 14)
                g0.d_2.b(
                    AlarmSheetClickLambda(sheet, 2), null, false, null, null, null, null, secondColors, secondPadding,
                    AlarmSheetButtonLabel.content, composerImpl, 905969664, 126
                )
                // The closing calls from here to the return must match the opening calls above in
                // reverse order. Adding or dropping any one of them unbalances the composer's
                // groups.
                d4.c_2.t(composerImpl, false, true, false, false)
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.d(modifier, gap), composerImpl)
                composerImpl.endReplaceableGroup()
                composerImpl.t(true)
                d4.c_2.t(composerImpl, false, false, false, true)
                composerImpl.endReplaceableGroup()
                composerImpl.endReplaceableGroup()
                return
            }
            26 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v1.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Same layout as kind 25, with the notification strings,
                // NotificationSheetClickLambda actions and SheetButtonContentLambda(sheet, 9)
                // under key -1633652136. Here lf.a_2.G takes the place of lf.a_2.b, and the click
                // modifier is applied to the base modifier before sizing.
                val sheet = target as NotificationPermissionSheet
                val composerImpl = composer as v1.q_2
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = h1.v_2.a(h1.j_2.c, outerColumnAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val columnHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val nodeFactory = c3.k_2.b
                val columnContent = androidx.compose.ui.layout.a_2.g(modifier)
                val hasApplier = composerImpl.applier is androidx.compose.runtime.Applier<*>
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = c3.k_2.e
                x7.f_2.t(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = c3.k_2.d
                x7.f_2.t(composerImpl, columnLocals, setLocals)
                val setCompositeHash = c3.k_2.f
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                    d4.c_2.r(columnHash, composerImpl, columnHash, setCompositeHash)
                }
                d4.c_2.s(composerImpl, columnContent, composerImpl, noChanges, 2058660585)
                val closeIcon = lf.a_2.D1(R.drawable.close, composerImpl)
                val blendMode = n2.l_2.d
                val tint = n1.p1_2.k(5, androidx.compose.ui.graphics.a_2.b(sheet.themeColor))
                val clickableModifier = androidx.compose.foundation.a_2.j(modifier, NotificationSheetClickLambda(sheet, 0))
                val iconSize = 60f
                val iconBox = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.k(clickableModifier, iconSize), iconSize
                )
                val iconPadding = 15f
                androidx.compose.foundation.a_2.c(
                    closeIcon, "", androidx.compose.foundation.layout.a_2.p(iconBox, iconPadding, iconPadding),
                    null, null, 0.0f, tint, composerImpl, 56, 56
                )
                val centeredArrangement = h1.j_2.e
                composerImpl.startReplaceableGroup(-483455358)
                val innerPolicy = h1.v_2.a(centeredArrangement, innerColumnAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val innerHash = composerImpl.compoundKeyHash
                val innerLocals = composerImpl.currentCompositionLocalMap
                val innerContent = androidx.compose.ui.layout.a_2.g(modifier)
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                x7.f_2.t(composerImpl, innerPolicy, setMeasurePolicy)
                x7.f_2.t(composerImpl, innerLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != innerHash) {
                    d4.c_2.r(innerHash, composerImpl, innerHash, setCompositeHash)
                }
                d4.c_2.s(composerImpl, innerContent, composerImpl, noChanges, 2058660585)
                // In the same position kind 25 calls lf.a_2.b and kind 27 calls lf.a_2.y, both
                // with the composer and 0.
                lf.a_2.G(composerImpl, 0)
                val title = x7.f_2.u(R.string.notificationPermission, composerImpl)
                val message = x7.f_2.u(R.string.notification_message, composerImpl)
                val spacing = 20f
                lf.a_2.N(title, message, spacing, composerImpl, 384)
                val rowArrangement = h1.j_2.b
                val rowModifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), spacing, 0.0f, 2
                )
                composerImpl.startReplaceableGroup(693286680)
                val rowPolicy = h1.j1_2.a(rowArrangement, rowAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val rowHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowContent = androidx.compose.ui.layout.a_2.g(rowModifier)
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                x7.f_2.t(composerImpl, rowPolicy, setMeasurePolicy)
                x7.f_2.t(composerImpl, rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    d4.c_2.r(rowHash, composerImpl, rowHash, setCompositeHash)
                }
                d4.c_2.s(composerImpl, rowContent, composerImpl, noChanges, 2058660585)
                val gap = 10f
                val firstPadding = h1.d1_2(spacing, gap, spacing, gap)
                val border = androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(sheet.themeColor), 1)
                val defaultPadding = q1.c0_2.a
                val firstColors = q1.c0_2.b(androidx.compose.ui.graphics.a_2.b(sheet.themeColor), composerImpl)
                // NotificationSheetClickLambda indexes 1 and 2 go to the bordered button and the
                // plain button; index 0 is on the close icon.
                g0.d_2.b(
                    NotificationSheetClickLambda(sheet, 1), null, false, null, null, null, border, firstColors, firstPadding,
                    lf.a_2.j0(composerImpl, -1633652136, SheetButtonContentLambda(sheet, 9)), composerImpl, 905969664, 62
                )
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.k(modifier, gap), composerImpl)
                val secondPadding = h1.d1_2(spacing, gap, spacing, gap)
                val secondColors = q1.c0_2.a(androidx.compose.ui.graphics.a_2.b(sheet.themeColor), composerImpl, 0, 14)
                g0.d_2.b(
                    NotificationSheetClickLambda(sheet, 2), null, false, null, null, null, null, secondColors, secondPadding,
                    NotificationSheetButtonLabel.content, composerImpl, 905969664, 126
                )
                d4.c_2.t(composerImpl, false, true, false, false)
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.d(modifier, gap), composerImpl)
                composerImpl.endReplaceableGroup()
                composerImpl.t(true)
                d4.c_2.t(composerImpl, false, false, false, true)
                composerImpl.endReplaceableGroup()
                composerImpl.endReplaceableGroup()
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v1.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Unlike kinds 25 and 26, this body first prepares Health Connect state. appData
                // and its healthConnectManager must be non-null, and the remembered model is
                // stored on the sheet with initialload() called on every composition that runs
                // this body.
                val sheet = target as HealthConnectSheet
                val application = sheet.appData!!
                val healthConnectManager = application.healthConnectManager!!
                sheet.hydrationObj = healthConnectManager.rememberHealthConnectModel(composer)
                sheet.hydrationObj.initialload()
                // The launcher is built from the model's permissionsLauncher and x2.n0_2(sheet,
                // 27). The only button captures it through PermissionRequestLambda(6, sheet,
                // launcher).
                val launcher = p7.h0_2.Q(sheet.hydrationObj.permissionsLauncher, x2.n0_2(sheet, 27), composer)
                val composerImpl = composer as v1.q_2
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = h1.v_2.a(h1.j_2.c, outerColumnAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val columnHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val nodeFactory = c3.k_2.b
                val columnContent = androidx.compose.ui.layout.a_2.g(modifier)
                val hasApplier = composerImpl.applier is androidx.compose.runtime.Applier<*>
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = c3.k_2.e
                x7.f_2.t(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = c3.k_2.d
                x7.f_2.t(composerImpl, columnLocals, setLocals)
                val setCompositeHash = c3.k_2.f
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                    d4.c_2.r(columnHash, composerImpl, columnHash, setCompositeHash)
                }
                d4.c_2.s(composerImpl, columnContent, composerImpl, noChanges, 2058660585)
                val closeIcon = lf.a_2.D1(R.drawable.close, composerImpl)
                val blendMode = n2.l_2.d
                val tint = n1.p1_2.k(5, androidx.compose.ui.graphics.a_2.b(sheet.themeColor))
                // The close icon's click goes through c3.d1_2 with the sheet and index 29, not a
                // sheet-specific lambda class.
                val clickableModifier = androidx.compose.foundation.a_2.j(modifier, c3.d1_2(sheet, 29))
                val iconSize = 60f
                val iconBox = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.k(clickableModifier, iconSize), iconSize
                )
                val iconPadding = 15f
                androidx.compose.foundation.a_2.c(
                    closeIcon, "", androidx.compose.foundation.layout.a_2.p(iconBox, iconPadding, iconPadding),
                    null, null, 0.0f, tint, composerImpl, 56, 56
                )
                val centeredArrangement = h1.j_2.e
                composerImpl.startReplaceableGroup(-483455358)
                val innerPolicy = h1.v_2.a(centeredArrangement, innerColumnAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val innerHash = composerImpl.compoundKeyHash
                val innerLocals = composerImpl.currentCompositionLocalMap
                val innerContent = androidx.compose.ui.layout.a_2.g(modifier)
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                x7.f_2.t(composerImpl, innerPolicy, setMeasurePolicy)
                x7.f_2.t(composerImpl, innerLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != innerHash) {
                    d4.c_2.r(innerHash, composerImpl, innerHash, setCompositeHash)
                }
                d4.c_2.s(composerImpl, innerContent, composerImpl, noChanges, 2058660585)
                lf.a_2.y(composerImpl, 0)
                val title = x7.f_2.u(R.string.health_connect_permission_title, composerImpl)
                val groupKey: Int
                val descriptionRes: Int
                // isWeightPermission false picks key 1379917924 and the general description, and
                // true picks 1379917997 and the weight description. The distinct keys keep the two
                // texts in separate groups.
                if (!sheet.isWeightPermission) {
                    groupKey = 1379917924
                    descriptionRes = R.string.health_connect_permission_dialog_desc
                } else {
                    groupKey = 1379917997
                    descriptionRes = R.string.health_connect_permission_dialog_weight_desc
                }
                val description = a.d_2.v(composerImpl, groupKey, descriptionRes, composerImpl, false)
                val spacing = 20f
                lf.a_2.N(title, description, spacing, composerImpl, 384)
                composerImpl.startReplaceableGroup(693286680)
                // This row uses centeredArrangement and the plain modifier, not the full-width row
                // of kinds 25 and 26, and it holds a single button.
                val rowPolicy = h1.j1_2.a(centeredArrangement, rowAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val rowHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowContent = androidx.compose.ui.layout.a_2.g(modifier)
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                x7.f_2.t(composerImpl, rowPolicy, setMeasurePolicy)
                x7.f_2.t(composerImpl, rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    d4.c_2.r(rowHash, composerImpl, rowHash, setCompositeHash)
                }
                d4.c_2.s(composerImpl, rowContent, composerImpl, noChanges, 2058660585)
                val view = composerImpl.consume(d3.b1_2.f) as View
                val gap = 10f
                val buttonPadding = h1.d1_2(spacing, gap, spacing, gap)
                val defaultPadding = q1.c0_2.a
                val buttonColors = q1.c0_2.a(androidx.compose.ui.graphics.a_2.b(sheet.themeColor), composerImpl, 0, 14)
                // The single button reuses the colors and padding style of the other sheets'
                // second button, with HealthConnectSheetButtonLabel.content as its label.
                g0.d_2.b(
                    PermissionRequestLambda(6, sheet, launcher), null, false, null, null, null, null, buttonColors, buttonPadding,
                    HealthConnectSheetButtonLabel.content, composerImpl, 905969664, 126
                )
                d4.c_2.t(composerImpl, false, true, false, false)
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.d(modifier, gap), composerImpl)
                composerImpl.endReplaceableGroup()
                composerImpl.t(true)
                d4.c_2.t(composerImpl, false, false, false, true)
                composerImpl.endReplaceableGroup()
                composerImpl.endReplaceableGroup()
                return
            }
        }
    }

    /**
     * Computes a packed Long offset from a packed size for kinds 2 to 4. Kind 2 reads the low 32
     * bits of size, kind 3 passes the whole Long and layoutDirection to target.a, and the final
     * branch, reached by kind 4, reads the high 32 bits with layoutDirection. For size = (120 shl
     * 32) or 48, kind 2 uses 48 and kind 4 uses 120.
     */
    fun alignOffset(size: Long, layoutDirection: v3.l_2): Long {
        return when (kind) {
            // The computed value goes in the second argument of lf.a_2.C with 0 in the first,
            // while the final branch does the reverse. layoutDirection is not passed in this case.
            2 -> lf.a_2.C(0, (target as h2.d_2 as h2.h_2).a(0, (size and 0xffffffffL).toInt()))
            3 -> (target as h2.e_2 as h2.i_2).a(0L, size, layoutDirection)
            else -> lf.a_2.C((target as h2.c_2).a(0, (size shr 32).toInt(), layoutDirection), 0)
        }
    }
}
