// Stand-in for Cloud Firestore's Precondition (Firebase is not served): a change applies only at the given
// update time, or only while the document exists (or not), as set.
package mutation;

public final class Condition {
    public final Object updateTime;
    public final Boolean exists;

    public Condition(Object updateTime, Boolean exists) {
        this.updateTime = updateTime;
        this.exists = exists;
    }
}
