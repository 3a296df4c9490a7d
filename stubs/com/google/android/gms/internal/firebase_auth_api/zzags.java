// Stand-in for Firebase Auth's sign-in-with-provider request (Firebase is not served): what a
// credential hands the sign-in, in the order the credential conversion passes it.
package com.google.android.gms.internal.firebase_auth_api;

public class zzags {
    public final String idToken;
    public final String accessToken;
    public final String providerId;
    public final String nonce;
    public final String tokenSecret;
    public final String authCode;
    public final String tenantId;
    public final String rawNonce;
    public final String pendingToken;

    public zzags(String idToken, String accessToken, String providerId, String nonce, String tokenSecret,
                 String authCode, String tenantId, String rawNonce, String pendingToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.providerId = providerId;
        this.nonce = nonce;
        this.tokenSecret = tokenSecret;
        this.authCode = authCode;
        this.tenantId = tenantId;
        this.rawNonce = rawNonce;
        this.pendingToken = pendingToken;
    }
}
