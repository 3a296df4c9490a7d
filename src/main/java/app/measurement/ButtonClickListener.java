/*
 * Forwards a click to TutorialProfileFragment.validateAndSave. Both switch branches do the same
 * work, so the mode given at construction does not change the outcome.
 */
package app.measurement;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;

    public final TutorialProfileFragment fragment;

    /**
     * The fragment is held for the listener's whole life and is read on every click.
     */
    public ButtonClickListener(TutorialProfileFragment tutorialProfileFragment, int i) {
        this.mode = i;
        this.fragment = tutorialProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        TutorialProfileFragment tutorialProfileFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = TutorialProfileFragment.defaultCount;
                // Kotlin null check on the captured fragment; a null fragment throws here before
                // any save starts.
                Intrinsics.checkNotNullParameter(tutorialProfileFragment, "this$0");
                // Validation and saving are left to the fragment; this listener only passes the
                // click on.
                tutorialProfileFragment.validateAndSave();
                return;
            default:
                int i3 = TutorialProfileFragment.defaultCount;
                Intrinsics.checkNotNullParameter(tutorialProfileFragment, "this$0");
                tutorialProfileFragment.validateAndSave();
                return;
        }
    }
}
