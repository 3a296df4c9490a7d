// Stand-in for Firebase Auth's AuthCredential (Firebase is not served).
package com.google.firebase.auth;

public abstract class AuthCredential {
}
