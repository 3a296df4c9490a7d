// Stand-in for Cloud Firestore's OverlayedDocument (Firebase is not served): a document as the local
// changes show it, and the fields they changed.
package local;

import model.ReadableDocument;
import mutation.FieldSet;

public final class OverlaidEntry {
    public final ReadableDocument document;
    public final FieldSet changedFields;

    public OverlaidEntry(ReadableDocument document, FieldSet changedFields) {
        this.document = document;
        this.changedFields = changedFields;
    }
}
