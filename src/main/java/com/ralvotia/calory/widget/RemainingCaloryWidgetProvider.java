/*
 * Refreshes the remaining-calorie widget. The entries are loaded once and field 9 is summed into a
 * consumed total. Each widget id then gets a layout chosen by Android version. It is filled with
 * consumed energy and unit, the percentage of the suggested goal, a remaining line with a
 * localized prefix, a tap target and a white icon bitmap. This widget has no progress bar and no
 * colour switch.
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

public final class RemainingCaloryWidgetProvider extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        CaloryApplication application = CaloryApplication.instance;
        ArrayList entries = WidgetHelper.loadEntries(FatSecretUtils.getAppInstance());
        AppDispatchers dispatchers = MacroType.dispatchers;
        double consumed = WidgetHelper.sumValues(entries, 9);
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews;
            if (CaloryApplication.isAndroid12OrLater()) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.remaining_calory_widget_view_material);
            } else {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.remaining_calory_widget_view);
            }
            CaloryApplication app = FatSecretUtils.getAppInstance();
            double goal = AppStore.getSuggestedGoal(app);
            // The percentage is shown only as text here.
            int percent = WidgetHelper.percentOf(consumed, goal);
            String iconName = context.getString(R.string.icon_myFood);
            Objects.requireNonNull(iconName);
            String icon = app.getSettingIconByName(iconName);
            CaloryUtils caloryUtils = AppConstants.formatter;
            remoteViews.setTextViewText(R.id.tvconsumeValue, CaloryUtils.formatEnergy(consumed, app, true) + " " + AppStore.getCalorieUnit(app));
            remoteViews.setTextViewText(R.id.txt_percentage, percent + "%");
            // The text is the str_remaining string, a space, and then goal minus consumed: goal
            // 2000 and consumed 1400 give the prefix followed by 600 in formatted form. The value
            // goes negative once the goal is exceeded.
            remoteViews.setTextViewText(R.id.txt_remainingCalory, ContextCompat.getString(app, R.string.str_remaining) + " " + CaloryUtils.formatEnergy(goal - consumed, FatSecretUtils.getAppInstance(), true));
            // Tapping the text area fires the open-app intent built by WidgetHelper.
            remoteViews.setOnClickPendingIntent(R.id.linear_text, WidgetHelper.buildOpenAppIntent(app));
            remoteViews.setImageViewBitmap(R.id.img_calory, WidgetHelper.buildIconBitmap(context, icon, Color.parseColor("#FFFFFF"), 17.0f, 8));
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
