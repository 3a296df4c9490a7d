/*
 * Routes Activity Result, Play Billing product-details and native-ad-loaded callbacks to several
 * screens and holders, with the integer tag given at construction picking the behaviour. Each
 * branch casts target to the type its tag expects, so pairing a tag with the wrong target fails
 * with a ClassCastException only when the callback fires. Product details either fill a
 * PremiumActivity's lists and start refresh work, or become PremiumOfferUpdateModel offers pushed
 * to a PremiumViewModel. Most activity results act only on RESULT_OK and ask the screen to reload,
 * while the Google sign-in result is turned into a Task and continues into Firebase credential
 * sign-in.
 */
package app.callbacks

import com.google.android.gms.ads.nativead.NativeAd as LoadedNativeAd
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener as NativeAdLoadedListener
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.billing.BillingUtils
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
import com.google.crypto.tink.internal.u_2
import com.google.firebase.auth.GoogleAuthCredential
import coroutine.MainDispatcherHolder as MainDispatcher
import app.food2.MyFoodFragment
import java.util.Currency
import coroutines.CoroutineLauncher
import com.ralvotia.calory.activity.macro.MacroListReload as MacroListingAction
import premium.PremiumRefreshTask
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.internal.ApiExceptionUtil
import androidx.compose.runtime.MutableState as MutableValue
import androidx.compose.runtime.State as ValueHolder
import app.analytics.PremiumOfferUpdateModel
import app.analytics.PremiumViewModel
import sync.SignInCompleteListener
import app.async.CoroutineUtils as CommonUtils

// Shared callback whose behaviour is picked by tag
class SwitchCallback(
    val target: Any,
    val tag: Int
) : ActivityResultCallback<Any?>, ProductDetailsResponseListener, NativeAdLoadedListener {
    /**
     * The billingResult is not read here, and each product is converted once through
     * BillingUtils.buildPurchaseModel; an empty list leaves the target unchanged.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) {
        when (tag) {
            23 -> {
                val target = this.target as PremiumActivity
                for (i in productDetailsList) {
                    val inapp = with(BillingUtils) { i.buildPurchaseModel() }
                    // purchaseModels and productDetailsList each grow by one per product, so they
                    // stay index-aligned as long as nothing else appends to only one of them.
                    target.purchaseModels.add(inapp)

                    target.productDetailsList.add(i)
                    // The refresh work is launched on the main dispatcher once per product rather
                    // than once per batch, so a list of three products starts three refreshes.
                    CoroutineLauncher.launch(u_2.e(u_2.h()), MainDispatcher.dispatcher, null, PremiumRefreshTask(target, null), 2)

                }
            }
            else -> {
                // Every tag other than 23 lands here, so the target must be a PremiumViewModel.
                val target = this.target as PremiumViewModel

                for (i in productDetailsList){
                    var inapp = with(BillingUtils) { i.buildPurchaseModel() }
                    var isFreeTrialAvailable = false;
                    var freeTrialPeriod = ""
                    // A non-empty trial period both sets the availability flag and is passed on
                    // unchanged.
                    if (inapp.getFreeTrialPeriod().isNotEmpty()) {
                        isFreeTrialAvailable = true
                        freeTrialPeriod = inapp.getFreeTrialPeriod()
                    }

                    var currencySymbol = ""
                    // The symbol comes from the ISO 4217 code through java.util.Currency, for
                    // example a code of USD gives $.
                    if (inapp.getPrice_currency_code().isNotEmpty()) {
                        currencySymbol =
                            Currency.getInstance(inapp?.getPrice_currency_code()).symbol
                    }

                    // Dividing by 1000000 turns micros into currency units, and dividing by 12
                    // spreads that over months: 12000000 micros gives 12 units and then 1.0 per
                    // month. An amount of zero or less keeps the monthly price at 0.0.
                    var microAmount = inapp?.getPrice_amount_micros()!!
                    microAmount /= 1000000
                    var memthlyCalculatedPrice = 0.0f
                    if (microAmount > 0) {
                        memthlyCalculatedPrice = microAmount / 12.0f
                    }

                    // The float is appended with its default string form and no rounding, so with
                    // $ and 1.0 the label reads ($1.0/mo).
                    val price = "(" + currencySymbol + memthlyCalculatedPrice + "/mo)"
                    val freeTrailPlanData = PremiumOfferUpdateModel(
                        isFreeTrialAvailable,
                        freeTrialPeriod,
                        inapp.getPrice(),
                        target.hasActiveSubscription(),
                        currencySymbol,
                        price
                    )

                    // Each product overwrites the flow's value, so once the loop ends it holds the
                    // offer built from the last product in the list.
                    target.offerUpdateFlow.value = freeTrailPlanData
                    target.productDetailsList.add(i)
                }
            }
        }

    }

    override fun onActivityResult(p0: Any?) {
        when (tag) {
            0 -> {
                // Tag 0 reads the function held by the Compose State at callback time, not at
                // registration, and passes it the raw result, which need not be an ActivityResult.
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
                    // On RESULT_OK a data Intent must be present, because the force-unwrap throws
                    // if it is absent.
                    val responseIntent = p1.data!!

                    val foodObj = responseIntent.getSerializableExtra(
                        "foodModelObj"
                    ) as FoodModel?

                    val intent = Intent()
                    // The picked FoodModel, which may be null, is forwarded under the same key to
                    // this screen's own caller, and the screen then finishes, so a choice made in
                    // the child screen also closes the listing.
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
                    // Session state is cleared first, and the macro list reload action is then
                    // handed to runWithActivity with this activity.
                    BaseActivity.clearSessionState()
                    CommonUtils.runWithActivity(target, MacroListingAction(target, 1))
                }
            }
            22 -> {
                val target = this.target as AddManualNoteLogActivity
                val p1 = p0 as ActivityResult
                if (p1.resultCode == Activity.RESULT_OK) {
                    // The cast fails if the extra is missing, but the element type is erased and
                    // not checked here, so wrong elements would only fail later when
                    // onLabelsScanned reads them.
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
                // Unlike the other tags, resultCode is ignored: only the presence of a data Intent
                // matters, and without one nothing happens.
                if (p1.data != null) {
                    val intent: Intent = p1.data!!
                    // A missing status falls back to Status.RESULT_INTERNAL_ERROR. A present account replaces the
                    // status with Status.RESULT_SUCCESS.
                    val googleSignInStatus = intent.getParcelableExtra<Status>("googleSignInStatus") ?: Status.RESULT_INTERNAL_ERROR
                    val googleSignInAccount: GoogleSignInAccount? =
                        intent.getParcelableExtra("googleSignInAccount")
                    var result: GoogleSignInResult?
                    if (googleSignInAccount == null) {
                        // With no account, the Task below fails with an ApiException built from
                        // this status. With an account, success is forced whatever status was
                        // stored.
                        result = GoogleSignInResult(null, googleSignInStatus)
                    } else {
                        result = GoogleSignInResult(googleSignInAccount, Status.RESULT_SUCCESS)
                    }
                    val result2 = result!!
                    val status = result2.status
                    val account = result2.signInAccount
                    var task: Task<GoogleSignInAccount>
                    if (status.isSuccess && account != null) {
                        // Both Tasks are already complete, so getResult below never waits: a
                        // successful one returns the account and a failed one rethrows its
                        // ApiException.
                        task = Tasks.forResult<GoogleSignInAccount>(account)
                    } else {
                        task = Tasks.forException(ApiExceptionUtil.fromStatus(status))
                    }
                    try {
                        val syncManager = CaloryUtils.getSettingsHolder()!!
                        // The settings holder is attached before getResult, so even a failed
                        // sign-in leaves it pointing at this activity.
                        syncManager.activity = target
                        val account: GoogleSignInAccount =
                            task!!.getResult(ApiException::class.java)
                        target.onGoogleAccountReceived()
                        target.signInView!!.visibility = View.GONE
                        var credential: GoogleAuthCredential =
                            GoogleAuthCredential(account.idToken, null)
                        // The ID token becomes a Firebase credential, and the listener is
                        // registered against the activity so it follows that activity's lifecycle,
                        // with SignInCompleteListener tag 1 handling the outcome.
                        target.firebaseAuth!!.signInWithCredential(credential).addOnCompleteListener(
                            target,
                            SignInCompleteListener(target, 1)
                            )

                    } catch (e: ApiException) {
                        Log.e("Sign inGoogle sign in failed", "" + e.message)
                        // Google sync is switched off in AppStore before the activity is told that
                        // sign-in failed.
                        AppStore.setGoogleSync(target.app, false)
                        target.onGoogleSignInFailed()
                    }
                }
            }
            25 -> {
                val target = this.target as MyFoodFragment
                val p1 = p0 as ActivityResult
                if (p1.resultCode == Activity.RESULT_OK) {
                    target.setupAdapter()
                }
            }
            26 -> {
                val target = this.target as StartFastingActivity
                val p1 = p0 as ActivityResult
                if (p1.resultCode == Activity.RESULT_OK) {
                    // fastingStateHolder is nullable, so a RESULT_OK that arrives before it exists
                    // triggers no reload.
                    target.fastingStateHolder?.reload()
                }
            }
            else -> {
                // Every tag not matched above, including unexpected values, ends here and needs a
                // HistoryJetpackActivity target.
                val target = this.target as HistoryJetpackActivity
                val p1 = p0 as ActivityResult
                if (p1.resultCode == Activity.RESULT_OK) {
                    target.historyLoader?.load(false)
                }
            }
        }
    }

    /**
     * The tag is ignored here: each loaded ad replaces the previous value in the target
     * MutableState, which must be of that type or the cast fails.
     */
    override fun onNativeAdLoaded(p1: LoadedNativeAd) {
        @Suppress("UNCHECKED_CAST")
        val target = this.target as  MutableValue<LoadedNativeAd>
        target.setValue(p1)
    }

}
