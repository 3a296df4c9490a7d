package ui.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearancePathProvider;

/**
 * A drawable that paints its {@link ShapeDrawableState}'s shape (Material's shape appearance) over its bounds: filled
 * in the fill colour and outlined in the stroke colour for the current drawable state, tinted, at the state's alpha.
 */
public class ProgressDrawable extends Drawable {
    public ShapeDrawableState state;
    /** Set when the path has to be worked out again before the next draw. */
    public boolean dirty;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public ProgressDrawable(ShapeDrawableState state) {
        this.state = state;
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    private void updatePath() {
        Rect bounds = getBounds();
        rect.set(bounds.left + state.insetLeft, bounds.top + state.insetTop, bounds.right - state.insetRight,
                bounds.bottom - state.insetBottom);
        path.reset();
        ShapeAppearancePathProvider.getInstance().calculatePath(state.shapeModel, 1f, rect, path);
        dirty = false;
    }

    @Override
    public void draw(Canvas canvas) {
        if (dirty) updatePath();
        int[] drawableState = getState();
        if (state.tintList != null) {
            fillPaint.setColorFilter(new PorterDuffColorFilter(
                    state.tintList.getColorForState(drawableState, state.tintList.getDefaultColor()), state.tintMode));
        }
        Paint.Style style = state.paintStyle;
        int saved = canvas.save();
        canvas.scale(state.scaleX, state.scaleY, rect.centerX(), rect.centerY());
        if (state.fillColor != null && style != Paint.Style.STROKE) {
            fillPaint.setColor(state.fillColor.getColorForState(drawableState, state.fillColor.getDefaultColor()));
            fillPaint.setAlpha(fillPaint.getAlpha() * state.alpha / 255);
            canvas.drawPath(path, fillPaint);
        }
        if (state.strokeColor != null && state.strokeWidth > 0 && style != Paint.Style.FILL) {
            strokePaint.setStrokeWidth(state.strokeWidth);
            strokePaint.setColor(state.strokeColor.getColorForState(drawableState, state.strokeColor.getDefaultColor()));
            strokePaint.setAlpha(strokePaint.getAlpha() * state.alpha / 255);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restoreToCount(saved);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        dirty = true;
        super.onBoundsChange(bounds);
    }

    @Override
    protected boolean onStateChange(int[] drawableState) {
        invalidateSelf();
        return true;
    }

    @Override
    public boolean isStateful() {
        return (state.fillColor != null && state.fillColor.isStateful())
                || (state.strokeColor != null && state.strokeColor.isStateful())
                || (state.tintList != null && state.tintList.isStateful());
    }

    @Override
    public boolean getPadding(Rect padding) {
        if (state.padding == null) return super.getPadding(padding);
        padding.set(state.padding);
        return true;
    }

    @Override
    public void getOutline(Outline outline) {
        if (dirty) updatePath();
        outline.setPath(path);
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    @Override
    public Drawable mutate() {
        state = new ShapeDrawableState(state);
        return this;
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
