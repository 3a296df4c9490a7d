package connectivity;

import android.net.ConnectivityManager;
import android.net.Network;

import app.http.ConnectivityNetworkMonitor;

/**
 * The network callback of a connectivity monitor: a network that comes up or goes away makes the monitor recompute
 * whether any network reaches the internet.
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityNetworkMonitor monitor;
    public final int kind;

    public ConnectivityCallback(ConnectivityNetworkMonitor monitor, int kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public void onAvailable(Network network) {
        ConnectivityNetworkMonitor.onConnectivityChange(monitor, network, true);
    }

    @Override
    public void onLost(Network network) {
        ConnectivityNetworkMonitor.onConnectivityChange(monitor, network, false);
    }
}
