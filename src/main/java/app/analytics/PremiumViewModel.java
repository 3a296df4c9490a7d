/*
 * Holds the state of the premium screens and drives purchases through a Play Billing client. The
 * constructor launches two loaders that fill productDetailsFlow and benefitsFlow. startOffer must
 * run next: it sets the activity, the selected offer and the billing client from the shared
 * BillingConnection, and it registers the purchase listener. launchPurchase then needs
 * productDetailsList to hold ProductDetails for the selected offer's product id, and
 * acknowledgePurchase confirms completed purchases. hasActiveSubscription and getCountdownText
 * both branch on the selected offer's ordinal.
 */
package app.analytics;

import android.os.Handler;
import android.os.Looper;

import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.ViewModel;

import app.billing.AppConstants;
import app.billing.BillingUtils;
import app.billing.OfferManager;
import app.billing.PlanRegistry;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.ProductDetails;
import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.utils.CaloryApplication;

import dispatch.IndexedCallback;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import coroutines.CoroutineLauncher;

import purchases.ListenerKey;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.purchase.BillingConnection;

import tasks.PostRunnable;

import strings.LocalizedStrings;

import unnamed.OfferType;

import app.calory.util.CaloryUtils;

public final class PremiumViewModel extends ViewModel {
    /**
     * Null until startOffer copies it from BillingConnection. While it is null, launchPurchase
     * returns early, while acknowledgePurchase and ProductDetailsQuery throw NullPointerException.
     */
    public BillingClient billingClient;
    /**
     * Set only by startOffer; launchPurchase throws UninitializedPropertyAccessException if it
     * needs this before then.
     */
    public BaseActivity baseActivity;
    public final CaloryApplication appData;
    /**
     * Both list flows start empty and are filled once by the loaders launched in the constructor:
     * this one with benefit strings, benefitsFlow with feature models.
     */
    public final MutableStateFlow productDetailsFlow = StateFlowKt.MutableStateFlow(new ArrayList());
    public final MutableStateFlow benefitsFlow = StateFlowKt.MutableStateFlow(new ArrayList());
    /**
     * Starts with both flags false and all four strings empty until a new PremiumOfferUpdateModel
     * is set.
     */
    public final MutableStateFlow offerUpdateFlow = StateFlowKt.MutableStateFlow(new PremiumOfferUpdateModel(false, "", "", false, "", ""));
    public final float imageSizeSmall = 120.0f;
    public final float imageSizeMedium = 150.0f;
    public final float imageSizeLarge = 185.0f;
    public final float imageSpacing = 30.0f;
    public final float bannerHeight = AppConstants.baseHeight;
    /** The offer lists start below the screens' title bar, whose height is the banner's. */
    public final float topPadding = bannerHeight;
    /** The subscription screen's bottom bar (its manage-subscriptions row) is a bar of the banner's height. */
    public final float bottomBarHeight = bannerHeight;
    /** The limited-time offer's footer (price, per-month price, purchase button, expiry and manage rows) is as high as the large image size. */
    public final float footerHeight = imageSizeLarge;
    /**
     * Chooses which product is queried and bought, which stored plan id the active check compares,
     * and which countdown is shown; startOffer overwrites it.
     */
    public OfferType offerEnum = OfferType.OFFER_1_YEARLY;
    /**
     * Must hold ProductDetails elements, because launchPurchase casts each one and matches on its product id.
     */
    public ArrayList productDetailsList = new ArrayList();

    /**
     * Both loaders are launched here, so the two lists start filling as soon as the view model
     * exists, before startOffer has run.
     */
    public PremiumViewModel(CaloryApplication caloryApplication) {
        Intrinsics.checkNotNullParameter(caloryApplication, "appData");
        this.appData = caloryApplication;
        new Date();
        new Date();
        CoroutineLauncher.launch(androidx.camera.extensions.internal.sessionprocessor.d_2.C(this), null, null, new BenefitsLoader(this, null), 3);
        CoroutineLauncher.launch(androidx.camera.extensions.internal.sessionprocessor.d_2.C(this), null, null, new PremiumFeaturesLoader(this, null), 3);
    }

    public final void acknowledgePurchase(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        // Only purchases whose state is 1, the Play Billing purchased state, are acknowledged;
        // purchases in any other state return without a billing call.
        if (purchase.getPurchaseState() == 1) {
            String purchaseToken = purchase.getPurchaseToken();
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            // The token goes into the builder before the acknowledge parameters are built from it,
            // so those parameters carry this purchase's token.
            l_2 params = new l_2(0);
            params.a = purchaseToken;
            BillingClient client = this.billingClient;
            Intrinsics.checkNotNull(client);
            // The billing client reports the result asynchronously to a callback that holds this
            // purchase and this view model.
            client.acknowledgePurchase(params.acknowledgeParams(), new IndexedCallback(21, purchase, this));
        }
    }

    /**
     * Ordinals 0 and 1 count as active when the stored yearly id equals year. Ordinal 2 counts as
     * active when the stored lifetime id equals lifetime. Any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    public final boolean hasActiveSubscription() {
        boolean isActive;
        int ordinal = this.offerEnum.ordinal();
        CaloryApplication caloryApplication = this.appData;
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            BillingUtils billingUtils = PlanRegistry.helper;
            isActive = Intrinsics.areEqual(BillingUtils.getLifetimeId(caloryApplication), "lifetime");
        } else {
            BillingUtils billingUtils = PlanRegistry.helper;
            isActive = Intrinsics.areEqual(BillingUtils.getYearlyId(caloryApplication), "year");
        }
        return isActive;
    }

    /**
     * Does nothing unless product details are loaded and a billing client is set. If the selected
     * plan is already active, it shows the subscription message as a toast instead of starting a
     * flow. Otherwise it picks the first ProductDetails whose id matches the offer and hands it,
     * with the client and the activity, to BillingUtils. When no element matches, nothing happens.
     */
    public final void launchPurchase() {
        Object found;
        if (this.productDetailsList.size() > 0 && this.billingClient != null) {
            if (hasActiveSubscription()) {
                BaseActivity activity = this.baseActivity;
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
                    throw null;
                }
                String message = activity.getResources().getString(R.string.str_subscription_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                activity.showToast(message);
                return;
            }
            BillingUtils billingUtils = PlanRegistry.helper;
            ArrayList arrayList = this.productDetailsList;
            OfferType offerType = this.offerEnum;
            BaseActivity purchaseActivity = this.baseActivity;
            if (purchaseActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
                throw null;
            }
            BillingClient client = this.billingClient;
            Intrinsics.checkNotNull(client);
            Intrinsics.checkNotNullParameter(arrayList, "productDetailsList");
            Intrinsics.checkNotNullParameter(offerType, "offerEnum");
            // Repeats the size check on the local reference; an empty list ends the call here.
            if (arrayList.size() <= 0) {
                return;
            }
            // Find the loaded product details that belong to the selected offer
            switch (offerType.ordinal()) {
                case 0:
                    Iterator it = arrayList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        } else {
                            found = it.next();
                            // Each id searched for here must match the one ProductDetailsQuery
                            // requests for the same ordinal. Otherwise the search finds nothing
                            // and no purchase starts.
                            if (Intrinsics.areEqual(((ProductDetails) found).getProductId(), "subs_14.99_365_7")) {
                                break;
                            }
                        }
                    }
                    break;
                case 1:
                    Iterator it2 = arrayList.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            found = null;
                            break;
                        } else {
                            found = it2.next();
                            if (Intrinsics.areEqual(((ProductDetails) found).getProductId(), "subs_9.99_365_7")) {
                                break;
                            }
                        }
                    }
                    break;
                case 2:
                    Iterator it3 = arrayList.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            found = null;
                            break;
                        } else {
                            found = it3.next();
                            if (Intrinsics.areEqual(((ProductDetails) found).getProductId(), "subs_14.99_0_0")) {
                                break;
                            }
                        }
                    }
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            ProductDetails productDetails = (ProductDetails) found;
            if (productDetails != null) {
                BillingUtils.launchPurchaseFlow(productDetails, client, purchaseActivity);
            }
        }
    }

    // Remaining offer time formatted as hours:minutes
    public final String getCountdownText() {
        // Ordinal 0 counts down 86400 seconds (24 hours) from its own start time; ordinals 1 and 2
        // count down 10800 seconds (3 hours) from theirs. For example, 5400 seconds left gives
        // 5400 / 3600 = 1 hour and (5400 / 60) % 60 = 30 minutes, shown as 01:30.
        OfferType offerType = this.offerEnum;
        Intrinsics.checkNotNullParameter(offerType, "offerEnum");
        Date date = new Date();
        new Date();
        long totalSeconds = 10800;
        long remaining = totalSeconds - OfferManager.secondsSince(date);
        int ordinal = offerType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    remaining = totalSeconds - OfferManager.secondsSince(OfferManager.getOffer3StartTime());
                }
            } else {
                remaining = totalSeconds - OfferManager.secondsSince(OfferManager.getOffer2StartTime());
            }
        } else {
            Date offerStart = OfferManager.getOffer1StartTime();
            totalSeconds = 86400;
            remaining = totalSeconds - OfferManager.secondsSince(offerStart);
        }
        // Integer division drops leftover seconds, so 59 seconds left shows 00:00. Hours are not
        // wrapped at 24.
        Object[] args = {Long.valueOf(remaining / 3600), Long.valueOf((remaining / 60) % 60)};
        return LocalizedStrings.formatChecked(args, 2, "%02d:%02d", "format(...)");
    }

    /**
     * Must be called before launchPurchase. It stores the activity and the offer, takes the client
     * from the lazily created shared BillingConnection, and registers the listener under the
     * PREMIUM_OFFER key so purchase updates reach it.
     */
    public final void startOffer(BaseActivity activity, OfferType offerType, PurchasesUpdatedListener listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.baseActivity = activity;
        this.offerEnum = offerType;
        BillingConnection purchaseManager = (BillingConnection) BillingConnection.lazyInstance.getValue();
        BillingClient client = purchaseManager.billingClient;
        this.billingClient = client;

        purchaseManager.addListener(listener, ListenerKey.PREMIUM_OFFER);
        CaloryUtils formatter = AppConstants.formatter;
        // A task carrying this view model and the offer type is posted to the main thread 50
        // milliseconds later, after the fields above have already been set.
        new Handler(Looper.getMainLooper()).postDelayed(new PostRunnable(17, this, offerType), 50L);
    }
}
