/*
 * Keeps network-service-discovery registration listeners, each stored under a string key, and
 * withdraws a registration on request. ServiceRegistrationListener calls unregister when a
 * registration fails or is renamed. A separate helper writes the device and model names into a
 * JSON string.
 */
package app.discovery;

import android.net.nsd.NsdManager;
import android.os.Build;

import com.facebook.k_2;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

import s0.e_2;

public abstract class NsdServiceRegistry {
    /**
     * Maps each key to the NsdManager listener registered under it; unregister drops the entry.
     */
    public static final HashMap listeners = new HashMap();

    public static void unregister(String str) {
        HashMap hashMap = listeners;
        NsdManager.RegistrationListener registrationListener = (NsdManager.RegistrationListener) hashMap.get(str);
        if (registrationListener != null) {
            HashSet sdkFlags = k_2.a;
            e_2.J();
            NsdManager nsdManager = (NsdManager) k_2.h.getSystemService("servicediscovery");
            try {
                // NsdManager throws IllegalArgumentException for a listener it does not hold, so
                // that case is ignored and the map entry is still removed.
                nsdManager.unregisterService(registrationListener);
            } catch (IllegalArgumentException ignored) {
                HashSet sdkFlagsOnError = k_2.a;
            }
            hashMap.remove(str);
        }
    }

    public static String getDeviceInfo() {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put("device", Build.DEVICE);
            deviceInfo.put("model", Build.MODEL);
        } catch (JSONException ignored) {
        }
        // If a put fails, whatever was added so far is returned, at worst "{}".
        return deviceInfo.toString();
    }
}
