// Stand-in for CameraX's Preconditions (CameraX is not served): a broken invariant throws with the message.
package shared;

public final class StateChecks {
    private StateChecks() {
    }

    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
