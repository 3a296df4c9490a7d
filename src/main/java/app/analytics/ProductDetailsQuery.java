/*
 * Requests Play Billing product details for the offer selected in PremiumViewModel and sends the
 * answer to a callback bound to that view model. It reads billingClient and offerEnum from the
 * view model, so startOffer has to set both first. The body runs to completion inside invoke
 * without suspending, and the product details arrive later through queryProductDetailsAsync.
 */
package app.analytics;

import kotlin.NoWhenBranchMatchedException;

import app.billing.BillingUtils;
import app.billing.PlanRegistry;

import app.callbacks.SwitchCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;



import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.OfferType;

public final class ProductDetailsQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PremiumViewModel viewModel;

    public ProductDetailsQuery(PremiumViewModel premiumViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = premiumViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PremiumViewModel premiumViewModel = this.viewModel;
        return new ProductDetailsQuery(premiumViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProductDetailsQuery productDetailsQuery = (ProductDetailsQuery) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        productDetailsQuery.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(result);
        PremiumViewModel premiumViewModel = this.viewModel;
        BillingClient client = premiumViewModel.billingClient;
        // Throws NullPointerException when startOffer has not yet stored a client.
        Intrinsics.checkNotNull(client);
        // No query is sent unless the client is ready; otherwise this just returns Unit.
        if (client.isReady()) {
            BillingUtils billingUtils = PlanRegistry.helper;
            OfferType offerType = premiumViewModel.offerEnum;
            Intrinsics.checkNotNullParameter(offerType, "offerEnum");
            // Ordinals 0 and 1 each query one subscription product and ordinal 2 one in-app
            // product; any other ordinal throws. These ids must stay in step with launchPurchase's
            // search for the same ordinal.
            int ordinal = offerType.ordinal();
            List products;
            // Product to query for the selected offer
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    QueryProductDetailsParams.Product.Builder builder = QueryProductDetailsParams.Product.newBuilder();
                    builder.setProductId("subs_14.99_0_0");
                    // Unlike the other two branches, this product is typed inapp, the Play Billing
                    // type for one-time products, rather than subs.
                    builder.setProductType("inapp");
                    products = CollectionsKt.listOf(builder.build());
                } else {
                    QueryProductDetailsParams.Product.Builder builder = QueryProductDetailsParams.Product.newBuilder();
                    builder.setProductId("subs_9.99_365_7");
                    builder.setProductType("subs");
                    products = CollectionsKt.listOf(builder.build());
                }
            } else {
                QueryProductDetailsParams.Product.Builder builder = QueryProductDetailsParams.Product.newBuilder();
                builder.setProductId("subs_14.99_365_7");
                builder.setProductType("subs");
                products = CollectionsKt.listOf(builder.build());
            }
            QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
            queryBuilder.setProductList(products);
            // The client field is read again and null-checked before sending. If it is null by
            // now, no query is made and the coroutine still returns Unit.
            BillingClient currentClient = premiumViewModel.billingClient;
            if (currentClient != null) {
                // Results come back asynchronously to a callback bound to this view model, after
                // invokeSuspend has already returned.
                currentClient.queryProductDetailsAsync(queryBuilder.build(), new SwitchCallback(premiumViewModel, 29));
            }
        }
        return Unit.INSTANCE;
    }
}
