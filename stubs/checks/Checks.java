// Stand-in for Cloud Firestore's Assert (Firebase is not served): a broken invariant throws.
package checks;

public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
