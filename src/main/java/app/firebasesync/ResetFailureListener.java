package app.firebasesync;

import com.google.android.gms.tasks.OnFailureListener;

import runtime.Intrinsics2;

/**
 * Failure callback for a reset delete query. It moves on to the next delete step as if the query
 * had finished, so one failure does not stall the reset.
 */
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
        Intrinsics2.checkNotNullParameter(fetch, "this$0");
        SyncProcessType processType = this.processType;
        Intrinsics2.checkNotNullParameter(processType, "$syncProcessType");
        Intrinsics2.checkNotNullParameter(it, "it");
        fetch.onDeleteFinished(processType);
    }
}
