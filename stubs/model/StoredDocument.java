// Stand-in for Cloud Firestore's MutableDocument (Firebase is not served): a stored document with its
// kind, fields and read version.
package model;

public final class StoredDocument implements ReadableDocument {
    /** The document's kind: never read, found, known missing, or only known to exist. */
    public enum Type { INVALID, FOUND, MISSING, UNKNOWN }

    public final DocumentId key;
    public Type type;
    public FieldMap data;
    public Version version = Version.NONE;

    public StoredDocument(DocumentId key, Type type, FieldMap data) {
        this.key = key;
        this.type = type;
        this.data = data;
    }

    @Override
    public DocumentId getKey() {
        return key;
    }

    /** The document is known not to exist as of version; its fields are gone. */
    public void markMissing(Version version) {
        this.type = Type.MISSING;
        this.data = new FieldMap();
        this.version = version;
    }
}
