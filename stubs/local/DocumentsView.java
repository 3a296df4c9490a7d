// Stand-in for Cloud Firestore's LocalDocumentsView (Firebase is not served): documents as the local
// overlays show them.
package local;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import model.DocumentId;
import model.StoredDocument;
import mutation.DocumentChange;
import mutation.FieldSet;

public final class DocumentsView {
    private final OverlayStore overlayStore;

    public DocumentsView(OverlayStore overlayStore) {
        this.overlayStore = overlayStore;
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
