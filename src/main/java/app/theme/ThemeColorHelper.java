/*
 * Works out the app's theme colour and applies it to drawables, view backgrounds, checked-state
 * colour lists and switches. getThemeColor maps the stored theme id to a fixed colour; for the
 * system theme it instead reads a resource colour through the activity, or the application's
 * colorAccent. The default-mask methods decode bit flags into default arguments and then call it.
 * The background helpers load a drawable, tint it through applyTint$default and set it on the
 * view. Every colour lookup inside these methods passes false for dark mode.
 */
package app.theme;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import kotlin.NoWhenBranchMatchedException;

import app.billing.FatSecretUtils;
import app.calory.util.AppStore;

import app.color.ColorAlphaKt;

import compat.ContextResources;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.model.common.ThemeModel;
import com.ralvotia.calory.utils.CaloryApplication;
import com.google.android.material.switchmaterial.SwitchMaterial;


import kotlin.jvm.internal.Intrinsics;

import unnamed.ThemeColor;

public final class ThemeColorHelper {
    /**
     * Shared instance that the static helpers route through.
     */
    public static final ThemeColorHelper INSTANCE = new ThemeColorHelper();

    public static void applyBackgroundDefault(Activity activity, ViewGroup viewGroup, int drawableRes, int mask) {
        // Bit 16 of mask picks an alphaPercent of 10, otherwise 0; useAlpha is passed as false.
        INSTANCE.applyBackground(activity, viewGroup, false, drawableRes, (mask & 16) != 0 ? 10 : 0);
    }

    public static void applyTint$default(ThemeColorHelper themeColorHelper, Drawable drawable, Activity activity, boolean useAlpha, int alphaPercent, int mask) {
        // Bits of mask select the defaults for mode, useAlpha and alphaPercent
        PorterDuff.Mode mode;
        // Without bit 2, mode stays null and the check below throws, so callers pass mask 2 to get
        // SRC_IN.
        if ((mask & 2) != 0) {
            mode = PorterDuff.Mode.SRC_IN;
        } else {
            mode = null;
        }
        if ((mask & 4) != 0) {
            useAlpha = false;
        }
        if ((mask & 8) != 0) {
            alphaPercent = 10;
        }
        themeColorHelper.getClass();
        Intrinsics.checkNotNullParameter(mode, "mode");
        CaloryApplication caloryApplication = CaloryApplication.instance;
        // The outcome depends only on useAlpha: true gives the theme colour with alphaPercent
        // applied by withAlpha, and false gives the colour unchanged.
        int color = (AppStore.isMaterialUEnabled(FatSecretUtils.getAppInstance()) && ThemeModel.Companion.isDarkModeOn() && useAlpha) ? ColorAlphaKt.withAlpha(getThemeColorDefault(themeColorHelper, activity, 2), alphaPercent) : useAlpha ? ColorAlphaKt.withAlpha(getThemeColorDefault(themeColorHelper, activity, 2), alphaPercent) : getThemeColorDefault(themeColorHelper, activity, 2);
        // From API 29 on, a BlendModeColorFilter with SRC_IN is used and mode is ignored; older
        // versions take the PorterDuff mode.
        if (Build.VERSION.SDK_INT >= 29) {
            drawable.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_IN));
        } else {
            drawable.setColorFilter(color, mode);
        }
    }

    public static void setViewBackground(BaseActivity baseActivity, View view, int drawableRes) {
        ThemeColorHelper themeColorHelper = INSTANCE;
        Intrinsics.checkNotNullParameter(baseActivity, "act");
        Intrinsics.checkNotNullParameter(view, "view");
        // The drawable is loaded from the application context, not the activity. A null drawable
        // is not tinted, and setting it clears the view's background.
        Drawable drawable = ContextResources.getDrawable(FatSecretUtils.getAppInstance(), drawableRes);
        if (drawable != null) {
            applyTint$default(themeColorHelper, drawable, baseActivity, false, 10, 2);
        }
        view.setBackground(drawable);
    }

    public static int getThemeColorDefault(ThemeColorHelper themeColorHelper, Activity activity, int mask) {
        // Bit 1 drops the activity, so a system theme falls back to the application's colorAccent.
        Activity targetActivity = (mask & 1) != 0 ? null : activity;
        themeColorHelper.getClass();
        return getThemeColor(false, targetActivity);
    }

    public static int getThemeColorDefault(Activity activity, int mask) {
        return getThemeColorDefault(INSTANCE, activity, mask);
    }

    public static int getThemeColorDefault(Activity activity) {
        // Mask 2 keeps the activity, since only bit 1 drops it.
        return getThemeColorDefault(INSTANCE, activity, 2);
    }

    /** getThemeColorDefault under the name the settings screen calls (mask 2 keeps the activity). */
    public static int getThemeColor(Activity activity, int mask) {
        return getThemeColorDefault(activity, mask);
    }

    public static int getThemeColor(Activity activity) {
        return getThemeColor(false, activity);
    }

    /**
     * isDarkMode selects which stored theme id is read; the mapping below is the same for both.
     */
    public static int getThemeColor(boolean isDarkMode, Activity activity) {
        CaloryApplication caloryApplication = CaloryApplication.instance;
        CaloryApplication appInstance = FatSecretUtils.getAppInstance();
        // A null or unrecognised id falls back to purple. For example, "green" selects
        // ThemeColor.green, and its hex code is parsed below.
        String themeColorId = AppStore.getThemeColorId(appInstance, isDarkMode);
        ThemeColor themeColor;
        if (themeColorId == null || Intrinsics.areEqual(themeColorId, "purple")) {
            themeColor = ThemeColor.purple;
        } else if (Intrinsics.areEqual(themeColorId, "blue")) {
            themeColor = ThemeColor.blue;
        } else if (Intrinsics.areEqual(themeColorId, "orange")) {
            themeColor = ThemeColor.orange;
        } else if (Intrinsics.areEqual(themeColorId, "red")) {
            themeColor = ThemeColor.red;
        } else if (Intrinsics.areEqual(themeColorId, "green")) {
            themeColor = ThemeColor.green;
        } else if (Intrinsics.areEqual(themeColorId, "system")) {
            themeColor = ThemeColor.system;
        } else {
            themeColor = ThemeColor.purple;
        }
        // Ordinals 0 to 4 parse the theme's color code, 5 uses the system color
        int ordinal = themeColor.ordinal();
        if (ordinal == 0 || ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 4) {
            return Color.parseColor(themeColor.colorHex());
        }
        if (ordinal != 5) {
            // Reached only for an ordinal above 5.
            throw new NoWhenBranchMatchedException();
        }
        if (activity != null) {
            // When an activity is given, the system theme reads system_theme_color through it.
            return ContextResources.getColor(activity, R.color.system_theme_color);
        }
        // Without an activity, colorAccent is read from the application's styled attributes,
        // giving 0 if it is unset; the array is recycled after reading.
        TypedArray obtainStyledAttributes = appInstance.obtainStyledAttributes(new TypedValue().data, new int[]{R.attr.colorAccent});
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        int color = obtainStyledAttributes.getColor(0, 0);
        obtainStyledAttributes.recycle();
        return color;
    }

    public static ColorStateList buildCheckedColorList(Activity activity) {
        // Checked and unchecked states get the same theme colour, so the tint does not change with
        // the state.
        int themeColor = getThemeColorDefault(INSTANCE, activity, 2);
        int[][] states = {new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}};
        return new ColorStateList(states, new int[]{themeColor, themeColor});
    }

    public static void tintSwitch(SwitchMaterial switchMaterial, Activity activity) {
        Intrinsics.checkNotNullParameter(switchMaterial, "<this>");
        CaloryApplication caloryApplication = CaloryApplication.instance;
        CaloryApplication appInstance = FatSecretUtils.getAppInstance();
        int[][] states = {new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}};
        // The thumb uses the theme colour when checked and white otherwise.
        switchMaterial.setThumbTintList(new ColorStateList(states, new int[]{getThemeColorDefault(INSTANCE, activity, 2), ContextResources.getColor(appInstance, R.color.color_white)}));
        // The track uses the theme colour with alpha value 80 when checked and light gray
        // otherwise.
        switchMaterial.setTrackTintList(new ColorStateList(states, new int[]{ColorAlphaKt.withAlpha(getThemeColorDefault(INSTANCE, activity, 2), 80), ContextResources.getColor(appInstance, R.color.color_light_gray)}));
    }

    public final void applyBackground(Activity activity, ViewGroup viewGroup, boolean useAlpha, int drawableRes, int alphaPercent) {
        Intrinsics.checkNotNullParameter(activity, "act");
        Intrinsics.checkNotNullParameter(viewGroup, "view");
        CaloryApplication caloryApplication = CaloryApplication.instance;
        // Follows the same flow as setViewBackground, but useAlpha and alphaPercent come from the
        // caller.
        Drawable drawable = ContextResources.getDrawable(FatSecretUtils.getAppInstance(), drawableRes);
        if (drawable != null) {
            applyTint$default(this, drawable, activity, useAlpha, alphaPercent, 2);
        }
        viewGroup.setBackground(drawable);
    }

    // The same helpers under the names and argument types that other screens call.

    /** getThemeColorDefault for a context (a fragment's); one that is no activity reads the theme as the application does. */
    public static int getThemeColorDefault(ThemeColorHelper themeColorHelper, Context context, int mask) {
        return getThemeColorDefault(themeColorHelper, context instanceof Activity ? (Activity) context : null, mask);
    }

    /** The theme colour with no activity at hand (the home circle's blue points). */
    public static int getThemeColor() {
        return getThemeColor(false, null);
    }

    /** Tints [drawable] with the theme colour (SRC_IN below API 29, no alpha). */
    public static void tintDrawable(Drawable drawable, Activity activity) {
        applyTint$default(INSTANCE, drawable, activity, false, 10, 2);
    }

    public static void applyThemeBackground(Activity activity, ViewGroup viewGroup, boolean useAlpha, int drawableRes, int alphaPercent) {
        // Plain delegate to applyBackground on the shared instance.
        INSTANCE.applyBackground(activity, viewGroup, useAlpha, drawableRes, alphaPercent);
    }

    public static void applyThemedBackground(BaseActivity baseActivity, View view, int drawableRes) {
        // Plain delegate to setViewBackground.
        setViewBackground(baseActivity, view, drawableRes);
    }
}
