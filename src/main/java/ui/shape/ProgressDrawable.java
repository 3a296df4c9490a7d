package ui.shape;

/**
 * Material's shape drawable for a {@link ShapeDrawableState}: its shape, fill and stroke colours, stroke width, tint,
 * alpha, paint style and padding.
 */
public class ProgressDrawable extends com.google.android.material.shape.MaterialShapeDrawable {
    /** Set by {@link ShapeDrawableState#newDrawable()}; Material keeps its own path state, so nothing reads it. */
    public boolean dirty;

    public ProgressDrawable(ShapeDrawableState state) {
        super(state.shapeModel);
        setFillColor(state.fillColor);
        setStrokeColor(state.strokeColor);
        setStrokeWidth(state.strokeWidth);
        setTintList(state.tintList);
        setTintMode(state.tintMode);
        setAlpha(state.alpha);
        setPaintStyle(state.paintStyle);
        if (state.padding != null) {
            setPadding(state.padding.left, state.padding.top, state.padding.right, state.padding.bottom);
        }
    }
}
