// Stand-in for Cloud Firestore's PatchMutation (Firebase is not served): sets the masked fields of a
// document to the given values.
package mutation;

import model.DocumentId;
import model.FieldMap;
import model.FieldRef;
import model.StoredDocument;

public final class PatchChange extends DocumentChange {
    public final FieldMap values;
    public final FieldSet mask;
    public final Condition precondition;

    public PatchChange(DocumentId key, FieldMap values, FieldSet mask, Condition precondition) {
        super(key, none());
        this.values = values;
        this.mask = mask;
        this.precondition = precondition;
    }

    @Override
    public FieldSet applyTo(StoredDocument document, FieldSet changedFields) {
        FieldSet result = new FieldSet();
        if (changedFields != null) {
            result.fields.addAll(changedFields.fields);
        }
        for (FieldRef field : mask.fields) {
            document.data.set(field, values.get(field));
            result.fields.add(field);
        }
        return result;
    }
}
