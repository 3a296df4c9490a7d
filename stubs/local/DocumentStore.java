// Stand-in for Cloud Firestore's LocalStore (Firebase is not served): the remote documents last read, the
// local change batches and their overlays, all in memory. It is the local store that a batch rejection
// names MutationQueue.
package local;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import model.DocumentId;
import model.StoredDocument;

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

    public final RemoteDocuments remoteDocuments;
    public final BatchStore mutationQueue;

    public DocumentStore() {
        this(new RemoteDocuments(), new OverlayStore(), new BatchStore());
    }

    private DocumentStore(RemoteDocuments remoteDocuments, OverlayStore overlayCache, BatchStore mutationQueue) {
        super(mutationQueue, overlayCache, new DocumentsView(overlayCache, remoteDocuments, mutationQueue));
        this.remoteDocuments = remoteDocuments;
        this.mutationQueue = mutationQueue;
    }
}
