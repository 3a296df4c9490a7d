// Stand-in for the awesome-app-rating library's dialog options (the library is not served): the
// texts and buttons of its dialogs, the rating threshold, whether launches are counted, whether
// Play's in-app review is used instead, and what hears the end of a review.
package ratingdialog;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ratingbutton.DialogButton;
import ratingthreshold.RatingThreshold;

public final class DialogOptions implements Serializable {
    public int titleTextId;
    public DialogButton confirmButton;
    public DialogButton rateLaterButton;
    public RatingThreshold ratingThreshold;
    public boolean countAppLaunch;
    public int storeRatingTitleTextId;
    public int storeRatingMessageTextId;
    public DialogButton rateNowButton;
    public int feedbackTitleTextId;
    public DialogButton noFeedbackButton;
    public int mailFeedbackMessageTextId;
    public DialogButton mailFeedbackButton;
    public int customFeedbackMessageTextId;
    public DialogButton customFeedbackButton;
    public boolean useGoogleInAppReview;
    public transient Function1<? super Boolean, Unit> reviewCompleteListener;
}
