// Stand-in for Cloud Firestore's Document (Firebase is not served): a document that can be read.
package model;

public interface ReadableDocument {
    DocumentId getKey();
}
