/*
 * Shows the fasting screen. onCreate inflates the layout, finds the title, back arrow and compose
 * host, and reads the optional isFastingReminders extra to choose between the reminders title and
 * the plan title. The screen body goes to the compose host as a ComposeLambda wrapping a
 * ScreenContentLambda built with this activity. The result launcher is set up when the activity is
 * constructed, with a SwitchCallback bound to this activity. The theme's primary colour then tints
 * both header views.
 */
package com.ralvotia.calory.jetpack.activity.fasting;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.calory.utils.CaloryApplication;

import app.ui.ScreenContentLambda;

import app.theme.ThemeColorHelper;

import fasting.FastingViewModel3;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;

import composables.ComposeLambda;

import app.callbacks.SwitchCallback;

import androidx.activity.result.ActivityResultLauncher;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

public final class StartFastingActivity extends BaseActivity {

    public boolean isFastingReminders;
    public CaloryApplication appData;
    public ComposeView startFastingComposeView;
    public CustomeTextView txtTitle;
    public AppCompatImageView ivBackArrow;

    public FastingViewModel3 fastingOptions;
    /**
     * Created as a field initializer, so registration happens before the activity is started,
     * which registerForActivityResult requires; registering from a later callback such as onResume
     * would throw.
     */
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (androidx.activity.result.ActivityResultCallback) new SwitchCallback(this, 26));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_fasting);

        appData = CaloryApplication.getInstance();

        startFastingComposeView = findViewById(R.id.startFastingComposeView);
        txtTitle = findViewById(R.id.txtTitle);
        ivBackArrow = findViewById(R.id.ivBackArrow);
        // Without the extra, the flag keeps its default of false and the plan title is shown;
        // getBooleanExtra would also fall back to false, so the hasExtra check changes no outcome.
        if (getIntent().hasExtra("isFastingReminders")) {
            isFastingReminders = getIntent().getBooleanExtra("isFastingReminders", false);
        }
        // appData must already be assigned, because both branches pass it to ContextCompat.getString.
        if (this.isFastingReminders){
            txtTitle.setText(ContextCompat.getString(appData,R.string.str_fasting_reminders));
        }else{
            txtTitle.setText(ContextCompat.getString(appData,R.string.str_fasting_plan));
        }

        startFastingComposeView.setContent(new ComposeLambda(new ScreenContentLambda(this, 23), true, 317959360));

        // The colour is resolved once and applied to both header views, which must already be
        // found, so this has to stay after the findViewById calls.
        final int primaryColor = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, this, 2);
        ivBackArrow.setColorFilter(primaryColor);
        txtTitle.setTextColor(primaryColor);
    }

       /**
        * Closes the screen. The haptic call is skipped when view is null, so this can also be
        * called directly with null.
        */
       public void onBack(final View view) {
           if(view!=null){
               hapicPerform(view);
           }
        finish();
    }

    /** The fasting state that this screen shows ([fastingOptions]), as the result callback reloads it. */
    public final FastingViewModel3 getFastingStateHolder() {
        return fastingOptions;
    }
}
