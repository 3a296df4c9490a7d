/*
 * Draws its text with the calory.ttf icon font from assets; each construction creates the typeface
 * from the asset file and sets it with style 0 (normal).
 */
package com.ralvotia.calory.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class IconTextView extends AppCompatTextView {
    public IconTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/calory.ttf"), 0);
    }

    @Override // android.widget.TextView
    public void setTypeface(Typeface typeface) {
        super.setTypeface(typeface);
    }
}
