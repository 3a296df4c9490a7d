/*
 * Clips the image to a rounded rectangle that covers the whole view, recomputing the bounds and
 * the corner radius from the display height on every draw.
 */
package com.ralvotia.calory.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.billing.AppConstants;

import app.calory.util.CaloryUtils;

import coroutines.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

public class RoundRectCornerImageView extends AppCompatImageView {
    public final Path clipPath;
    public final Context context;
    public RectF bounds;

    public RoundRectCornerImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.clipPath = new Path();
    }

    @Override // androidx.appcompat.widget.AppCompatImageView, android.widget.ImageView, android.view.View
    public final void onDraw(Canvas canvas) {
        this.bounds = new RectF(0.0f, 0.0f, getWidth(), getHeight());
        CaloryUtils caloryUtils = AppConstants.formatter;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Corner radius scales with the screen height.
        Float f = (float) CoroutineLauncher.roundToInt(context.getResources().getDisplayMetrics().heightPixels * 0.01149d);
        // The path is reset first so it holds only this draw's rectangle instead of collecting
        // shapes from earlier draws. For example, a display 1920 px tall gives 1920 × 0.01149 ≈
        // 22.06 before rounding.
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.bounds, f.floatValue(), f.floatValue(), Path.Direction.CW);
        // The clip is set before super.onDraw so the image pixels themselves are cut to the
        // rounded shape.
        canvas.clipPath(this.clipPath);
        super.onDraw(canvas);
    }
}
