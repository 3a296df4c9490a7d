/*
 * Static helpers that return theme colors as long values for Compose. Row and default colors start
 * as Android ARGB ints and are passed to a_2.b, whose long result is returned. The food-details
 * color already arrives as a long from ThemeModel.
 */
package app.theme2;

import android.app.Activity;
import android.graphics.Color;

import app.theme.ThemeColorHelper;

import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.model.common.ThemeModel;
import com.ralvotia.calory.utils.CaloryApplication;

public abstract class ThemeColorsKt {
    public static final long foodDetailsBackgroundColor(BaseActivity act, CaloryApplication appData) {
        return ThemeModel.Companion.foodDetailsBgColor_WaAFU9c(act, appData);
    }

    public static final long rowBackgroundColor(BaseActivity act) {
        // Color.parseColor throws IllegalArgumentException if the theme string is not a recognised
        // color.
        int color = Color.parseColor(ThemeModel.Companion.fetchRowBackgroundColorString(act));

        return androidx.compose.ui.graphics.a_2.b(color);
    }

    public static long defaultBackgroundColor(CaloryApplication appData, Activity act) {
        int color = ThemeColorHelper.getThemeColor(false, act);
        return androidx.compose.ui.graphics.a_2.b(color);
    }
}
