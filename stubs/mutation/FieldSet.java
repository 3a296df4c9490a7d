// Stand-in for Cloud Firestore's FieldMask (Firebase is not served): the fields a change touches.
package mutation;

import java.util.LinkedHashSet;
import java.util.Set;

import model.FieldRef;

public final class FieldSet {
    public final Set<FieldRef> fields = new LinkedHashSet<>();
}
