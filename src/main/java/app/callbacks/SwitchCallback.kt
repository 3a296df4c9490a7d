package app.callbacks

import app.util.ResultCallback
import ads.LoadedNativeAd
import ads.NativeAdLoadedListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.health.platform.client.impl.ServiceBackedHealthDataClient
import androidx.health.platform.client.impl.ipc.RemoteFutureOperation
import androidx.health.platform.client.service.IHealthDataService
import androidx.lifecycle.e0_2
import billing.PurchaseModels
import camera.CameraProviderHolder
import camera2.CameraStateRelay
import camera2.FlashAppliedTask
import camera2.FlashControl
import camera2.FocusControl
import camera2.PrecaptureControl
import camera2.ResultWaiter
import camera2.SessionConfigurator
import capture.RequestCompleteListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.MainActivity
import com.ralvotia.calory.activity.food.FoodListingActivity
import com.ralvotia.calory.activity.macro.MacroListingActivity
import com.ralvotia.calory.activity.plates.AddManualNoteLogActivity
import com.ralvotia.calory.activity.premium.PremiumActivity
import com.ralvotia.calory.activity.settings.GoogleSyncActivity
import com.ralvotia.calory.jetpack.activity.fasting.StartFastingActivity
import com.ralvotia.calory.jetpack.activity.history.HistoryJetpackActivity
import com.ralvotia.calory.model.foodmodel.FoodModel
import com.ralvotia.calory.model.foodmodel.ScanLabelModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.ListenableFuture
import com.google.crypto.tink.internal.u_2
import com.google.firebase.auth.GoogleAuthCredential
import concurrent.CompleterResolver
import concurrent.FutureCompleter
import contexts.ContextHelper
import core.CameraCore
import dispatch.MainDispatcher
import fragments.MainFragment
import futures.SettableResult
import futureutils.FuturePropagation
import java.util.concurrent.atomic.AtomicReference
import java.util.Currency
import launch.CoroutineLauncher
import macro.MacroListingAction
import managers.SyncManagerProvider
import managers.SyncPreferences
import premium.PremiumRefreshTask
import signin.SignInResult
import state.MutableValue
import state.ValueHolder
import subscription.FreeTrialPlan
import subscription.SubscriptionViewModel
import surface.SettableFutureRequest
import surface.SurfaceOutput
import sync.SignInCompleteListener
import tasks.CameraTask
import transform.Mapper
import util.CommonUtils

// Shared callback whose behaviour is picked by tag
class SwitchCallback(
    val target: Any,
    val tag: Int
) : ResultCallback, CompleterResolver, e0_2, Mapper, RemoteFutureOperation<Any, Any>, ProductDetailsResponseListener, NativeAdLoadedListener {
    override fun G(o: Any) {
        (target as CameraStateRelay).forward(o)
    }

    /**
     * Both branches add every product to target.productDetailsList, and the tag picks which screen
     * receives them.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) {
        when (tag) {
            23 -> {
                val target = this.target as PremiumActivity
                for (i in productDetailsList) {
                    val inapp = PurchaseModels.fromProductDetails(i)
                    target.purchaseModels.add(inapp)

                    target.productDetailsList.add(i)
                    // This runs once per product, so n products start n refresh tasks.
                    CoroutineLauncher.launch(u_2.e(u_2.h()), MainDispatcher.dispatcher, null, PremiumRefreshTask(target, null), 2)

                }
            }
            else -> {
                val target = this.target as SubscriptionViewModel

                for (i in productDetailsList){
                    var inapp = PurchaseModels.fromProductDetails(i)
                    var isFreeTrialAvailable = false;
                    var freeTrialPeriod = ""
                    // An empty free-trial period means there is no trial: the flag stays false and
                    // the period stays empty.
                    if (inapp.getFreeTrialPeriod().isNotEmpty()) {
                        isFreeTrialAvailable = true
                        freeTrialPeriod = inapp.getFreeTrialPeriod()
                    }

                    var currencySymbol = ""
                    // With no currency code the symbol stays empty. Currency.getInstance throws
                    // IllegalArgumentException for a code it does not know.
                    if (inapp.getPrice_currency_code().isNotEmpty()) {
                        currencySymbol =
                            Currency.getInstance(inapp?.getPrice_currency_code()).symbol
                    }

                    // Micros are millionths of the currency unit. For example, 120,000,000 becomes
                    // 120, and 120 / 12 gives 10.0, shown as "($10.0/mo)" with symbol "$". Zero or
                    // negative amounts keep 0.0.
                    var microAmount = inapp?.getPrice_amount_micros()!!
                    microAmount /= 1000000
                    var memthlyCalculatedPrice = 0.0f
                    if (microAmount > 0) {
                        memthlyCalculatedPrice = microAmount / 12.0f
                    }

                    val price = "(" + currencySymbol + memthlyCalculatedPrice + "/mo)"
                    val freeTrailPlanData = FreeTrialPlan(
                        isFreeTrialAvailable,
                        freeTrialPeriod,
                        inapp.getPrice(),
                        target.planLabel(),
                        currencySymbol,
                        price
                    )

                    // This is called once per product, in list order.
                    target.freeTrialPlan.update(freeTrailPlanData)
                    target.productDetailsList.add(i)
                }
            }
        }

    }

    /**
     * Publishes the CameraCore in the shared holder and returns that holder.
     */
    override fun apply(p1: Any): Any {
        val def = this.target as Context
        val t = p1 as CameraCore
        CameraProviderHolder.instance.let {
            it.cameraCore = t
            ContextHelper.applicationContextOf(def)
            return it
        }

    }

    @Throws(RemoteException::class)
    override fun execute(p0: Any, p1: SettableResult) {
        ServiceBackedHealthDataClient.p(
            target as ServiceBackedHealthDataClient,
            p0 as IHealthDataService,
            p1
        )
    }

    /**
     * Tag 0 passes p0 to the function stored in the holder. Every other tag expects an
     * ActivityResult.
     */
    override fun onResult(p0: Any?) {
        when (tag) {
            0 -> {
                val target = this.target as ValueHolder<*>
                @Suppress("UNCHECKED_CAST")
                (target.getValue() as Function1<Any?, Any?>)(p0)
            }
            19 -> {
                val target = this.target as MainActivity
                val p1 = p0 as ActivityResult
                if (p1.resultCode == Activity.RESULT_OK) {
                    target.refreshAfterResult()
                }
            }
            20 -> {
                val target = this.target as FoodListingActivity
                val p1 = p0 as ActivityResult
                if (p1.resultCode == Activity.RESULT_OK) {
                    // An OK result must carry data. The picked food is passed on to this screen's
                    // own caller, and the screen then closes.
                    val responseIntent = p1.data!!

                    val foodObj = responseIntent.getSerializableExtra(
                        "foodModelObj"
                    ) as FoodModel?

                    val intent = Intent()
                    intent.putExtra(
                        "foodModelObj",
                        foodObj
                    )
                    target.setResult(Activity.RESULT_OK, intent)
                    target.finish()
                }
            }
            21 -> {
                val target = this.target as MacroListingActivity
                val p1 = p0 as ActivityResult
                if (p1.resultCode == Activity.RESULT_OK) {
                    // Shared state is reset before the listing action runs.
                    BaseActivity.resetSharedState()
                    CommonUtils.runWithActivity(target, MacroListingAction(target, 1))
                }
            }
            22 -> {
                val target = this.target as AddManualNoteLogActivity
                val p1 = p0 as ActivityResult
                if (p1.resultCode == Activity.RESULT_OK) {
                    @Suppress("UNCHECKED_CAST")
                    val labelsObj = p1.data!!.getSerializableExtra(
                        "labelObj"
                    ) as ArrayList<ScanLabelModel>

                    target.onLabelsScanned(labelsObj)
                }
            }
            24 -> {
                val target = this.target as GoogleSyncActivity
                val p1 = p0 as ActivityResult
                // Unlike the other branches, the result code is not checked here; only the
                // presence of data matters.
                if (p1.data != null) {
                    val intent: Intent = p1.data!!
                    // A missing status falls back to Status.X. A present account replaces the
                    // status with Status.e.
                    val googleSignInStatus = intent.getParcelableExtra<Status>("googleSignInStatus") ?: Status.X
                    val googleSignInAccount: GoogleSignInAccount? =
                        intent.getParcelableExtra("googleSignInAccount")
                    var result: SignInResult?
                    if (googleSignInAccount == null) {
                        result = SignInResult(null, googleSignInStatus)
                    } else {
                        result = SignInResult(googleSignInAccount, Status.e)
                    }
                    val result2 = result!!
                    val status = result2.status
                    val account = result2.account
                    var task: Task<GoogleSignInAccount>
                    // The task succeeds only when the status reports success and an account
                    // exists. Otherwise it carries the exception built from the status.
                    if (status.isSuccess && account != null) {
                        task = Tasks.forResult<GoogleSignInAccount>(account)
                    } else {
                        task = Tasks.forException(CommonUtils.exceptionFromStatus(status))
                    }
                    try {
                        val syncManager = SyncManagerProvider.getInstance()!!
                        // The activity is attached to the sync manager before the result is read,
                        // so it is set on failure too.
                        syncManager.activity = target
                        // getResult rethrows the task's failure when it is an ApiException. The
                        // catch below turns that into disabled sync and the failure callback.
                        val account: GoogleSignInAccount =
                            task!!.getResult(ApiException::class.java)
                        target.onGoogleAccountReceived()
                        target.signInView!!.visibility = View.GONE
                        var credential: GoogleAuthCredential =
                            GoogleAuthCredential(account.idToken, null)
                        // The Google ID token becomes a Firebase credential. Completion goes to
                        // SignInCompleteListener with tag 1, registered against the activity.
                        target.firebaseAuth!!.signInWithCredential(credential).addOnCompleteListener(
                            target,
                            SignInCompleteListener(target, 1)
                            )

                    } catch (e: ApiException) {
                        Log.e("Sign inGoogle sign in failed", "" + e.message)
                        SyncPreferences.setSyncEnabled(target.caloryApplication!!, false)
                        target.onGoogleSignInFailed()
                    }
                }
            }
            25 -> {
                val target = this.target as MainFragment
                val p1 = p0 as ActivityResult
                if (p1.resultCode == Activity.RESULT_OK) {
                    target.reloadData()
                }
            }
            26 -> {
                val target = this.target as StartFastingActivity
                val p1 = p0 as ActivityResult
                if (p1.resultCode == Activity.RESULT_OK) {
                    target.fastingStateHolder?.reload()
                }
            }
            else -> {
                // Any tag not listed above is treated as the history screen.
                val target = this.target as HistoryJetpackActivity
                val p1 = p0 as ActivityResult
                if (p1.resultCode == Activity.RESULT_OK) {
                    target.historyLoader?.load(false)
                }
            }
        }
    }

    /**
     * Each branch gives p1 to the object that will complete it and returns a descriptive string.
     * Unlisted tags, including 2 and 9, reach the SurfaceOutput branch.
     */
    override fun attach(p1: FutureCompleter): Any {
        when (tag) {
            1 -> {
                val target = this.target as SessionConfigurator
                // The session work runs on the session executor, and CameraTask tag 3 receives p1
                // to complete later.
                target.sessionExecutor.execute(
                    CameraTask(
                        3, target, p1
                    )
                )
                return "updateSessionConfigAsync"
            }
            3 -> {
                val target = this.target as d_2
                throw NullPointerException()
            }
            4 -> {
                val target = this.target as ResultWaiter
                target.resultCompleter = p1
                return "waitFor3AResult"
            }
            5 -> {
                val target = this.target as FlashControl
                throw NullPointerException()
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val target = this.target as AtomicReference<Any?>
                // The completer is stored, wrapped in a FlashAppliedTask, for whoever reads the
                // reference.
                target.set(FlashAppliedTask(p1, 0))
                return "OnScreenFlashUiApplied"
            }
            7 -> {
                val target = this.target as FocusControl
                throw NullPointerException()
            }
            8 -> {
                val target = this.target as PrecaptureControl
                // The precapture work runs on the camera executor, and CameraTask tag 10 receives
                // p1 to complete later.
                target.cameraExecutor.execute(
                    CameraTask(
                        10, target, p1
                    )
                )
                return "triggerAePrecapture"
            }
            10 -> {
                val target = this.target as RequestCompleteListener
                target.completer = p1
                return "RequestCompleteListener[$target]"
            }
            11 -> {
                val target = this.target as ListenableFuture<*>
                FuturePropagation.propagate(
                    false,
                    target,
                    p1,
                    CommonUtils.directExecutor()
                )
                return "nonCancellationPropagating[$target]"
            }
            12 -> {
                val target = this.target as SettableFutureRequest
                target.futureCompleter = p1
                return "SettableFuture hashCode: ${target.hashCode()}"
            }
            else -> {
                val target = this.target as SurfaceOutput
                target.closeCompleter = p1
                return "SurfaceOutputImpl close future complete"
            }
        }
    }

    override fun onNativeAdLoaded(p1: LoadedNativeAd) {
        @Suppress("UNCHECKED_CAST")
        val target = this.target as  MutableValue<LoadedNativeAd>
        target.setValue(p1)
    }

}
