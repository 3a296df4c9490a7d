/*
 * Handles clicks on the gender step of the tutorial. Modes 0, 1 and 2 give haptic feedback on the
 * tapped option row, then select other, male or female in GenderFragment. Mode 3, set by the
 * two-argument constructor, and any other value save the current choice and move on. Saving maps
 * the shown gender label back to a fixed English value through string resources, stores it with
 * AppStore, and then asks TutorialActivity for the next page.
 */
package app.measurement;

import android.view.View;
import android.widget.RelativeLayout;

import app.billing.AppConstants;
import app.billing.FatSecretUtils;
import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;
import strings.LocalizedStrings;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.TutorialActivity;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialClickListener implements View.OnClickListener {
    public final int mode;

    public final TutorialActivity activity;

    public final GenderFragment owner;

    /**
     * Used for the option rows: 0 selects other, 1 male and 2 female.
     */
    public TutorialClickListener(TutorialActivity tutorialActivity, GenderFragment genderFragment, int i) {
        this.mode = i;
        this.activity = tutorialActivity;
        this.owner = genderFragment;
    }

    /**
     * Used for the next button; mode 3 falls into the default branch, which saves and advances.
     */
    public TutorialClickListener(GenderFragment genderFragment, TutorialActivity tutorialActivity) {
        this.mode = 3;
        this.owner = genderFragment;
        this.activity = tutorialActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        TutorialActivity tutorialActivity = this.activity;
        GenderFragment genderFragment = this.owner;
        switch (i) {
            case 0:
                int i2 = GenderFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(genderFragment, "this$0");
                // The activity may be null, and then only the selection changes.
                if (tutorialActivity != null) {
                    RelativeLayout relativeLayout = genderFragment.relativeOther;
                    Intrinsics.checkNotNull(relativeLayout);
                    tutorialActivity.performHapticIfEnabled(relativeLayout);
                }
                genderFragment.selectOther();
                return;
            case 1:
                int i3 = GenderFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(genderFragment, "this$0");
                if (tutorialActivity != null) {
                    RelativeLayout relativeLayout2 = genderFragment.relativeMale;
                    Intrinsics.checkNotNull(relativeLayout2);
                    tutorialActivity.performHapticIfEnabled(relativeLayout2);
                }
                genderFragment.selectMale();
                return;
            case 2:
                int i4 = GenderFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(genderFragment, "this$0");
                if (tutorialActivity != null) {
                    RelativeLayout relativeLayout3 = genderFragment.relativeFemale;
                    Intrinsics.checkNotNull(relativeLayout3);
                    tutorialActivity.performHapticIfEnabled(relativeLayout3);
                }
                genderFragment.selectFemale();
                return;
            default:
                int i5 = GenderFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(genderFragment, "this$0");
                CaloryApplication caloryApplication = genderFragment.app;
                // A null application reference throws before anything is saved.
                Intrinsics.checkNotNull(caloryApplication);
                CaloryUtils caloryUtils = AppConstants.formatter;
                String selectedGender = genderFragment.selectedGender;
                // A label that matches none of the three resources is stored as it stands.
                Intrinsics.checkNotNullParameter(selectedGender, "genderName");
                CaloryApplication caloryApplication2 = CaloryApplication.instance;
                CaloryApplication appInstance = FatSecretUtils.getAppInstance();
                // Map the localized gender label back to its stored value
                if (LocalizedStrings.matchesResource(appInstance, R.string.str_male, selectedGender)) {
                    // For example, when the label matches the str_male resource in the current
                    // language, the fixed value Male is stored instead of the displayed text.
                    selectedGender = "Male";
                } else if (LocalizedStrings.matchesResource(appInstance, R.string.str_female, selectedGender)) {
                    selectedGender = "Female";
                } else if (LocalizedStrings.matchesResource(appInstance, R.string.str_other, selectedGender)) {
                    selectedGender = "Other";
                }
                // The choice is saved before feedback and navigation, so it is stored even when no
                // activity is attached.
                AppStore.setGender(selectedGender, caloryApplication);
                if (tutorialActivity != null) {
                    CustomeTextView customeTextView = genderFragment.txtNext;
                    Intrinsics.checkNotNull(customeTextView);
                    tutorialActivity.hapicPerform(customeTextView);
                }
                // Without an activity the gender is saved but the next page is never shown.
                if (tutorialActivity != null) {
                    tutorialActivity.showNextPage();
                    return;
                }
                return;
        }
    }
}
