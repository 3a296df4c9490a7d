package com.google.android.material.datepicker;

import android.view.View;
import android.widget.Button;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;

/**
 * Material helper: a date picker's header toggle between its calendar (F1 0) and text-input
 * (F1 1) panes, as ClickDispatcher kind 15 drives it: S1 is the confirm button, enabled while
 * the selection j0() is complete (n0()); Q1 is the toggle, n0(toggle) names the mode it switches
 * to, and m0() shows the pane of the current mode.
 */
public class v_2 {
    public Button S1;
    public CheckableImageButton Q1;
    public int F1;
    public View calendarPane;
    public View textInputPane;
    public final Selection selection = new Selection();

    /** The picked day (ms since the epoch, UTC), null until one is picked. */
    public static class Selection {
        public Long day;

        public boolean n0() {
            return day != null;
        }
    }

    public Selection j0() {
        return selection;
    }

    public void n0(CheckableImageButton toggle) {
        toggle.setContentDescription(toggle.getContext().getString(F1 == 1
                ? R.string.mtrl_picker_toggle_to_calendar_input_mode
                : R.string.mtrl_picker_toggle_to_text_input_mode));
    }

    public void m0() {
        calendarPane.setVisibility(F1 == 0 ? View.VISIBLE : View.GONE);
        textInputPane.setVisibility(F1 == 1 ? View.VISIBLE : View.GONE);
    }
}
