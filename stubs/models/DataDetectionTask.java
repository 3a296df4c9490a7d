/*
 * Stand-in for the Facebook SDK's data-detection model task (the SDK is not served): start hands
 * the callback to a background thread.
 */
package models;

public final class DataDetectionTask {
    public void start(Runnable onLoaded) {
        new Thread(onLoaded).start();
    }
}
