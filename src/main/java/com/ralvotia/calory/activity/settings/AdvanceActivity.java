/*
 * Shows a settings screen whose switch mirrors the stored isAnalyticsDisabled preference and whose
 * privacy text is clickable. onCreate looks up the views, reads the preference from the
 * application's SharedPreferences, sets the switch before attaching its listener, wires the
 * privacy click handler, then tints the heading, back arrow and switch with the theme color.
 * onBack closes the screen.
 */
package com.ralvotia.calory.activity.settings;

import app.theme.ThemeColorHelper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvotia.calory.utils.CaloryApplication;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.callbacks2.ClickDispatcher;

import app.listeners.CheckedChangeDispatchListener;

import kotlin.jvm.internal.Intrinsics;

public final class AdvanceActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public CustomeTextView privacyText;
    public SwitchMaterial analyticsSwitch;
    public CustomeTextView headingText;
    public AppCompatImageView backArrow;
    public CaloryApplication caloryApp;
    public boolean analyticsDisabled;

    /**
     * Accepts the clicked View only to fit a click-handler signature, and rejects null.
     */
    public final void onBack(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adavanced);
        CaloryApplication application = CaloryApplication.instance;
        this.caloryApp = CaloryApplication.getAppInstance();
        this.privacyText = (CustomeTextView) findViewById(R.id.txt_privacy);
        this.analyticsSwitch = (SwitchMaterial) findViewById(R.id.sw_disableAnalytics);
        this.headingText = (CustomeTextView) findViewById(R.id.txtHeading);
        this.backArrow = (AppCompatImageView) findViewById(R.id.ivBackArrow);
        CaloryApplication caloryApplication = this.caloryApp;
        // Both the application instance and its prefs must exist, otherwise onCreate fails here
        // rather than later.
        Intrinsics.checkNotNull(caloryApplication);
        SharedPreferences sharedPreferences = caloryApplication.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        // A missing key reads as false, so the switch starts unchecked; checked means analytics
        // are disabled.
        boolean booleanValue = sharedPreferences.getBoolean("isAnalyticsDisabled", false);

        analyticsDisabled = booleanValue;
        SwitchMaterial switchMaterial = analyticsSwitch;
        Intrinsics.checkNotNull(switchMaterial);
        switchMaterial.setChecked(analyticsDisabled);
        SwitchMaterial switchMaterial2 = analyticsSwitch;
        Intrinsics.checkNotNull(switchMaterial2);
        // The listener is attached after setChecked, so restoring the saved state does not fire
        // it.
        switchMaterial2.setOnCheckedChangeListener(new CheckedChangeDispatchListener(this, 1));
        // The privacy text and the switch are required and null-checked, while the heading and
        // back arrow below are only tinted when found.
        View view = this.privacyText;
        Intrinsics.checkNotNull(view);
        view.setOnClickListener(new ClickDispatcher(this, 5));
        // Tint the header and the switch with the current theme color
        ThemeColorHelper themeColorHelper = ThemeColorHelper.INSTANCE;
        int themeColorDefault = ThemeColorHelper.getThemeColorDefault(themeColorHelper, this, 2);
        TextView textView = this.headingText;
        if (textView != null) {
            textView.setTextColor(themeColorDefault);
        }
        ImageView imageView = this.backArrow;
        if (imageView != null) {
            imageView.setColorFilter(themeColorDefault);
        }
        if (analyticsSwitch != null) {
            themeColorHelper.tintSwitch(this.analyticsSwitch, this);
        }
    }
}
