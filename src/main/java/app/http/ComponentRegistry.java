package app.http;

/** Who a network monitor tells whether the device is online. */
public interface ComponentRegistry {
    void onConnectivityChange(boolean isOnline);
}
