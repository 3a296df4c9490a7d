/*
 * Tracks whether any network offers internet access. The constructor registers networkCallback for
 * networks with the internet capability. onConnectivityChange rescans every network: it trusts the
 * reported state for the changed network and queries capabilities for the others. It then stores
 * the result on the observer's isOnline, or calls the observer's shutdown once its imageLoader
 * returns null. shutdown unregisters the callback, and isConnected performs a fresh scan without
 * using any stored state.
 */
package app.http;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import kotlin.jvm.internal.Intrinsics;

import connectivity.ConnectivityCallback;

import app.calory.util.ImageLoaderCallbacks;

import kotlin.Unit;

public final class ConnectivityNetworkMonitor implements NetworkMonitor {
    public final ConnectivityManager connectivityManager;
    public final ComponentRegistry observer;
    public final ConnectivityCallback networkCallback;

    public ConnectivityNetworkMonitor(ConnectivityManager connectivityManager, ComponentRegistry observer) {
        this.connectivityManager = connectivityManager;
        this.observer = observer;
        this.networkCallback = new ConnectivityCallback(this, 1);
        // 12 = NetworkCapabilities.NET_CAPABILITY_INTERNET
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(12).build(), this.networkCallback);
    }

    // Recomputes connectivity after a change on the given network and passes it to the observer
    public static final void onConnectivityChange(ConnectivityNetworkMonitor monitor, Network network, boolean isOnline) {
        Network[] allNetworks = monitor.connectivityManager.getAllNetworks();
        boolean connected = false;
        // Stops at the first qualifying network. If the changed network is reported offline but
        // another network has the internet capability, the result is still true.
        for (Network other : allNetworks) {
            if (Intrinsics.areEqual(other, network)) {
                if (!isOnline) {
                    continue;
                }
            } else {
                NetworkCapabilities capabilities = monitor.connectivityManager.getNetworkCapabilities(other);
                if (capabilities == null || !capabilities.hasCapability(12)) {
                    continue;
                }
            }
            connected = true;
            break;
        }
        // The observer must be an ImageLoaderCallbacks; any other ComponentRegistry makes this
        // cast throw ClassCastException.
        ImageLoaderCallbacks callbacks = (ImageLoaderCallbacks) monitor.observer;
        Unit result;
        // When the image loader is gone, the state is not stored and the observer is shut down
        // instead.
        if (callbacks.imageLoader.get() != null) {
            callbacks.isOnline = connected;
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            callbacks.shutdown();
        }
    }

    @Override
    public final void shutdown() {
        this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
    }

    @Override
    public final boolean isConnected() {
        ConnectivityManager manager = this.connectivityManager;
        boolean z = false;
        // Returns false when no networks exist, or when none reports the internet capability.
        for (Network network : manager.getAllNetworks()) {
            NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(network);
            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                z = true;
                break;
            }
        }
        return z;
    }
}
