// Stand-in for Cloud Firestore's DocumentSnapshot (Firebase is not served): a copy of one
// document of the in-memory FirebaseFirestore stand-in, turned back into the app's model class.
package com.google.firebase.firestore;

import com.google.gson.JsonObject;

public class DocumentSnapshot {
    final DocumentReference reference;
    final JsonObject data;

    DocumentSnapshot(DocumentReference reference, JsonObject data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : reference.firestore.gson.fromJson(data, valueType);
    }
}
