/*
 * A text view that takes its typeface from an integer in the CustomTextView styleable, which
 * CaloryUtils.getTypeface turns into a typeface when the view is built.
 */
package com.ralvotia.calory.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralvotia.calory.R;

import app.calory.util.CaloryUtils;

import app.billing.AppConstants;

public final class CustomeTextView extends AppCompatTextView {
    public int customFont;

    public CustomeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CustomTextView, 0, 0);
        // Index 0 of the styleable is read as an int through getColor, and the value is 2 when the
        // attribute is missing.
        this.customFont = obtainStyledAttributes.getColor(0, 2);
        // Only the int is kept, so the TypedArray can go back to its pool right away.
        obtainStyledAttributes.recycle();
        // Clearing the will-not-draw flag makes sure onDraw runs.
        setWillNotDraw(false);
        setCustomFontData(this.customFont);
        setIncludeFontPadding(false);
    }

    public final int getCustomFont() {
        return this.customFont;
    }

    @Override // android.widget.TextView
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * This only stores the value; the typeface changes only when setCustomFontData is called.
     */
    public final void setCustomFont(int customFont) {
        this.customFont = customFont;
    }

    public final void setCustomFontData(int font) {
        CaloryUtils caloryUtils = AppConstants.formatter;
        Context context = getContext();
        setTypeface(CaloryUtils.getTypeface(context, font));
    }
}
