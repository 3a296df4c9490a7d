// Stand-in for the Play services ads identifier library's traffic tagging helper (not served under this
// name): it tags the calling thread's network traffic while a ping is sent, and clears the tag after.
package com.google.android.gms.internal.ads_identifier;

import android.net.TrafficStats;

public final class zzi {
    private zzi() {
    }

    /** Tags the thread's sockets with [tag]. */
    public static void zzb(int tag) {
        TrafficStats.setThreadStatsTag(tag);
    }

    /** Clears the thread's tag. */
    public static void zza() {
        TrafficStats.clearThreadStatsTag();
    }
}
