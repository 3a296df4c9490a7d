// Stand-in for Cloud Firestore's Mutation (Firebase is not served): a change to one document, with its
// field transforms.
package mutation;

import java.util.ArrayList;
import java.util.List;

import model.DocumentId;
import model.StoredDocument;

public class DocumentChange {
    public final DocumentId key;
    public final List<FieldEdit> transforms;

    public DocumentChange(DocumentId key, List<FieldEdit> transforms) {
        this.key = key;
        this.transforms = transforms;
    }

    /** Applies this change to the document; the fields it set, or null when it set none. */
    public FieldSet applyTo(StoredDocument document, FieldSet changedFields) {
        return changedFields;
    }

    /**
     * The change that turns the stored document into its present local state: a patch of the changed
     * fields, none when no field changed.
     */
    public static DocumentChange overlayFor(StoredDocument document, FieldSet mask) {
        if (mask == null || mask.fields.isEmpty()) {
            return null;
        }
        return new PatchChange(document.key, document.data, mask, new Condition(null, null));
    }

    static List<FieldEdit> none() {
        return new ArrayList<>();
    }
}
