/*
 * Completes a held TaskCompletionSource from a callback, turning the incoming status and optional
 * info into an AppSetInfo result or an API exception.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import appset.AppSetInfo;

final class zzo extends zze {
    final TaskCompletionSource zza;

    /**
     * The owner argument is not stored; only the completion source is kept.
     */
    public zzo(zzp owner, TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }

    @Override // com.google.android.gms.internal.appset.zze
    public final void zzb(Status status, com.google.android.gms.appset.zzc info) {
        AppSetInfo appSetInfo;
        if (info != null) {
            appSetInfo = new AppSetInfo(info.a, info.b);
        } else {
            appSetInfo = null;
        }
        // A null info gives a null result, and the status decides between result and exception.
        TaskUtil.setResultOrApiException(status, appSetInfo, this.zza);
    }
}
