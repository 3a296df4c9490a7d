/*
 * Contract for a connectivity source: report current connection state, and release resources.
 */
package app.http;

public interface NetworkMonitor {
    boolean isConnected();

    void shutdown();
}
