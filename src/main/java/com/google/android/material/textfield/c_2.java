package com.google.android.material.textfield;

import android.widget.EditText;

/**
 * Material helper: the clear-text end icon of a TextInputLayout, shown while its field has focus
 * and holds text, over the layout's public end-icon API.
 */
public class c_2 {
    public final TextInputLayout layout;
    public EditText i;

    public c_2(TextInputLayout layout) {
        this.layout = layout;
        this.i = layout.getEditText();
    }

    /** Shows or hides the icon as the field now stands. */
    public void q() {
        t(u());
    }

    public void t(boolean visible) {
        layout.setEndIconVisible(visible);
    }

    /** True while the field has focus and is not empty. */
    public boolean u() {
        return i != null && i.hasFocus() && i.getText() != null && i.getText().length() > 0;
    }
}
