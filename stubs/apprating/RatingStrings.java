// Stand-in for the awesome-app-rating library's string resources (the library is not served): the
// texts of its rating, store and feedback dialogs, kept in the app's res/values/sync-callbacks.xml.
package apprating;

import com.ralvotia.calory.R;

/**
 * Maps each of the rating library's dialog-text names to the app's own string resource of the same
 * name, so the ids resolve through the app's R class.
 */
public final class RatingStrings {
    public static final int rating_dialog_overview_title = R.string.rating_dialog_overview_title;
    public static final int rating_dialog_overview_button_confirm = R.string.rating_dialog_overview_button_confirm;
    public static final int rating_dialog_button_rate_later = R.string.rating_dialog_button_rate_later;
    public static final int rating_dialog_store_title = R.string.rating_dialog_store_title;
    public static final int rating_dialog_store_message = R.string.rating_dialog_store_message;
    public static final int rating_dialog_store_button_rate_now = R.string.rating_dialog_store_button_rate_now;
    public static final int rating_dialog_feedback_title = R.string.rating_dialog_feedback_title;
    public static final int rating_dialog_feedback_button_cancel = R.string.rating_dialog_feedback_button_cancel;
    public static final int rating_dialog_feedback_mail_message = R.string.rating_dialog_feedback_mail_message;
    public static final int rating_dialog_feedback_mail_button_send = R.string.rating_dialog_feedback_mail_button_send;
    public static final int rating_dialog_feedback_custom_message = R.string.rating_dialog_feedback_custom_message;
    public static final int rating_dialog_feedback_custom_button_submit = R.string.rating_dialog_feedback_custom_button_submit;

    private RatingStrings() {
    }
}
