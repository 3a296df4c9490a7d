/*
 * Bundles several unrelated function objects behind one mode number: an sRGB transfer function,
 * result mappers for future results, and resolvers for a two-handle parameter range. Each method
 * switches on the same mode, and a mode that a method does not handle falls to that method's
 * default branch. So an instance only makes sense for the methods its mode was chosen for.
 * TaskCollector.collectAll, for example, uses mode 9 to reduce a list of results to null.
 */
package billing;

import app.dispatch.FlashCapturePipeline;
import dispatch.FlashModes;
import dispatch.ResultMapper;

import android.hardware.camera2.TotalCaptureResult;
import android.os.IBinder;

import androidx.health.platform.client.impl.ipc.Client;
import androidx.health.platform.client.service.IHealthDataService;

import viewmodel.CaptureKey;
import viewmodel.FoodDetailViewModel;
import viewmodel.TextUpdater;

import java.util.List;

import handler.ResultHandler;

import com.android.billingclient.api.BillingResult;

import params.ParamBound;
import params.ParamDefaults;
import params.ParamDomain;
import params.ParamRequest;
import params.ParamResolver;
import params.ParamSide;
import params.ResolvedRange;

import color.ColorMath;
import color.Stage;

import function.TransferFunction;

import schedule.ScheduledRunner;

import com.google.crypto.tink.internal.u_2;

import kotlin.jvm.internal.Intrinsics;

public final class ParamFunction implements TransferFunction, ResultMapper, ParamResolver, Stage, ResultHandler {
    public final int mode;

    public ParamFunction(int mode) {
        this.mode = mode;
    }

    /**
     * Throws through Kotlin's parameter null check when the result is null, and does nothing
     * otherwise.
     */
    public static void requireBillingResult(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    }

    @Override
    public final double applyTransferFunction(double value) {
        double abs;
        switch (this.mode) {
            // linear to sRGB-encoded
            case 23: {
                float[] coefficients = ColorMath.coefficients;
                // Works on the magnitude and restores the sign at the end, so -0.5 maps to the
                // negative of what 0.5 maps to.
                abs = value < 0.0 ? -value : value;
                // At or above 0.0031308 it uses the power segment; for example, 0.5 gives (0.7492
                // - 0.0521) / 0.9479 ≈ 0.7354. Below that it scales linearly, so 0.001 gives about
                // 0.01292.
                double encoded = abs >= 0.0031308049535603718 ? (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991 : abs / 0.07739938080495357;
                return Math.copySign(encoded, value);
            }
            // sRGB-encoded to linear
            case 24: {
                float[] coefficients = ColorMath.coefficients;
                abs = value < 0.0 ? -value : value;
                // This is the inverse of mode 23: 0.7354 goes through the power branch back to
                // about 0.5, while values under 0.04045 are multiplied by about 0.0774.
                double decoded = abs >= 0.04045 ? Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4) : 0.07739938080495357 * abs;
                return Math.copySign(decoded, value);
            }
            default: {
                // Every other mode passes the value through unchanged.
                return value;
            }
        }
    }

    @Override
    public final Object apply(Object object) {
        switch (this.mode) {
            default: {
                // Unlisted modes treat the input as a FoodDetailViewModel and wrap it in a new
                // ScheduledRunner.
                return new ScheduledRunner((FoodDetailViewModel)object);
            }
            case 1: {
                Void unused = (Void)object;
                return Boolean.TRUE;
            }
            case 3: {
                List results = (List)object;
                // True when any element is Boolean.TRUE; an empty list gives false.
                return results.contains(Boolean.TRUE);
            }
            case 5: {
                TotalCaptureResult result = (TotalCaptureResult)object;
                int captureMode = FlashCapturePipeline.captureMode;
                // Modes 5 and 7 read a static field and answer FALSE whatever the capture result
                // holds.
                return Boolean.FALSE;
            }
            case 7: {
                TotalCaptureResult result = (TotalCaptureResult)object;
                int flashMode = FlashModes.flashMode;
                return Boolean.FALSE;
            }
            case 9: {
                List captures = (List)object;
                // Modes 9 and 10 ignore the list and yield null.
                return null;
            }
            case 10: {
                List results = (List)object;
                CaptureKey captureKey = TextUpdater.captureKey;
                return null;
            }
        }
    }

    public final ResolvedRange resolveParams(ParamRequest paramRequest) {
        ResolvedRange resolved;
        ParamDomain domain = paramRequest.domain;
        switch (this.mode) {
            default: {
                // The default mode moves one handle of the previous range; with no previous range,
                // it defers to ParamDefaults.fallback.
                resolved = paramRequest.previous;
                if (resolved == null) {
                    resolved = ParamDefaults.fallback.resolveParams(paramRequest);
                    break;
                }
                boolean isStartHandle = paramRequest.isStartHandle;
                ParamBound oldEnd = resolved.end;
                ParamBound oldStart = resolved.start;
                ParamBound adjusted;
                ParamBound newStart;
                ParamBound newEnd;
                ParamBound replaced;
                // Only the dragged handle's bound is passed to u_2.u; the other handle keeps its
                // old bound.
                if (isStartHandle) {
                    adjusted = u_2.u(paramRequest, domain, oldStart);
                    newStart = adjusted;
                    newEnd = oldEnd;
                    replaced = oldStart;
                } else {
                    adjusted = u_2.u(paramRequest, domain, oldEnd);
                    newStart = oldStart;
                    newEnd = adjusted;
                    replaced = oldEnd;
                }
                // When the adjusted bound equals the old one, the previous range is returned as it
                // is.
                if (!Intrinsics.areEqual(adjusted, replaced)) {
                    // Crossed when crossStatus is 1, or when it is 3 and the start lies past the
                    // end; for example, a start offset of 10 and an end offset of 4 give true.
                    boolean crossed = domain.crossStatus() == 1 || domain.crossStatus() == 3 && newStart.offset > newEnd.offset;
                    resolved = u_2.N(new ResolvedRange(newStart, newEnd, crossed), paramRequest);
                }
                break;
            }
            case 18: {
                // Mode 18 spans the whole domain from start to end and is crossed only when
                // crossStatus is 1.
                resolved = new ResolvedRange(domain.boundAt(domain.start), domain.boundAt(domain.end), domain.crossStatus() == 1);
                break;
            }
            case 20: {
                // Modes 20 and 21 differ only in which side is passed to u_2.i.
                resolved = u_2.i(paramRequest, ParamSide.secondary);
                break;
            }
            case 21: {
                resolved = u_2.i(paramRequest, ParamSide.primary);
            }
        }
        return resolved;
    }

    public final Object getService(IBinder iBinder) {
        // Ignores mode and turns the binder into an IHealthDataService through its AIDL Stub.
        return IHealthDataService.Stub.asInterface(iBinder);
    }
}
