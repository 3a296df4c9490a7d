// Stand-in for the awesome-app-rating library's builder (the library is not served): the host
// activity, the dialog options and the Play review manager that a rating prompt uses.
package apprating;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.review.b_2;

import ratingdialog.DialogOptions;

public final class RatingBuilder {
    public AppCompatActivity activity;
    public DialogOptions dialogOptions;
    public b_2 reviewManager;

    public void logError(String message) {
        Log.e("awesome_app_rating", message);
    }
}
