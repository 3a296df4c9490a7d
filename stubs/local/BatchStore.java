// Stand-in for Cloud Firestore's MutationQueue as the local store's batch rejection calls it (Firebase is not
// served): finds and removes a batch. The stand-in's queue, DocumentStore.Batches, is one.
package local;

import model.MutationBatch;

public interface BatchStore {
    /** The batch with this id, or null when there is none. */
    MutationBatch lookupBatch(int batchId);

    void removeBatch(MutationBatch batch);

    /** Fails when the queue's batches are out of order. */
    void performConsistencyCheck();
}
