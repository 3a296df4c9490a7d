/*
 * Refreshes the calorie widget. The entries are loaded once and field 9 is summed into a consumed
 * total. Then, for each widget id, a RemoteViews is built from a layout chosen by Android version.
 * It is filled with consumed energy, the percentage of the suggested goal, the remaining energy, a
 * progress bar and an icon bitmap, and then pushed through AppWidgetManager.
 */
package com.ralvotia.calory.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import app.billing.AppConstants;
import app.billing.FatSecretUtils;

import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;

import com.ralvotia.calory.R;
import com.ralvotia.calory.utils.CaloryApplication;

import java.util.ArrayList;
import java.util.Objects;

import helper.WidgetHelper;

import ui.shape.AppDispatchers;

import unnamed.MacroType;

public final class CaloryWidgetProvider extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        CaloryApplication application = CaloryApplication.instance;
        ArrayList entries = WidgetHelper.loadEntries(FatSecretUtils.getAppInstance());
        AppDispatchers dispatchers = MacroType.dispatchers;
        // The sum is worked out once, outside the loop, so every widget instance shows the same
        // total.
        double consumed = WidgetHelper.sumValues(entries, 9);
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews;
            // Android 12 and later get the material-you layout; both layouts need each view id
            // that is set below.
            if (CaloryApplication.isAndroid12OrLater()) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.calory_widget_view_material_you);
            } else {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.calory_widget_view);
            }
            CaloryApplication app = FatSecretUtils.getAppInstance();
            double goal = AppStore.getSuggestedGoal(app);
            int percent = WidgetHelper.percentOf(consumed, goal);
            String iconName = context.getString(R.string.icon_myFood);
            Objects.requireNonNull(iconName);
            String icon = app.getSettingIconByName(iconName);
            CaloryUtils caloryUtils = AppConstants.formatter;
            remoteViews.setTextViewText(R.id.tvconsumeValue, CaloryUtils.formatEnergy(consumed, app, true) + " " + AppStore.getCalorieUnit(app));
            remoteViews.setTextViewText(R.id.txt_percentage, percent + "%");
            // Remaining is goal minus consumed, so it goes negative once the goal is passed: goal
            // 2000 and consumed 2300 give -300 before formatting.
            remoteViews.setTextViewText(R.id.txt_remainingCalory, String.valueOf(CaloryUtils.formatEnergy(goal - consumed, FatSecretUtils.getAppInstance(), true)));
            // Before Android 12, the remaining text turns black at 85 percent or more and white
            // below that, so 84 gives white and 85 gives black. Newer layouts keep their own
            // colour.
            if (!CaloryApplication.isAndroid12OrLater()) {
                if (percent >= 85) {
                    remoteViews.setTextColor(R.id.txt_remainingCalory, ContextCompat.getColor(context, R.color.color_black));
                } else {
                    remoteViews.setTextColor(R.id.txt_remainingCalory, ContextCompat.getColor(context, R.color.color_white));
                }
            }
            remoteViews.setOnClickPendingIntent(R.id.linear_text, WidgetHelper.buildOpenAppIntent(app));
            remoteViews.setProgressBar(R.id.progressBar1, 100, percent, false);
            // RemoteViews cannot set a typeface, so the icon glyph is sent as a white bitmap drawn
            // at size 17.
            remoteViews.setImageViewBitmap(R.id.img_calory, WidgetHelper.buildIconBitmap(context, icon, Color.parseColor("#FFFFFF"), 17.0f, 8));
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
