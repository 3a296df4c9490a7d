// Stand-in for Cloud Firestore's Query (Firebase is not served). It answers equality filters,
// ascending orderBy, startAfter and limit over the documents that the in-memory
// FirebaseFirestore stand-in holds, the way the service orders them: documents without an
// ordered field are left out, and equal values are ordered by document path.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseFirestore firestore;
    final String path;
    private final List<Object[]> filters;
    private final List<String> orderBy;
    private final DocumentSnapshot startAfter;
    private final long limit;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, new ArrayList<Object[]>(), new ArrayList<String>(), null, -1);
    }

    private Query(FirebaseFirestore firestore, String path, List<Object[]> filters, List<String> orderBy,
                  DocumentSnapshot startAfter, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orderBy = orderBy;
        this.startAfter = startAfter;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        return filtered(field, value);
    }

    public Query whereEqualTo(FieldPath fieldPath, Object value) {
        return filtered(fieldPath, value);
    }

    private Query filtered(Object field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, value});
        return new Query(firestore, path, more, orderBy, startAfter, limit);
    }

    public Query orderBy(String field) {
        List<String> more = new ArrayList<>(orderBy);
        more.add(field);
        return new Query(firestore, path, filters, more, startAfter, limit);
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        return new Query(firestore, path, filters, orderBy, snapshot, limit);
    }

    /**
     * Zero gives an empty page and a negative value gives no limit here, unlike Firestore, which
     * throws unless the limit is positive.
     */
    public Query limit(long limit) {
        return new Query(firestore, path, filters, orderBy, startAfter, limit);
    }

    /**
     * The task is already finished when it is returned, unlike Firestore, where it completes
     * later.
     */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        String prefix = path + "/";
        synchronized (firestore) {
            for (Map.Entry<String, JsonObject> entry : firestore.documents.tailMap(prefix).entrySet()) {
                String key = entry.getKey();
                if (!key.startsWith(prefix)) {
                    break;
                }
                if (key.indexOf('/', prefix.length()) < 0 && matches(key, entry.getValue())) {
                    found.add(new QueryDocumentSnapshot(new DocumentReference(firestore, key), entry.getValue().deepCopy()));
                }
            }
        }
        found.sort((a, b) -> compare(a.reference.path, a.data, b.reference.path, b.data));
        List<QueryDocumentSnapshot> page = new ArrayList<>();
        for (QueryDocumentSnapshot document : found) {
            if (startAfter != null && compare(document.reference.path, document.data,
                    startAfter.reference.path, startAfter.data) <= 0) {
                continue;
            }
            if (limit >= 0 && page.size() >= limit) {
                break;
            }
            page.add(document);
        }
        return Tasks.forResult(new QuerySnapshot(page));
    }

    private boolean matches(String key, JsonObject data) {
        for (Object[] filter : filters) {
            JsonElement value = filter[0] instanceof FieldPath
                    ? new JsonPrimitive(key.substring(key.lastIndexOf('/') + 1))
                    : data.get((String) filter[0]);
            if (value == null || !value.equals(firestore.gson.toJsonTree(filter[1]))) {
                return false;
            }
        }
        for (String field : orderBy) {
            // An explicit null in an ordered field also drops the document here, while Firestore
            // keeps null-valued fields in orderBy results.
            if (!data.has(field) || data.get(field).isJsonNull()) {
                return false;
            }
        }
        return true;
    }

    private int compare(String pathA, JsonObject a, String pathB, JsonObject b) {
        for (String field : orderBy) {
            int c = compareValues(a == null ? null : a.get(field), b == null ? null : b.get(field));
            if (c != 0) {
                return c;
            }
        }
        return pathA.compareTo(pathB);
    }

    /** Nulls, then booleans, numbers and strings, each in its own order. */
    private static int compareValues(JsonElement a, JsonElement b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        switch (rankA) {
            case 1:
                return Boolean.compare(a.getAsBoolean(), b.getAsBoolean());
            case 2:
                return Double.compare(a.getAsDouble(), b.getAsDouble());
            case 3:
                return a.getAsString().compareTo(b.getAsString());
            default:
                return 0;
        }
    }

    private static int rank(JsonElement value) {
        // Arrays, objects and nulls all share the lowest rank here, unlike Firestore, which sorts
        // arrays and maps after strings.
        if (value == null || !value.isJsonPrimitive()) {
            return 0;
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        return primitive.isBoolean() ? 1 : primitive.isNumber() ? 2 : 3;
    }
}
