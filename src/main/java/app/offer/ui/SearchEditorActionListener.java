/*
 * Starts a search on PremiumDemoActivity when the keyboard's search action is pressed in its
 * search field.
 */
package app.offer.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralvotia.calory.activity.premium.PremiumDemoActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final PremiumDemoActivity activity;

    public SearchEditorActionListener(PremiumDemoActivity premiumDemoActivity) {
        this.activity = premiumDemoActivity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        PremiumDemoActivity premiumDemoActivity = this.activity;
        AppCompatEditText searchEdit = premiumDemoActivity.edt_search;
        if (searchEdit == null) {
            uh.q_2.U("edt_search");
            throw null;
        }
        // Reads the activity's search field, not the view passed in; a null Editable becomes the
        // text "null" through String.valueOf.
        String string = String.valueOf(searchEdit.getText());
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (string.length() <= 0 || actionId != 3) {
            return false;
        }
        // Returning true consumes the action; empty text or any other action returns false, so the
        // default handling runs.
        premiumDemoActivity.performSearch(string);
        return true;
    }
}
