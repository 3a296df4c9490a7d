/*
 * Serves both as a billing connection listener and as a flash-related state check, each gated by
 * one enabled flag. That flag is fixed at construction, either from feature lookups or from an
 * explicit value. When setup succeeds, it checks the client and fetches stale purchases; on
 * failure or disconnect, an enabled listener retries once with a disabled one. Static helpers copy
 * a capture configuration with flash turned off and test for the main thread. Two further checks
 * scan capture requests for flash auto-exposure modes or torch.
 */
package billing;

import android.hardware.camera2.CaptureRequest;
import android.os.Looper;

import quirk.AppFeatures;
import quirk.CommonFeature;
import quirk.CompatFeature;
import quirk.DeviceFeature;
import quirk.ProviderFeature;

import capture.CaptureSettings;
import capture.CaptureSettingsBuilder;
import capture.CaptureSurface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import quirk.AppFeatures;
import display.size.Size2;
import state.StateListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientStateListener;

import kotlin.jvm.internal.Intrinsics;

import options.RequestOptionsBuilder;

import registry.FeatureRegistry;
import registry.ExtraFeature;
import registry.BaseFeature;

public final class BillingFlashListener implements BillingClientStateListener, StateListener {
    public static BillingFlashListener current;
    public boolean enabled;

    /**
     * Type 8 is disabled outright. Types 2, 4 and 5 look up ProviderFeature, BaseFeature or
     * ExtraFeature, and any other type looks up DeviceFeature. A feature that is found enables the
     * listener.
     */
    public BillingFlashListener(int type) {
        boolean found = true;
        switch (type) {
            default: {
                this.enabled = AppFeatures.instance.findFeature(DeviceFeature.class) != null ? found : false;
                break;
            }
            case 8: {
                this.enabled = false;
                break;
            }
            case 2: {
                this.enabled = AppFeatures.instance.findFeature(ProviderFeature.class) != null ? found : false;
                break;
            }
            case 4: {
                this.enabled = FeatureRegistry.instance.findFeature(BaseFeature.class) != null ? found : false;
                break;
            }
            case 5: {
                this.enabled = FeatureRegistry.instance.findFeature(ExtraFeature.class) != null ? found : false;
            }
        }
    }

    /**
     * Type 3 checks CompatFeature on the given holder; any other type checks CommonFeature.
     */
    public BillingFlashListener(AppFeatures compatHolder, int type) {
        switch (type) {
            default: {
                this.enabled = compatHolder.hasFeatureOf(CommonFeature.class);
                break;
            }
            case 3: {
                this.enabled = compatHolder.hasFeatureOf(CompatFeature.class);
            }
        }
    }

    public BillingFlashListener(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Copies the template type, surfaces and options into a new builder, then adds FLASH_MODE 0
     * (FLASH_MODE_OFF) after the copied options. The input settings are only read.
     */
    public static CaptureSettings mergeCaptureConfig(CaptureSettings captureSettings) {
        CaptureSettingsBuilder settingsBuilder = new CaptureSettingsBuilder();
        settingsBuilder.templateType = captureSettings.templateType;
        Iterator iterator = Collections.unmodifiableList(captureSettings.surfaces).iterator();
        while (iterator.hasNext()) {
            settingsBuilder.surfaces.add((CaptureSurface)iterator.next());
        }
        settingsBuilder.addOptions(captureSettings.options);
        RequestOptionsBuilder builder = new RequestOptionsBuilder(0);
        builder.setOption(CaptureRequest.FLASH_MODE, 0);
        settingsBuilder.addOptions(builder.build());
        return settingsBuilder.build();
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean isEnabledFor(Size2 size2) {
        return this.enabled;
    }

    /**
     * True only when the listener is enabled, active is set, and some request uses CONTROL_AE_MODE
     * 2 or 3, the auto-flash and always-flash modes. Each request must carry an AE mode, because
     * the value is unboxed to int.
     */
    public boolean hasFlashAeMode(ArrayList arrayList, boolean active) {
        if (this.enabled && active) {
            for (CaptureRequest captureRequest : (ArrayList<CaptureRequest>) arrayList) {
                int aeMode = (Integer)captureRequest.get(CaptureRequest.CONTROL_AE_MODE);
                if (aeMode != 2 && aeMode != 3) continue;
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same gate, but looks for FLASH_MODE 2 (torch); requests without a flash mode are
     * skipped rather than unboxed.
     */
    public boolean hasTorchRequest(ArrayList arrayList, boolean active) {
        if (this.enabled && active) {
            for (CaptureRequest captureRequest : (ArrayList<CaptureRequest>) arrayList) {
                Integer flashMode = (Integer)captureRequest.get(CaptureRequest.FLASH_MODE);
                if (flashMode == null || flashMode != 2) continue;
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBillingServiceDisconnected() {
        if (this.enabled) {
            com.android.billingclient.api.BillingClient client = BillingManager.billingClient;
            if (client != null) {
                // The retry listener is built disabled, so if it disconnects too, no further
                // reconnect is attempted.
                client.startConnection(new BillingFlashListener(false));
            }
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is BillingResponseCode.OK, after which the client is checked and stale
        // purchases are fetched.
        if (billingResult.getResponseCode() == 0) {
            BillingManager.checkClientReady(BillingManager.billingClient);
            BillingManager.fetchStalePurchases();
        } else if (this.enabled) {
            com.android.billingclient.api.BillingClient client = BillingManager.billingClient;
            if (client != null) {
                client.startConnection(new BillingFlashListener(false));
            }
        }
    }

    public BillingFlashListener() {
    }
}
