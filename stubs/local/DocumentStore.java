// Stand-in for Cloud Firestore's LocalStore (Firebase is not served): the remote documents last read, the
// local change batches and their overlays, all in memory.
package local;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.DocumentId;
import model.StoredDocument;
import mutation.ChangeBatch;
import mutation.DocumentChange;

public final class DocumentStore {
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

    /** The local change batches, numbered from 1. */
    public static final class MutationQueue {
        public final List<ChangeBatch> batches = new ArrayList<>();

        public ChangeBatch addBatch(Object localWriteTime, List<DocumentChange> baseMutations, List<DocumentChange> mutations) {
            ChangeBatch batch = new ChangeBatch(batches.size() + 1, localWriteTime, baseMutations, mutations);
            batches.add(batch);
            return batch;
        }
    }

    public final RemoteDocuments remoteDocuments = new RemoteDocuments();
    public final OverlayStore overlayCache = new OverlayStore();
    public final DocumentsView documentsView = new DocumentsView(overlayCache);
    public final MutationQueue mutationQueue = new MutationQueue();
}
