// Stand-in for Cloud Firestore's SnapshotVersion (Firebase is not served): when a document was read; NONE
// for never.
package model;

public final class Version {
    public static final Version NONE = new Version(0);

    public final long micros;

    public Version(long micros) {
        this.micros = micros;
    }
}
