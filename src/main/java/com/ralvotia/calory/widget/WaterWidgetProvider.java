/*
 * Refreshes the water widget. The entries are loaded once and field 10 is summed into the amount
 * drunk. Each widget id then gets a layout chosen by Android version, a white water icon and an
 * open-app tap target. The amount with its unit, the percentage of a stored target and the
 * progress bar are filled only when FatSecretUtils.isMacroEnabled returns true; otherwise those
 * views keep the layout's defaults.
 */
package com.ralvotia.calory.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import app.billing.ConfigHolder;
import app.billing.FatSecretUtils;

import com.ralvotia.calory.R;
import com.ralvotia.calory.utils.CaloryApplication;

import java.util.ArrayList;
import java.util.Objects;

import helper.WidgetHelper;

import ui.shape.AppDispatchers;

import unnamed.MacroType;

public final class WaterWidgetProvider extends AppWidgetProvider {
    /**
     * Nothing is set up or torn down when the first widget is added or the last one is removed.
     */
    @Override
    public final void onDisabled(Context context) {
    }

    @Override
    public final void onEnabled(Context context) {
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        CaloryApplication application = CaloryApplication.instance;
        ArrayList entries = WidgetHelper.loadEntries(FatSecretUtils.getAppInstance());
        AppDispatchers dispatchers = MacroType.dispatchers;
        double consumed = WidgetHelper.sumValues(entries, 10);
        for (int appWidgetId : appWidgetIds) {
            CaloryApplication instance = CaloryApplication.instance;
            CaloryApplication app = FatSecretUtils.getAppInstance();
            RemoteViews remoteViews;
            if (CaloryApplication.isAndroid12OrLater()) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.water_widget_provider_material);
            } else {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.water_widget_provider);
            }
            String iconName = context.getString(R.string.icon_water);
            Objects.requireNonNull(iconName);
            String icon = app.getSettingIconByName(iconName);
            remoteViews.setImageViewBitmap(R.id.img_water, WidgetHelper.buildIconBitmap(context, icon, Color.parseColor("#FFFFFF"), 17.0f, 8));
            remoteViews.setOnClickPendingIntent(R.id.linear_text, WidgetHelper.buildOpenAppIntent(app));
            FatSecretUtils defaults = ConfigHolder.defaults;
            if (FatSecretUtils.isMacroEnabled(app)) {
                // The target comes from FatSecretUtils.getStoredDouble, not from the calorie goal;
                // the same percent drives both the text and the bar, whose maximum is 100.
                int percent = WidgetHelper.percentOf(consumed, FatSecretUtils.getStoredDouble());
                // The volume is formatted by the shared ConfigHolder.defaults instance and
                // followed by the unit system name.
                remoteViews.setTextViewText(R.id.tvconsumeValue, defaults.formatVolume(consumed) + " " + FatSecretUtils.getUnitSystemName());
                remoteViews.setTextViewText(R.id.txt_percentage, percent + "%");
                remoteViews.setProgressBar(R.id.progressBar1, 100, percent, false);
            }
            // This runs even when the gated block was skipped, so the icon and the tap target are
            // always pushed.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
