/*
 * Callback for one NSD registration. It withdraws the registration through
 * NsdServiceRegistry.unregister, using the key it was stored under, when registration fails or the
 * system registers the service under a different name than requested; the unregistration callbacks
 * do nothing.
 */
package app.discovery;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

public final class ServiceRegistrationListener implements NsdManager.RegistrationListener {
    public final String serviceName;
    public final String registeredKey;

    public ServiceRegistrationListener(String serviceName, String registeredKey) {
        this.serviceName = serviceName;
        this.registeredKey = registeredKey;
    }

    @Override
    public final void onRegistrationFailed(NsdServiceInfo serviceInfo, int i) {
        NsdServiceRegistry.unregister(this.registeredKey);
    }

    @Override
    public final void onServiceRegistered(NsdServiceInfo serviceInfo) {
        // NSD may rename a service to resolve a name conflict, and a renamed registration is
        // withdrawn rather than kept.
        if (!this.serviceName.equals(serviceInfo.getServiceName())) {
            NsdServiceRegistry.unregister(this.registeredKey);
        }
    }

    @Override
    public final void onServiceUnregistered(NsdServiceInfo serviceInfo) {
    }

    @Override
    public final void onUnregistrationFailed(NsdServiceInfo serviceInfo, int i) {
    }
}
