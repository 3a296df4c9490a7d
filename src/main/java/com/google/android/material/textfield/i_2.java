package com.google.android.material.textfield;

/**
 * Material helper: the dropdown-menu end icon of a TextInputLayout (an exposed dropdown), as its
 * focus listener drives it: [l] whether the field has focus, [m] whether the dropdown was just
 * dismissed; q() refreshes the icon's state, t(checked) sets the arrow open or closed. Over the
 * layout's public end-icon API.
 */
public class i_2 {
    public final TextInputLayout layout;
    public boolean l;
    public boolean m;
    /** When the field was last tapped, in ms (the touch listener's time check). */
    public long o;

    public i_2(TextInputLayout layout) {
        this.layout = layout;
    }

    public void q() {
        layout.refreshEndIconDrawableState();
    }

    public void t(boolean checked) {
        layout.setEndIconActivated(checked);
    }

    /** A tap on the field or its arrow: opens the dropdown, or closes it when open, unless it was just dismissed (m). */
    public void u() {
        if (!(layout.getEditText() instanceof android.widget.AutoCompleteTextView)) {
            return;
        }
        android.widget.AutoCompleteTextView view = (android.widget.AutoCompleteTextView) layout.getEditText();
        if (m) {
            m = false;
            return;
        }
        boolean open = !view.isPopupShowing();
        t(open);
        if (open) {
            view.requestFocus();
            view.showDropDown();
        } else {
            view.dismissDropDown();
        }
    }
}
