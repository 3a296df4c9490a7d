/*
 * Keeps a collection reset moving when the collection query fails. The failure is dropped, and
 * onDeleteFinished is called as if the collection had been cleared, so the next type is still
 * deleted.
 */
package app.firebasesync;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class ResetFailureListener implements OnFailureListener {
    public final CloudSyncManager owner;
    public final SyncProcessType processType;

    public ResetFailureListener(CloudSyncManager owner, SyncProcessType processType) {
        this.owner = owner;
        this.processType = processType;
    }

    @Override
    public final void onFailure(Exception it) {
        CloudSyncManager fetch = this.owner;
        Intrinsics.checkNotNullParameter(fetch, "this$0");
        SyncProcessType processType = this.processType;
        Intrinsics.checkNotNullParameter(processType, "$syncProcessType");
        // The exception is only null-checked; it is never logged or passed on.
        Intrinsics.checkNotNullParameter(it, "it");
        fetch.onDeleteFinished(processType);
    }
}
