// Stand-in for Cloud Firestore's LocalStore (Firebase is not served): the remote documents last read, the
// local change batches and their overlays, all in memory. It is the local store that a batch rejection
// names MutationQueue.
package local;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.DocumentId;
import model.MutationBatch;
import model.StoredDocument;
import mutation.ChangeBatch;
import mutation.DocumentChange;

public final class DocumentStore extends MutationQueue {
    /** The remote documents by key. */
    public static final class RemoteDocuments {
        public final Map<DocumentId, StoredDocument> documents = new HashMap<>();

        public Map<DocumentId, StoredDocument> getAll(Set<DocumentId> keys) {
            Map<DocumentId, StoredDocument> found = new HashMap<>();
            for (DocumentId key : keys) {
                StoredDocument document = documents.get(key);
                found.put(key, document != null ? document : new StoredDocument(key, StoredDocument.Type.INVALID, new model.FieldMap()));
            }
            return found;
        }
    }

    /** The local change batches, numbered from 1 in the order they were added. */
    public static final class Batches implements BatchStore {
        public final List<ChangeBatch> batches = new ArrayList<>();
        private int nextBatchId = 1;

        public ChangeBatch addBatch(Object localWriteTime, List<DocumentChange> baseMutations, List<DocumentChange> mutations) {
            ChangeBatch batch = new ChangeBatch(nextBatchId++, localWriteTime, baseMutations, mutations);
            batches.add(batch);
            return batch;
        }

        @Override
        public ChangeBatch lookupBatch(int batchId) {
            for (ChangeBatch batch : batches) {
                if (batch.batchId == batchId) {
                    return batch;
                }
            }
            return null;
        }

        @Override
        public void removeBatch(MutationBatch batch) {
            batches.remove(batch);
        }

        @Override
        public void performConsistencyCheck() {
            for (int i = 1; i < batches.size(); i++) {
                if (batches.get(i).batchId <= batches.get(i - 1).batchId) {
                    throw new IllegalStateException("Mutation batches out of order at batch " + batches.get(i).batchId);
                }
            }
        }
    }

    public final RemoteDocuments remoteDocuments;
    public final Batches mutationQueue;

    public DocumentStore() {
        this(new RemoteDocuments(), new OverlayStore(), new Batches());
    }

    private DocumentStore(RemoteDocuments remoteDocuments, OverlayStore overlayCache, Batches mutationQueue) {
        super(mutationQueue, overlayCache, new DocumentsView(overlayCache, remoteDocuments, mutationQueue));
        this.remoteDocuments = remoteDocuments;
        this.mutationQueue = mutationQueue;
    }
}
