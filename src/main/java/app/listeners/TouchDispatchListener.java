/*
 * Routes touch events for several views to per-owner handling chosen by kind, casting owner to the
 * type that kind expects. Every branch returns false, so the touched view still receives and
 * handles each event itself.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.ralvotia.calory.activity.macro.MacroListingActivity;
import com.ralvotia.calory.activity.plates.AddManualNoteLogActivity;
import com.google.android.material.textfield.i_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared touch listener; {@code kind} selects which screen's handling applies to {@code owner}.
 */
public final class TouchDispatchListener implements View.OnTouchListener {
    public final int kind;
    public final Object owner;

    public TouchDispatchListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent ev) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                MacroListingActivity macroListingActivity = (MacroListingActivity) owner;
                int macroDefault = MacroListingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(macroListingActivity, "this$0");
                // Action 0 is ACTION_DOWN. Setting refreshPending here lets the checked-change
                // handler for the same screen store the macro switch only after a real touch.
                if (ev.getAction() == 0) {
                    macroListingActivity.refreshPending = true;
                }
                return false;
            case 1:
                AddManualNoteLogActivity addManualNoteLogActivity = (AddManualNoteLogActivity) owner;
                int noteDefault = AddManualNoteLogActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(addManualNoteLogActivity, "this$0");
                View editText = addManualNoteLogActivity.noteInput;
                Intrinsics.checkNotNull(editText);
                // While the note field has focus, the parent is asked not to intercept, so drags
                // scroll the field rather than the enclosing container.
                if (editText.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // ACTION_UP hands scrolling back to the parent; the field still gets the up
                    if ((ev.getAction() & 255) == 1) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            default:
                i_2 editText2 = (i_2) owner;
                editText2.getClass();
                // On ACTION_UP, a gap from the stored time o of more than 300 ms, or a negative
                // gap, clears m before u runs; an up 120 ms after the last one keeps m. m is then
                // set, and o records this release.
                if (ev.getAction() == 1) {
                    long currentTimeMillis = System.currentTimeMillis() - editText2.o;
                    if (currentTimeMillis < 0 || currentTimeMillis > 300) {
                        editText2.m = false;
                    }
                    editText2.u();
                    editText2.m = true;
                    editText2.o = System.currentTimeMillis();
                }
                return false;
        }
    }
}
