/*
 * Stand-in for the Facebook SDK's feature-check callback (the SDK is not served): told whether a
 * feature is on.
 */
package callbacks;

public interface Versioned {
    void applyFlag(boolean enabled);
}
