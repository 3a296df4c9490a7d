/*
 * Reacts to page changes in the tutorial pager by updating the activity's progress, its title and
 * the logged onboarding step. Scroll start and end events are ignored. The activity's currentPage
 * field holds the previous page until this method overwrites it, so the comparison has to come
 * first.
 */
package app.callbacks2;

import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.TutorialActivity;

import pager.PageChangeListener;

public final class TutorialPageListener implements PageChangeListener {
    private final TutorialActivity activity;

    public TutorialPageListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStarted() {
    }

    @Override
    public void onScrollEnded() {
    }

    @Override
    public void onPageSelected(int currentPage) {

        // Despite its name, this is the page that was shown before the switch.
        int totalPages = activity.currentPage;

        // Moving forward passes true and moving back passes false; reselecting the same page skips
        // the progress update.
        if (totalPages < currentPage) {
            activity.updateProgress(currentPage, true);
        } else if (totalPages > currentPage) {
            activity.updateProgress(currentPage, false);
        }

        // Has to follow the comparison above, which reads the old value.
        activity.currentPage = currentPage;

        // Only pages 0 to 4 have titles; any other index leaves the previous title in place.
        switch (currentPage) {
            case 0:
                if (activity.titleText != null) {
                    activity.titleText.setText(activity.getString(R.string.str_gender));
                }
                break;
            case 1:
                if (activity.titleText != null) {
                    activity.titleText.setText(activity.getString(R.string.str_profile));
                }
                break;
            case 2:
                if (activity.titleText != null) {
                    activity.titleText.setText(activity.getString(R.string.str_measurments));
                }
                break;
            case 3:
                if (activity.titleText != null) {
                    activity.titleText.setText(activity.getString(R.string.str_weightgoal));
                }
                break;
            case 4:
                if (activity.titleText != null) {
                    activity.titleText.setText(activity.getString(R.string.str_suggestedgoal));
                }
                break;
        }

        // Logs the newly selected page, since currentPage was just updated.
        activity.logOnboardingStep(activity.currentPage);
        // The title fades in over 800 ms on every selection, even when its text did not change.
        YoYo.with(Techniques.FadeIn)
                .duration(800L)
                .onStart(new BaseActivityCallbacks(0, activity))
                .playOn(activity.titleText);
    }
}
