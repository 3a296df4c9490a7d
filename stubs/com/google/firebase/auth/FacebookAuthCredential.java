// Stand-in for Firebase Auth's FacebookAuthCredential (Firebase is not served): carries the Facebook access token.
package com.google.firebase.auth;

public class FacebookAuthCredential extends AuthCredential {
    public final String a;

    public FacebookAuthCredential(String a) {
        this.a = a;
    }
}
