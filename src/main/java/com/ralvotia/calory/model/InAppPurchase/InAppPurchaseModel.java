/*
 * Mutable holder for one in-app product's store details: title, description, price text, price in
 * micros, currency code, trial and subscription periods, product id, token and type. Every string
 * field starts as an empty string rather than null, so its getter returns a non-null value until a
 * setter stores null. There is no parsing or validation; each setter overwrites exactly one field.
 */
package com.ralvotia.calory.model.InAppPurchase;

public final class InAppPurchaseModel {
    private String description = "";
    private String freeTrialPeriod = "";
    private String price = "";
    /**
     * The only field with a nonzero default; it keeps 1000000 until setPrice_amount_micros
     * replaces it.
     */
    private long price_amount_micros = 1000000;
    private String price_currency_code = "";
    private String productId = "";
    private String skuDetailsToken = "";
    private String subscriptionPeriod = "";
    private String title = "";
    private String type = "";

    public final String getDescription() {
        return this.description;
    }

    public final String getFreeTrialPeriod() {
        return this.freeTrialPeriod;
    }

    public final String getPrice() {
        return this.price;
    }

    public final long getPrice_amount_micros() {
        return this.price_amount_micros;
    }

    public final String getPrice_currency_code() {
        return this.price_currency_code;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getSkuDetailsToken() {
        return this.skuDetailsToken;
    }

    public final String getSubscriptionPeriod() {
        return this.subscriptionPeriod;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setFreeTrialPeriod(String freeTrialPeriod) {
        this.freeTrialPeriod = freeTrialPeriod;
    }

    /**
     * price and price_amount_micros are separate fields; changing one never updates the other, so
     * callers must set both to keep them consistent.
     */
    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setPrice_amount_micros(long price_amount_micros) {
        this.price_amount_micros = price_amount_micros;
    }

    public final void setPrice_currency_code(String price_currency_code) {
        this.price_currency_code = price_currency_code;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setSkuDetailsToken(String skuDetailsToken) {
        this.skuDetailsToken = skuDetailsToken;
    }

    public final void setSubscriptionPeriod(String subscriptionPeriod) {
        this.subscriptionPeriod = subscriptionPeriod;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
