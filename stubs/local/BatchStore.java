// Stand-in for Cloud Firestore's MutationQueue as the local store's batch rejection calls it (Firebase is not
// served): the local change batches, numbered from 1 in the order they were added; finds and removes a batch.
package local;

import java.util.ArrayList;
import java.util.List;

import model.MutationBatch;
import mutation.ChangeBatch;
import mutation.DocumentChange;

public final class BatchStore {
    public final List<ChangeBatch> batches = new ArrayList<>();
    private int nextBatchId = 1;

    public ChangeBatch addBatch(Object localWriteTime, List<DocumentChange> baseMutations, List<DocumentChange> mutations) {
        ChangeBatch batch = new ChangeBatch(nextBatchId++, localWriteTime, baseMutations, mutations);
        batches.add(batch);
        return batch;
    }

    /** The batch with this id, or null when there is none. */
    public ChangeBatch lookupBatch(int batchId) {
        for (ChangeBatch batch : batches) {
            if (batch.batchId == batchId) {
                return batch;
            }
        }
        return null;
    }

    public void removeBatch(MutationBatch batch) {
        batches.remove(batch);
    }

    /** Fails when the queue's batches are out of order. */
    public void performConsistencyCheck() {
        for (int i = 1; i < batches.size(); i++) {
            if (batches.get(i).batchId <= batches.get(i - 1).batchId) {
                throw new IllegalStateException("Mutation batches out of order at batch " + batches.get(i).batchId);
            }
        }
    }
}
