// Stand-in for Cloud Firestore's Value proto (Firebase is not served): one field value; a map value holds
// its fields.
package shared;

import java.util.Map;

public final class ValueMessage {
    public final Object value;

    public ValueMessage(Object value) {
        this.value = value;
    }

    /** The fields of a map value (null for any other value). */
    @SuppressWarnings("unchecked")
    public Map<String, ValueMessage> mapValue() {
        return value instanceof Map ? (Map<String, ValueMessage>) value : null;
    }
}
