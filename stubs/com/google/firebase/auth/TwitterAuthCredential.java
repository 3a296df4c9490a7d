// Stand-in for Firebase Auth's TwitterAuthCredential (Firebase is not served): carries the Twitter token (a) and secret (b).
package com.google.firebase.auth;

public class TwitterAuthCredential extends AuthCredential {
    public final String a;
    public final String b;

    public TwitterAuthCredential(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
