// Stand-in for Cloud Firestore's QueryDocumentSnapshot (Firebase is not served): a document that
// a query found, so it always exists.
package com.google.firebase.firestore;

import com.google.gson.JsonObject;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(DocumentReference reference, JsonObject data) {
        super(reference, data);
    }
}
