// Stand-in for the awesome-app-rating library's preference access (the library is not served): its
// private preferences file, "awesome_app_rate".
package ratingprefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class RatingPreferences {
    private RatingPreferences() {
    }

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE);
    }
}
