// Stand-in for Cloud Firestore's LocalDocumentsView (Firebase is not served): documents as the local
// overlays show them.
package local;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import model.DocumentId;
import model.StoredDocument;
import mutation.ChangeBatch;
import mutation.DocumentChange;
import mutation.FieldSet;

public final class DocumentsView {
    private final OverlayStore overlayStore;
    public final DocumentStore.RemoteDocuments remoteDocuments;
    private final BatchStore batches;

    public DocumentsView(OverlayStore overlayStore, DocumentStore.RemoteDocuments remoteDocuments, BatchStore batches) {
        this.overlayStore = overlayStore;
        this.remoteDocuments = remoteDocuments;
        this.batches = batches;
    }

    /** Builds each document's overlay again from the batches still queued, saved under the last of them. */
    public void recalculate(Map<DocumentId, StoredDocument> docs) {
        for (StoredDocument document : docs.values()) {
            FieldSet changed = null;
            int lastBatchId = -1;
            for (ChangeBatch batch : batches.batches) {
                if (batch.keys().contains(document.key)) {
                    changed = batch.applyTo(document, changed);
                    lastBatchId = batch.batchId;
                }
            }
            DocumentChange overlay = DocumentChange.overlayFor(document, changed);
            if (overlay != null) {
                overlayStore.saveOverlays(lastBatchId, Collections.singletonMap(document.key, overlay));
            }
        }
    }

    /** The documents of these keys as the local overlays show them. */
    public HashMap<DocumentId, OverlaidEntry> getDocuments(Set<DocumentId> keys) {
        Map<DocumentId, StoredDocument> docs = remoteDocuments.getAll(keys);
        Map<DocumentId, Object> overlays = new HashMap<>();
        populateOverlays(docs.keySet(), overlays);
        return computeViews(docs, overlays, new HashSet<>());
    }

    /** Puts the stored overlay of each key that has one into overlays. */
    public void populateOverlays(Set<DocumentId> keys, Map<DocumentId, Object> overlays) {
        for (DocumentId key : keys) {
            DocumentChange overlay = overlayStore.overlays.get(key);
            if (overlay != null) {
                overlays.put(key, overlay);
            }
        }
    }

    /** Each document with its overlay applied, and the fields the overlay changed. */
    public HashMap<DocumentId, OverlaidEntry> computeViews(Map<DocumentId, StoredDocument> docs, Map<DocumentId, Object> overlays, Set<DocumentId> existenceOnly) {
        HashMap<DocumentId, OverlaidEntry> views = new HashMap<>();
        for (Map.Entry<DocumentId, StoredDocument> entry : docs.entrySet()) {
            Object overlay = overlays.get(entry.getKey());
            FieldSet changed = overlay instanceof DocumentChange ? ((DocumentChange) overlay).applyTo(entry.getValue(), null) : null;
            views.put(entry.getKey(), new OverlaidEntry(entry.getValue(), changed));
        }
        return views;
    }
}
