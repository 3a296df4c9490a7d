/*
 * Draws an Android Drawable as a Compose painter and ties its life to composition. The constructor
 * stores the drawable's intrinsic size in sizeState and sets its bounds to that size. onRemembered
 * attaches the callback, makes the drawable visible and starts any animation; onForgotten and
 * onAbandoned undo all three. Each onDraw reads redrawState, so the draw is tracked against it,
 * then resizes the drawable to the draw area and paints it onto the native canvas. Alpha, colour
 * filter and layout direction calls are passed straight to the drawable.
 */
package app.logging;

import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import kotlin.NoWhenBranchMatchedException;

import app.flow.RememberCallbacks;
import app.flow.SnapshotPolicy;

import kotlin.Lazy;
import lazy.FunnelKeyHolder;

import drawing.DrawArea;

import geometry.PackedSize;

import graphics.canvas.CanvasAccess;
import graphics.canvas.FilterWrapper;
import graphics.canvas.Measurement;

import androidx.compose.ui.unit.LayoutDirection;

import numbers.CoroutineLauncher;

import painting.PainterBase;

import diagnostics.DebugLog;

import androidx.compose.ui.geometry.SizeKt;

import state.ComposeStateFactory;

import kotlin.jvm.internal.Intrinsics;

public final class DrawablePainter extends PainterBase implements RememberCallbacks {

    public final Drawable drawable;

    /**
     * Counter starting at 0; onDraw reads it so that a change to it invalidates the draw.
     */
    public final ParcelableSnapshotMutableState redrawState;
    /**
     * Holds a PackedSize; getIntrinsicSize unwraps its packed long.
     */
    public final ParcelableSnapshotMutableState sizeState;
    /**
     * Wraps a getter over this painter; onRemembered reads its value as the drawable's Callback.
     */
    public final FunnelKeyHolder callback;

    public DrawablePainter(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        this.drawable = drawable;
        Integer numValueOf = 0;
        SnapshotPolicy snapshotPolicy = SnapshotPolicy.INSTANCE;
        this.redrawState = ComposeStateFactory.createState(numValueOf, snapshotPolicy);
        Lazy componentFactory = ImageDefaults.defaultValue;
        // A negative intrinsic width or height gives UNSPECIFIED; for example, a drawable
        // reporting -1 has no intrinsic size.
        long size = drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0
                ? SizeKt.Size(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) : PackedSize.UNSPECIFIED;
        this.sizeState = ComposeStateFactory.createState(new PackedSize(size), snapshotPolicy);

        DispatchLambda getter = new DispatchLambda(this, 0);
        this.callback = new FunnelKeyHolder(getter);

        // The same non-negative check as above, so bounds are only preset when a real size exists;
        // onDraw overwrites them anyway.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final boolean applyAlpha(float f) {
        // Scales the 0..1 alpha to 0..255, then rounds it and clamps it to 0..255. Returning true
        // tells the caller the alpha was applied here.
        this.drawable.setAlpha(DebugLog.clamp(CoroutineLauncher.round(f * 255), 0, 255));
        return true;
    }

    @Override
    public final void onAbandoned() {
        onForgotten();
    }

    @Override
    public final void onForgotten() {
        Drawable drawable = this.drawable;
        // Animation is stopped before the drawable is hidden and its callback removed, which
        // reverses onRemembered.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        drawable.setVisible(false, false);
        drawable.setCallback(null);
    }

    @Override
    public final void onRemembered() {
        // The callback is attached before setVisible and start, so invalidations raised by those
        // calls already reach it.
        this.drawable.setCallback((Drawable.Callback) this.callback.getValue());
        this.drawable.setVisible(true, true);
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public final boolean applyColorFilter(FilterWrapper filterWrapper) {
        // A null wrapper clears the filter on the drawable.
        ColorFilter filter = filterWrapper != null ? filterWrapper.colorFilter : null;
        this.drawable.setColorFilter(filter);
        return true;
    }

    @Override
    public final void applyLayoutDirection(LayoutDirection layoutDirection) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        int ordinal = layoutDirection.ordinal();
        int direction;
        // Ordinal 0 (Ltr) maps to 0 and ordinal 1 (Rtl) maps to 1, the values Android uses for
        // left-to-right and right-to-left.
        if (ordinal != 0) {
            direction = 1;
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            direction = 0;
        }
        this.drawable.setLayoutDirection(direction);
    }

    @Override
    public final long getIntrinsicSize() {
        return ((PackedSize) this.sizeState.getValue()).packedValue;
    }

    @Override
    public final void onDraw(DrawArea drawArea) {
        Intrinsics.checkNotNullParameter(drawArea, "<this>");
        Measurement measurementGetCanvas = drawArea.getDrawContext().getCanvas();
        // reads the state so this draw observes its changes
        ((Number) this.redrawState.getValue()).intValue();
        // Bounds follow the current draw size on every draw, so a 100.4 by 50.6 area gives the
        // result of rounding each side.
        this.drawable.setBounds(0, 0, CoroutineLauncher.round(PackedSize.width(drawArea.getSize())), CoroutineLauncher.round(PackedSize.height(drawArea.getSize())));
        try {
            // save and restore in try/finally keep any canvas changes the drawable makes from
            // leaking past this draw, even if draw throws.
            measurementGetCanvas.save();
            this.drawable.draw(CanvasAccess.nativeCanvas(measurementGetCanvas));
        } finally {
            measurementGetCanvas.restore();
        }
    }
}
