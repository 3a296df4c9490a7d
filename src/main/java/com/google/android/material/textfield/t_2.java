package com.google.android.material.textfield;

import android.widget.EditText;

/**
 * Material helper: the password-toggle end icon of a TextInputLayout, which shows or hides the
 * text of its field [f] (ClickDispatcher's last branch), over the layout's public API.
 */
public class t_2 {
    public final TextInputLayout layout;
    public EditText f;

    public t_2(TextInputLayout layout) {
        this.layout = layout;
        this.f = layout.getEditText();
    }

    /** Refreshes the toggle icon after the text was shown or hidden. */
    public void q() {
        layout.refreshEndIconDrawableState();
    }
}
