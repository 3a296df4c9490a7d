// Stand-in for Cloud Firestore's ObjectValue (Firebase is not served): a document's fields by name.
package model;

import java.util.LinkedHashMap;
import java.util.Map;

import mutation.FieldSet;
import shared.ValueMessage;

public final class FieldMap {
    public final Map<String, ValueMessage> fields = new LinkedHashMap<>();

    public ValueMessage get(FieldRef field) {
        return fields.get(field.name);
    }

    public void set(FieldRef field, ValueMessage value) {
        fields.put(field.name, value);
    }

    public ValueMessage toProto() {
        return new ValueMessage(new LinkedHashMap<>(fields));
    }

    /** The set of fields that a map value holds. */
    public static FieldSet extractMask(Map<String, ValueMessage> mapValue) {
        FieldSet mask = new FieldSet();
        if (mapValue != null) {
            for (String name : mapValue.keySet()) {
                mask.fields.add(new FieldRef(name));
            }
        }
        return mask;
    }
}
