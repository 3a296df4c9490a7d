// Stand-in for Firebase Auth's PlayGamesAuthCredential (Firebase is not served): carries the Play Games server auth code.
package com.google.firebase.auth;

public class PlayGamesAuthCredential extends AuthCredential {
    public final String a;

    public PlayGamesAuthCredential(String a) {
        this.a = a;
    }
}
