package app.firebasesync;

import app.dispatch.BatchWriter;

import cloudstore.ObservableState;
import cloudstore.QueryResult;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import documents.DocumentId;

import java.util.ArrayList;

import mutations.DeleteOperation;
import mutations.WriteCondition;

import kotlin.jvm.internal.Intrinsics;

/**
 * Completion callback for the reset deletes. kind 0 handles the collection query and any other
 * kind handles the batch commit. Both carry the same owner and processType, so the chain can move
 * on to the next step.
 */
public final class DeleteBatchListener implements OnCompleteListener {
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
                // A failed query returns here without calling onDeleteFinished. The
                // ResetFailureListener that deleteCollection attaches alongside moves the chain on
                // instead.
                if (task.isSuccessful()) {
                    FirebaseFirestore firebaseFirestore = deleteCollection.firestore;
                    Intrinsics.checkNotNull(firebaseFirestore);
                    BatchWriter batch = firebaseFirestore.batch();
                    // An empty collection skips the commit and goes straight to the next step.
                    if (!((QueryResult) task.getResult()).snapshot.documents.index.isEmpty()) {
                        for (ObservableState document : (ArrayList<ObservableState>) ((QueryResult) task.getResult()).getDocuments()) {
                            DocumentId key = document.key;
                            key.getClass();
                            FirebaseFirestore batchFirestore = (FirebaseFirestore) batch.firestore;
                            batchFirestore.getClass();
                            // Every delete must come from the batch's own Firestore instance, and
                            // nothing may be added once the batch is committed. Either breach
                            // throws, and no commit happens.
                            if (document.firestore != batchFirestore) {
                                throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
                            } else if (batch.committed) {
                                throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
                            } else {
                                ((ArrayList) batch.mutations).add(new DeleteOperation(key, WriteCondition.NONE));
                            }
                        }
                        // Commits with kind 1, so the next step starts only after the commit
                        // completes.
                        batch.commit().addOnCompleteListener(new DeleteBatchListener(deleteCollection, processType, 1));
                        return;
                    }
                    deleteCollection.onDeleteFinished(processType);
                    return;
                }
                return;
            default:
                // The batch commit finished.
                Intrinsics.checkNotNullParameter(deleteCollection, "this$0");
                Intrinsics.checkNotNullParameter(processType, "$syncProcessType");
                Intrinsics.checkNotNullParameter(task, "task");
                // Runs after both success and failure, so a failed commit still moves the reset
                // on.
                deleteCollection.onDeleteFinished(processType);
                return;
        }
    }
}
