/*
 * Keeps the drawing settings of a shape drawable as a Drawable.ConstantState, so several drawables
 * can be built from one state. One constructor starts from a shape model and leaves everything
 * else at its default. The other copies every field of an existing state. newDrawable hands this
 * state to a fresh ProgressDrawable and marks that drawable dirty.
 */
package ui.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.elevation.ElevationOverlayProvider;

public class ShapeDrawableState extends Drawable.ConstantState {
    public Paint.Style paintStyle;
    public ElevationOverlayProvider shapeAppearance;
    public com.google.android.material.shape.ShapeAppearanceModel shapeModel;
    /**
     * Defaults are scale 1, no shadow offset, zero insets and alpha 255, which is fully opaque on
     * Android's 0 to 255 scale.
     */
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float shadowRadius = 0.0F;
    public float shadowDx = 0.0F;
    public float shadowDy = 0.0F;
    public int insetLeft = 0;
    public int insetTop = 0;
    public int insetRight = 0;
    public int insetBottom = 0;
    public boolean hasShadow = false;
    public ColorStateList fillColor = null;
    public ColorStateList strokeColor = null;
    public ColorStateList tintList = null;
    public ColorStateList rippleColor = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public float strokeWidth;
    public int alpha = 255;
    public Rect padding = null;

    /**
     * Fields are copied by assignment, so the shape model, overlay provider and color lists are
     * shared with orig. Only padding gets a new Rect, so changing one state's padding leaves the
     * other alone. A null orig throws NullPointerException.
     */
    public ShapeDrawableState(ShapeDrawableState orig) {
        paintStyle = Paint.Style.FILL_AND_STROKE;
        shapeModel = orig.shapeModel;
        shapeAppearance = orig.shapeAppearance;
        strokeWidth = orig.strokeWidth;
        fillColor = orig.fillColor;
        strokeColor = orig.strokeColor;
        tintMode = orig.tintMode;
        rippleColor = orig.rippleColor;
        alpha = orig.alpha;
        scaleX = orig.scaleX;
        insetRight = orig.insetRight;
        insetLeft = orig.insetLeft;
        hasShadow = orig.hasShadow;
        scaleY = orig.scaleY;
        shadowRadius = orig.shadowRadius;
        shadowDx = orig.shadowDx;
        shadowDy = orig.shadowDy;
        insetTop = orig.insetTop;
        insetBottom = orig.insetBottom;
        tintList = orig.tintList;
        paintStyle = orig.paintStyle;
        if (orig.padding != null) {
            padding = new Rect(orig.padding);
        }
    }

    /**
     * Every other field keeps its initializer, with no overlay provider and no padding.
     */
    public ShapeDrawableState(com.google.android.material.shape.ShapeAppearanceModel shapeAppearance) {
        paintStyle = Paint.Style.FILL_AND_STROKE;
        shapeModel = shapeAppearance;
        this.shapeAppearance = (ElevationOverlayProvider) null;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 reports that no configuration change affects this state.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // The new drawable receives this very object rather than a copy, so drawables made here
        // share one state.
        ProgressDrawable drawable = new ProgressDrawable(this);
        drawable.dirty = true;
        return drawable;
    }
}
