// Stand-in for the App Set ID library's parcel of the service's answer (play-services-appset is not
// served): the app set id and its scope.
package com.google.android.gms.appset;

public final class zzc {
    /** The app set id. */
    public String a;
    /** Its scope (1 the app, 2 the developer). */
    public int b;
}
