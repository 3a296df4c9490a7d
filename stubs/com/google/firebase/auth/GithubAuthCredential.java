// Stand-in for Firebase Auth's GithubAuthCredential (Firebase is not served): carries the GitHub access token.
package com.google.firebase.auth;

public class GithubAuthCredential extends AuthCredential {
    public final String a;

    public GithubAuthCredential(String a) {
        this.a = a;
    }
}
