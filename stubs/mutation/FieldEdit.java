// Stand-in for Cloud Firestore's FieldTransform (Firebase is not served): a server-side edit of one field;
// its operation tells the base value the edit starts from.
package mutation;

import model.FieldRef;
import shared.ValueMessage;

public final class FieldEdit {
    /** A transform operation (increment, array union, server time...). */
    public interface Operation {
        ValueMessage baseValue(ValueMessage current);
    }

    public final FieldRef field;
    public final Operation operation;

    public FieldEdit(FieldRef field, Operation operation) {
        this.field = field;
        this.operation = operation;
    }
}
