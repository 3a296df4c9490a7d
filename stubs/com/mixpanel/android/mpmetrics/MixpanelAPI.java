// Stand-in for Mixpanel's MixpanelAPI (Mixpanel is not served): one instance per project token,
// which sends nothing.
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class MixpanelAPI {
    private static final Map<String, MixpanelAPI> instances = new HashMap<>();
    private final String token;

    private MixpanelAPI(String token) {
        this.token = token;
    }

    public static synchronized MixpanelAPI getInstance(Context context, String token) {
        MixpanelAPI api = instances.get(token);
        if (api == null) {
            api = new MixpanelAPI(token);
            instances.put(token, api);
        }
        return api;
    }
}
