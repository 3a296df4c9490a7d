// Stand-in for Cloud Firestore's DocumentKey (Firebase is not served): a document's path.
package model;

public final class DocumentId {
    public final String path;

    public DocumentId(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentId && ((DocumentId) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
