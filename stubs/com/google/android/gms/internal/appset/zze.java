// Stand-in for the App Set ID library's service callback (play-services-appset is not served): takes
// the status and the app set id info that the service answers with. No service answers here.
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.Status;

public abstract class zze {
    public abstract void zzb(Status status, com.google.android.gms.appset.zzc info);
}
