// Stand-in for Cloud Firestore's MutationBatch (Firebase is not served): the changes written together
// locally, under one batch id.
package mutation;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import model.DocumentId;
import model.MutationBatch;
import model.StoredDocument;

public final class ChangeBatch implements MutationBatch {
    public final int batchId;
    public final Object localWriteTime;
    public final List<DocumentChange> baseMutations;
    public final List<DocumentChange> mutations;

    public ChangeBatch(int batchId, Object localWriteTime, List<DocumentChange> baseMutations, List<DocumentChange> mutations) {
        this.batchId = batchId;
        this.localWriteTime = localWriteTime;
        this.baseMutations = baseMutations;
        this.mutations = mutations;
    }

    public Set<DocumentId> keys() {
        Set<DocumentId> keys = new LinkedHashSet<>();
        for (DocumentChange change : mutations) {
            keys.add(change.key);
        }
        return keys;
    }

    @Override
    public HashSet<DocumentId> getKeys() {
        return new HashSet<>(keys());
    }

    /** Applies the batch's changes of the document's key on top of the fields changed before; the fields changed now. */
    public FieldSet applyTo(StoredDocument document, FieldSet changedFields) {
        FieldSet fields = changedFields;
        for (DocumentChange change : baseMutations) {
            if (change.key.equals(document.key)) {
                fields = change.applyTo(document, fields);
            }
        }
        for (DocumentChange change : mutations) {
            if (change.key.equals(document.key)) {
                fields = change.applyTo(document, fields);
            }
        }
        return fields;
    }
}
