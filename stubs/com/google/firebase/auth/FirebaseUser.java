// Stand-in for Firebase Auth's FirebaseUser (Firebase is not served): the one local user that
// the FirebaseAuth stand-in signs in.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /** The user's e-mail address: the local user has none. */
    public String getEmail() {
        return null;
    }
}
