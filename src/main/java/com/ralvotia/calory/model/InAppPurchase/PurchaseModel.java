/*
 * Parses one purchase record from its JSON text and keeps the raw text and the signature alongside
 * the parsed fields. Parsing happens only in the constructor, which reads each key with the
 * org.json opt methods, so absent keys give defaults instead of errors. Each setter afterwards
 * changes only its own field, so after a change the parsed fields and originalJson can disagree.
 * toString returns the raw JSON behind a fixed prefix.
 */
package com.ralvotia.calory.model.InAppPurchase;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseModel {
    private boolean acknowledged;
    private boolean isAutoRenewing;
    private String developerPayload;
    private String orderId;
    private String originalJson;
    private String packageName;
    private String productId;
    private int purchaseState;
    private long purchaseTime;
    private String signature;
    private String sku;
    private String token;

    /**
     * Throws JSONException when originalJson is not a JSON object. Missing keys fall back instead:
     * an empty string for text, 0 for purchaseTime and purchaseState, and false for both flags.
     */
    public PurchaseModel(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        JSONObject json = new JSONObject(this.originalJson);
        String orderIdValue = json.optString("orderId");
        this.orderId = orderIdValue;
        String packageNameValue = json.optString("packageName");
        this.packageName = packageNameValue;
        // sku and productId are both read from the productId key, so right after construction they
        // hold the same value; only setSku or setProductId can make them differ.
        String skuValue = json.optString("productId");
        this.sku = skuValue;
        this.purchaseTime = json.optLong("purchaseTime");
        this.purchaseState = json.optInt("purchaseState");
        String developerPayloadValue = json.optString("developerPayload");
        this.developerPayload = developerPayloadValue;
        String productIdValue = json.optString("productId");
        this.productId = productIdValue;
        // Prefers the token key and falls back to purchaseToken, then to an empty string when both
        // are absent; for example {"purchaseToken":"abc"} yields abc, and
        // {"token":"x","purchaseToken":"abc"} yields x.
        String tokenValue = json.optString("token", json.optString("purchaseToken"));
        this.token = tokenValue;
        this.isAutoRenewing = json.optBoolean("autoRenewing");
        this.acknowledged = json.optBoolean("acknowledged");
        // The signature is stored as given and is not compared with the JSON here.
        this.signature = signature;
    }

    public final boolean getAcknowledged() {
        return this.acknowledged;
    }

    public final String getDeveloperPayload() {
        return this.developerPayload;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getOriginalJson() {
        return this.originalJson;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final int getPurchaseState() {
        return this.purchaseState;
    }

    public final long getPurchaseTime() {
        return this.purchaseTime;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final String getSku() {
        return this.sku;
    }

    public final String getToken() {
        return this.token;
    }

    public final boolean isAutoRenewing() {
        return this.isAutoRenewing;
    }

    public final void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }

    public final void setAutoRenewing(boolean isAutoRenewing) {
        this.isAutoRenewing = isAutoRenewing;
    }

    public final void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Replaces the stored text only; the parsed fields keep the values read by the constructor.
     */
    public final void setOriginalJson(String originalJson) {
        this.originalJson = originalJson;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public final void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    public final void setSku(String sku) {
        this.sku = sku;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:):" + this.originalJson;
    }
}
