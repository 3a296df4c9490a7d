// Stand-in for Cloud Firestore's DocumentOverlayCache (Firebase is not served): the local overlay of each
// document, kept in memory with the batch that made it.
package local;

import java.util.HashMap;
import java.util.Map;

import model.DocumentId;
import mutation.DocumentChange;

public final class OverlayStore {
    public final Map<DocumentId, DocumentChange> overlays = new HashMap<>();
    public final Map<DocumentId, Integer> batchIds = new HashMap<>();

    public void saveOverlays(int batchId, Map<DocumentId, DocumentChange> byKey) {
        for (Map.Entry<DocumentId, DocumentChange> entry : byKey.entrySet()) {
            overlays.put(entry.getKey(), entry.getValue());
            batchIds.put(entry.getKey(), batchId);
        }
    }

    /** Drops the overlays that the batch made. */
    public void removeOverlaysForBatch(int batchId) {
        batchIds.values().removeIf(id -> id == batchId);
        overlays.keySet().retainAll(batchIds.keySet());
    }
}
