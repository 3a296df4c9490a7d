/*
 * Shows or hides one LinearLayout when a YoYo animation calls back. The mode given at construction
 * picks the outcome: mode 2 hides the layout, and every other mode makes it visible. One class
 * serves several animation sites, so each site must pass the mode it needs.
 */
package app.measurement;

import android.animation.Animator;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.YoYo;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorVisibilityCallback implements YoYo.AnimatorCallback {
    /**
     * Only the value 2 leads to a hidden layout; 0, 1 and any other value show it.
     */
    public final int mode;

    public final LinearLayout layout;

    public AnimatorVisibilityCallback(LinearLayout linearLayout, int i) {
        this.mode = i;
        this.layout = linearLayout;
    }

    @Override // com.daimajia.androidanimations.library.YoYo.AnimatorCallback
    public final void call(Animator animator) {
        int i = this.mode;
        LinearLayout linearLayout = this.layout;
        switch (i) {
            case 0:
                int i2 = GenderFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(linearLayout, "$linearCheckLayout");
                // 0 is View.VISIBLE.
                linearLayout.setVisibility(0);
                return;
            case 1:
                int i3 = TutorialWeightGoalFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(linearLayout, "$linearCheckLayout");
                linearLayout.setVisibility(0);
                return;
            case 2:
                int i4 = TutorialWeightGoalFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(linearLayout, "$linearCheckLayout");
                // 8 is View.GONE, so the layout also gives up its space in the parent.
                linearLayout.setVisibility(8);
                return;
            default:
                int i5 = TutorialWeightGoalFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(linearLayout, "$linearCheckLayout");
                linearLayout.setVisibility(0);
                return;
        }
    }
}
