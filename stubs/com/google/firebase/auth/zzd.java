// Stand-in for Firebase Auth's generic OAuth credential (Firebase is not served): provider id (a),
// ID token (b), access token (c), a request already built for it (d), raw nonce (e), secret (f)
// and pending token (X).
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzags;

public class zzd extends AuthCredential {
    public final String a;
    public final String b;
    public final String c;
    public final zzags d;
    public final String e;
    public final String f;
    public final String X;

    public zzd(String a, String b, String c, zzags d, String e, String f, String X) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.X = X;
    }
}
