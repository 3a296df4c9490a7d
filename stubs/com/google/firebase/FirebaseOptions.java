// Stand-in for Firebase's FirebaseOptions (Firebase is not served). The in-memory Firestore
// stand-in has no database URL, so there is none to give.
package com.google.firebase;

public final class FirebaseOptions {
    public String getDatabaseUrl() {
        return null;
    }
}
