/*
 * Reacts to Firestore task completions during a collection delete, in two stages chosen by kind.
 * With kind 0 it takes a finished collection query, queues a delete for each returned document in
 * one WriteBatch, commits it and registers a kind 1 listener on the commit. With kind 1 it reports
 * the type as finished to CloudSyncManager, which starts the next deletion.
 */
package app.firebasesync;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteBatchListener implements OnCompleteListener {
    /**
     * 0 selects the query stage; any other value selects the commit stage.
     */
    public final int kind;
    public final CloudSyncManager owner;
    public final SyncProcessType processType;

    public DeleteBatchListener(CloudSyncManager owner, SyncProcessType processType, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.processType = processType;
    }

    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        SyncProcessType processType = this.processType;
        CloudSyncManager deleteCollection = this.owner;
        switch (kind) {
            case 0:
                // The collection query finished: delete all of its documents in one batch.
                Intrinsics.checkNotNullParameter(deleteCollection, "this$0");
                Intrinsics.checkNotNullParameter(processType, "$syncProcessType");
                Intrinsics.checkNotNullParameter(task, "it");
                // A failed query returns here without any further call. The ResetFailureListener
                // attached next to this listener is what continues the chain.
                if (task.isSuccessful()) {
                    FirebaseFirestore firebaseFirestore = deleteCollection.firestore;
                    Intrinsics.checkNotNull(firebaseFirestore);
                    WriteBatch batch = firebaseFirestore.batch();
                    if (!((QuerySnapshot) task.getResult()).isEmpty()) {
                        for (DocumentSnapshot document : ((QuerySnapshot) task.getResult()).getDocuments()) {
                            batch.delete(document.getReference());
                        }
                        batch.commit().addOnCompleteListener(new DeleteBatchListener(deleteCollection, processType, 1));
                        return;
                    }
                    // An empty collection needs no commit, so the next step starts at once.
                    deleteCollection.onDeleteFinished(processType);
                    return;
                }
                return;
            default:
                // The batch commit finished.
                Intrinsics.checkNotNullParameter(deleteCollection, "this$0");
                Intrinsics.checkNotNullParameter(processType, "$syncProcessType");
                Intrinsics.checkNotNullParameter(task, "task");
                // This runs whether the commit succeeded or failed, so a failed commit still moves
                // the reset on.
                deleteCollection.onDeleteFinished(processType);
                return;
        }
    }
}
