/*
 * Immutable value holder for the offer state: the trial flag and text, the price, the purchase
 * flag, the currency symbol and the per-month price. equals, hashCode and toString cover all six
 * fields, so two instances with the same values are equal. This matters in a state flow such as
 * PremiumViewModel's offerUpdateFlow, where setting an equal value does not notify collectors.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import app.http.method.StringFormatter;

import strings.LocalizedStrings;

public final class PremiumOfferUpdateModel {
    public final boolean isFreeTrial;
    public final String freeTrialText;
    public final String price;
    public final boolean isPurchased;
    public final String currentSymbol;
    public final String perMonthPrice;

    public PremiumOfferUpdateModel(boolean isFreeTrial, String freeTrialText, String price, boolean isPurchased, String currentSymbol, String perMonthPrice) {
        // Each of the four strings must be non-null; a null argument makes its check throw before
        // any field is assigned. Empty strings are allowed, and the view model's initial instance
        // uses them for all four.
        Intrinsics.checkNotNullParameter(freeTrialText, "freeTrialText");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(currentSymbol, "currentSymbol");
        Intrinsics.checkNotNullParameter(perMonthPrice, "perMonthPrice");
        this.isFreeTrial = isFreeTrial;
        this.freeTrialText = freeTrialText;
        this.price = price;
        this.isPurchased = isPurchased;
        this.currentSymbol = currentSymbol;
        this.perMonthPrice = perMonthPrice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PremiumOfferUpdateModel)) {
            return false;
        }
        PremiumOfferUpdateModel premiumOfferUpdateModel = (PremiumOfferUpdateModel) obj;
        if (this.isFreeTrial != premiumOfferUpdateModel.isFreeTrial) {
            return false;
        }
        if (!Intrinsics.areEqual(this.freeTrialText, premiumOfferUpdateModel.freeTrialText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, premiumOfferUpdateModel.price)) {
            return false;
        }
        if (this.isPurchased != premiumOfferUpdateModel.isPurchased) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentSymbol, premiumOfferUpdateModel.currentSymbol)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.perMonthPrice, premiumOfferUpdateModel.perMonthPrice)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order. It starts from isFreeTrial's hash times 31,
        // passes 31 as the multiplier to each helper and adds perMonthPrice's hash last. A new
        // field has to be added both here and in equals, or equal objects could hash differently.
        return this.perMonthPrice.hashCode() + LocalizedStrings.hashString(this.currentSymbol, StringFormatter.hashBoolean(this.isPurchased, LocalizedStrings.hashString(this.price, LocalizedStrings.hashString(this.freeTrialText, Boolean.hashCode(this.isFreeTrial) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PremiumOfferUpdateModel(isFreeTrial=");
        sb.append(this.isFreeTrial);
        sb.append(", freeTrialText=");
        sb.append(this.freeTrialText);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", isPurchased=");
        sb.append(this.isPurchased);
        sb.append(", currentSymbol=");
        sb.append(this.currentSymbol);
        sb.append(", perMonthPrice=");
        // Appends perMonthPrice and the closing parenthesis. For the view model's initial instance
        // this gives PremiumOfferUpdateModel(isFreeTrial=false, freeTrialText=, price=,
        // isPurchased=false, currentSymbol=, perMonthPrice=).
        return com.google.android.gms.internal.ads.a_2.h(sb, this.perMonthPrice, ")");
    }
}
