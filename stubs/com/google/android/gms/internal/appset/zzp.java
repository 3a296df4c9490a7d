// Stand-in for the App Set ID library's client (play-services-appset is not served): the client whose
// request a callback answers. No app set service is reached here.
package com.google.android.gms.internal.appset;

final class zzp {
}
