/*
 * Paints a pill-style tab track behind a row of children. Each of the first tabChildCount children
 * gets a rounded background rectangle, and the selected child gets a second rectangle in the
 * progress colour painted on top. The constructor reads the progress colour from a styled
 * attribute and takes the background colour and corner radius from resources. The highlight's
 * edges are cached in leftSelection and rightSelection on the first draw and are not recomputed
 * while populate stays true, so moving the selection needs setPopulate(false) or the edge setters
 * before a redraw.
 */
package com.ralvotia.calory.customui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvotia.calory.R;

import tabs.TabClickListener;

import com.ralvotia.calory.R;

import kotlin.jvm.internal.Intrinsics;

public final class FrTabScanLinearLayout extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    public float cornerRadius;
    public float leftSelection;
    public boolean populate;
    public float rightSelection;
    public int selPosition;
    public TabClickListener tabClickListener;
    public int progressBackgroundColor = 0;
    public int progressColor = 0;
    public int tabChildCount = 0;

    public FrTabScanLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Starts on the second child; onDraw calls getChildAt(selPosition), so this index must
        // stay below the real child count whenever tabChildCount is above zero.
        this.selPosition = 1;
        this.cornerRadius = 10.0f;
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.FrTabLinearLayout, 0, 0);
        Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "let(...)");
        // The background track colour comes from resources only and is not read from the styled
        // attributes.
        this.progressBackgroundColor = context.getResources().getColor(R.color.history_background_color);
        // Index 1 of the styled array supplies the highlight colour, with colorPrimary as the
        // fallback when the attribute is absent.
        this.progressColor = typedArrayObtainStyledAttributes.getColor(1, context.getResources().getColor(R.color.colorPrimary));
        typedArrayObtainStyledAttributes.recycle();
        // ViewGroups skip onDraw by default, so without this call neither the tracks nor the
        // highlight would be painted.
        setWillNotDraw(false);
        this.cornerRadius = context.getResources().getDimension(R.dimen._7sdp);
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final float getLeftSelection() {
        return this.leftSelection;
    }

    public final int getProgressBackgroundColor() {
        return this.progressBackgroundColor;
    }

    public final int getProgressColor() {
        return this.progressColor;
    }

    public final float getRightSelection() {
        return this.rightSelection;
    }

    public final int getSelPosition() {
        return this.selPosition;
    }

    public final int getTabChildCount() {
        return this.tabChildCount;
    }

    public final TabClickListener getTabClickListener() {
        TabClickListener tabClickListener = this.tabClickListener;
        if (tabClickListener != null) {
            return tabClickListener;
        }
        // Throws when read before setTabClickListener, because there is no default listener.
        Intrinsics.throwUninitializedPropertyAccessException("tabClickListener");
        throw null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // tabChildCount defaults to 0, so nothing is drawn until a caller sets it.
        if (this.tabChildCount > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(this.progressBackgroundColor);
            int i = this.tabChildCount;
            for (int i2 = 0; i2 < i; i2++) {
                View childAt = getChildAt(i2);
                int left = childAt.getLeft();
                int right = childAt.getRight();
                paint.setColor(this.progressBackgroundColor);
                // Each track uses the child's own left and right in this layout's coordinates and
                // runs from the top down to that child's height.
                canvas.drawRoundRect(left, 0.0f, right, getChildAt(i2).getHeight(), this.cornerRadius, this.cornerRadius, paint);
                // Captures the selected child's edges only once. For example, children at 0–100
                // and 100–200 with selPosition 1 store 100 and 200, and later draws reuse those
                // values even if the layout changes.
                if (!this.populate && this.selPosition == i2) {
                    this.populate = true;
                    this.leftSelection = left;
                    this.rightSelection = right;
                }
            }
            // Painted after the loop so the highlight sits over its own background track.
            paint.setColor(this.progressColor);
            float f = this.leftSelection;
            float f2 = this.rightSelection;
            canvas.drawRoundRect(f, 0.0f, f2, getChildAt(this.selPosition).getHeight(), this.cornerRadius, this.cornerRadius, paint);
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // super.onMeasure runs afterwards and sets the final measured size from LinearLayout's own
        // measurement of its children.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), i), getDefaultSize(getSuggestedMinimumHeight(), i2));
        super.onMeasure(i, i2);
    }

    public final void setCornerRadius(float f) {
        this.cornerRadius = f;
    }

    public final void setFrequencyActivity(boolean z) {
    }

    public final void setLeftSelection(float f) {
        this.leftSelection = f;
    }

    public final void setPopulate(boolean z) {
        this.populate = z;
    }

    public final void setProgressBackgroundColor(int i) {
        this.progressBackgroundColor = i;
    }

    public final void setProgressColor(int i) {
        this.progressColor = i;
    }

    public final void setRightSelection(float f) {
        this.rightSelection = f;
    }

    public final void setSelPosition(int i) {
        this.selPosition = i;
    }

    public final void setTabChildCount(int i) {
        this.tabChildCount = i;
    }

    public final void setTabClickListener(TabClickListener tabClickListener) {
        Intrinsics.checkNotNullParameter(tabClickListener, "<set-?>");
        this.tabClickListener = tabClickListener;
    }
}
