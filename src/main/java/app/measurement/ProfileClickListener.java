/*
 * Ends the tutorial from TutorialGoalFragment when a button is clicked. If the fragment has an
 * activity, it first gives haptic feedback. Mode 0 uses performHapticIfEnabled on the bottom view;
 * any other mode uses hapicPerform on the full-width next view. Both paths then call
 * finishTutorial.
 */
package app.measurement;

import android.view.View;
import android.widget.RelativeLayout;

import com.ralvotia.calory.view.CustomeTextView;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickListener implements View.OnClickListener {
    public final int mode;

    public final TutorialGoalFragment fragment;

    public ProfileClickListener(TutorialGoalFragment tutorialGoalFragment, int i) {
        this.mode = i;
        this.fragment = tutorialGoalFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        TutorialGoalFragment tutorialGoalFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = TutorialGoalFragment.defaultCount;
                Intrinsics.checkNotNullParameter(tutorialGoalFragment, "this$0");
                // Without an activity, feedback is skipped but finishTutorial still runs.
                if (tutorialGoalFragment.activity != null) {
                    RelativeLayout relativeLayout = tutorialGoalFragment.bottomView;
                    // Once an activity exists the view must be present, otherwise this check
                    // throws and the tutorial is not finished.
                    Intrinsics.checkNotNull(relativeLayout);
                    tutorialGoalFragment.activity.performHapticIfEnabled(relativeLayout);
                }
                tutorialGoalFragment.finishTutorial();
                return;
            default:
                int i3 = TutorialGoalFragment.defaultCount;
                Intrinsics.checkNotNullParameter(tutorialGoalFragment, "this$0");
                // Same guard as mode 0, but it uses the unconditional feedback call on a different
                // view.
                if (tutorialGoalFragment.activity != null) {
                    CustomeTextView customeTextView = tutorialGoalFragment.nextFullView;
                    Intrinsics.checkNotNull(customeTextView);
                    tutorialGoalFragment.activity.hapicPerform(customeTextView);
                }
                tutorialGoalFragment.finishTutorial();
                return;
        }
    }
}
