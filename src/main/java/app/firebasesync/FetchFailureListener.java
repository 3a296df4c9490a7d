/*
 * Sends the exception of a failed Firebase Task to the owning SettingsHolder's handleSyncError.
 */
package app.firebasesync;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failure callback for fetches. Every kind, listed or default, passes the exception to
 * handleSyncError. kind only marks which caller built the listener and changes no behavior. A null
 * exception throws before handleSyncError is reached.
 */
public final class FetchFailureListener implements OnFailureListener {
    /**
     * Any int is accepted; values outside 0 to 11 fall through to default.
     */
    public final int kind;
    /**
     * Its loading flag is never touched here, so any clearing of loading after a failure depends
     * on what handleSyncError does.
     */
    public final SettingsHolder owner;

    public FetchFailureListener(SettingsHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFailure(Exception e) {
        int kind = this.kind;
        SettingsHolder fetchDataFromFirebase = this.owner;
        // Cases 0 to 11 and default all run the same two steps, so a new kind value needs no new
        // case to be handled.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(e, "e");
                fetchDataFromFirebase.handleSyncError(e);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(e, "e");
                fetchDataFromFirebase.handleSyncError(e);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(e, "e");
                fetchDataFromFirebase.handleSyncError(e);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(e, "e");
                fetchDataFromFirebase.handleSyncError(e);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(e, "e");
                fetchDataFromFirebase.handleSyncError(e);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(e, "e");
                fetchDataFromFirebase.handleSyncError(e);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(e, "e");
                fetchDataFromFirebase.handleSyncError(e);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(e, "e");
                fetchDataFromFirebase.handleSyncError(e);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(e, "e");
                fetchDataFromFirebase.handleSyncError(e);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(e, "e");
                fetchDataFromFirebase.handleSyncError(e);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(e, "e");
                fetchDataFromFirebase.handleSyncError(e);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(e, "e");
                fetchDataFromFirebase.handleSyncError(e);
                return;
            default:
                Intrinsics.checkNotNullParameter(e, "e");
                fetchDataFromFirebase.handleSyncError(e);
                return;
        }
    }
}
