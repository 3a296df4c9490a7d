/*
 * Drives a list-based widget. onUpdate binds each widget's ListView to MacroWidgetService for its
 * rows and sets a broadcast template, so taps on rows come back here as the OPENAPP action.
 * onReceive handles three actions. The fill-in action and the system update both mark the ListView
 * data as changed for every instance of this widget, so its adapter refreshes. OPENAPP launches
 * MainActivity once the tutorial is finished, and WelcomeActivity otherwise.
 */
package com.ralvotia.calory.widget.macro;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.RemoteViews;

import app.billing.FatSecretUtils;

import app.calory.util.AppStore;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.MainActivity;
import com.ralvotia.calory.activity.WelcomeActivity;
import com.ralvotia.calory.utils.CaloryApplication;

import java.util.Objects;

public final class MacroWidgetProvider extends AppWidgetProvider {
    /**
     * onReceive matches this action exactly; a broadcast carrying this string triggers a list
     * refresh across all instances.
     */
    public final String fillInIntentAction = "calory.widget.FILLINTENT";

    static {
        CaloryApplication application = CaloryApplication.instance;
        FatSecretUtils.getAppInstance();
    }

    public MacroWidgetProvider() {
        HandlerThread handlerThread = new HandlerThread("PlateWidgetProvider-worker");
        handlerThread.start();
        new Handler(handlerThread.getLooper());
        handlerThread.quitSafely();
    }

    @Override
    public final void onDisabled(Context context) {
    }

    @Override
    public final void onEnabled(Context context) {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class runs first, so standard widget broadcasts such as APPWIDGET_UPDATE still
        // reach onUpdate before the list data is marked as changed.
        super.onReceive(context, intent);
        Objects.requireNonNull(intent);
        String action = intent.getAction();
        if (Objects.equals(action, this.fillInIntentAction) || Objects.equals(action, "android.appwidget.action.APPWIDGET_UPDATE")) {
            AppWidgetManager instance = AppWidgetManager.getInstance(context);
            Objects.requireNonNull(context);
            instance.notifyAppWidgetViewDataChanged(instance.getAppWidgetIds(new ComponentName(context, MacroWidgetProvider.class)), R.id.listView);
        } else if (Objects.equals(action, "calory.widget.OPENAPP")) {
            CaloryApplication application = CaloryApplication.instance;
            if (AppStore.isTutorialFinished(FatSecretUtils.getAppInstance())) {
                Intent intent2 = new Intent(context, MainActivity.class);
                // 805306368 is FLAG_ACTIVITY_NEW_TASK plus FLAG_ACTIVITY_SINGLE_TOP. NEW_TASK is
                // required because a receiver's context has no activity task to start into.
                intent2.setFlags(805306368);
                Objects.requireNonNull(context);
                context.startActivity(intent2);
                return;
            }
            Intent intent3 = new Intent(context, WelcomeActivity.class);
            // 268468224 is FLAG_ACTIVITY_NEW_TASK plus FLAG_ACTIVITY_CLEAR_TASK, so the welcome
            // screen starts on a fresh task.
            intent3.setFlags(268468224);
            Objects.requireNonNull(context);
            context.startActivity(intent3);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            CaloryApplication instance = CaloryApplication.instance;
            FatSecretUtils.getAppInstance();
            RemoteViews remoteViews = CaloryApplication.isAndroid12OrLater() ? new RemoteViews(context.getPackageName(), R.layout.macro_widget_provider_material) : new RemoteViews(context.getPackageName(), R.layout.macro_widget_provider);
            Intent intent = new Intent(context, MacroWidgetService.class);
            intent.putExtra("appWidgetId", appWidgetId);
            // Intents are compared without their extras, so putting the intent's own URI form
            // (URI_INTENT_SCHEME) into its data makes each widget id's service intent distinct.
            intent.setData(Uri.parse(intent.toUri(1)));
            remoteViews.setRemoteAdapter(appWidgetId, R.id.listView, intent);
            Intent intent2 = new Intent(context, MacroWidgetProvider.class);
            intent2.setAction("calory.widget.OPENAPP");
            intent2.putExtra("appWidgetId", appWidgetId);
            // Request code 0 is used with FLAG_IMMUTABLE and FLAG_UPDATE_CURRENT; rows add their
            // own fill-in intents on top of this template.
            remoteViews.setPendingIntentTemplate(R.id.listView, PendingIntent.getBroadcast(context, 0, intent2, 67108864 | 134217728));
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
