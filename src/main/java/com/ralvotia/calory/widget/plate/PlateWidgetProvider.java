/*
 * Drives the plate home-screen widget. onUpdate builds each instance's views: a consumed energy
 * total summed from WidgetHelper's loaded entries, its percent of the suggested goal, a food icon
 * and an optional barcode icon whose taps open activities, and a grid fed by PlateWidgetService.
 * Taps on grid items come back to this provider as ACTION_COLLECTION_VIEW broadcasts, and
 * onReceive saves the tapped plate under a meal type picked through MealChecker. The fill action
 * and the standard update action make every instance reload its grid data.
 */
package com.ralvotia.calory.widget.plate;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.RemoteViews;

import app.billing.AppConstants;
import app.billing.FatSecretUtils;
import app.billing.PlanRegistry;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.WelcomeActivity;
import com.ralvotia.calory.activity.food.BarcodeScanActivity;
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity;
import com.ralvotia.calory.model.mealtype.MealType;
import com.ralvotia.calory.model.plate.Plate;
import com.ralvotia.calory.utils.CaloryApplication;

import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;

import app.data.PlateDao;
import app.data.SharedInstances;

import app.food.callbacks.FoodStateHolder;
import app.food.callbacks.MealChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import helper.WidgetHelper;

public final class PlateWidgetProvider extends AppWidgetProvider {
    /**
     * Same string as the platform's widget update action, so onReceive also reloads grid data on
     * ordinary update broadcasts.
     */
    public static final String APPWIDGET_UPDATE = "android.appwidget.action.APPWIDGET_UPDATE";
    /**
     * Resolved once when the class loads; onReceive uses it when saving a plate.
     */
    public static final CaloryApplication appInstance;
    /**
     * Set on the grid's click template; onReceive matches it to tell item taps apart from refresh
     * broadcasts.
     */
    private final String ACTION_COLLECTION_VIEW = "com.ralvotia.calory.widget.plate.COLLECTION_VIEW_ACTION";
    /**
     * Read as the tapped plate's list index; a missing extra yields 0, the first plate.
     */
    private final String EXTRA_ITEM = "com.ralvotia.calory.widget.plate.EXTRA_ITEM";
    /**
     * Public so other code can broadcast it to make every instance reload its grid.
     */
    public final String fillIntentAction = "calory.widget.FILLINTENT";

    static {
        appInstance = FatSecretUtils.getAppInstance();
    }

    public PlateWidgetProvider() {
        HandlerThread workerThread = new HandlerThread("PlateWidgetProvider-worker");
        // Started and then quit at once; nothing is posted to it here.
        workerThread.start();
        // The handler on the worker thread is created but not kept.
        new Handler(workerThread.getLooper());
        workerThread.quitSafely();
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        ArrayList plates = WidgetHelper.loadEntries(appInstance);
        // Computed once before the loop, so every widget instance shows the same total.
        double consumed = WidgetHelper.sumValues(plates, 9);
        int count = appWidgetIds.length;

        for (int index = 0; index < count; ++index) {
            int appWidgetId = appWidgetIds[index];
            CaloryApplication application = FatSecretUtils.getAppInstance();
            RemoteViews views;
            // Android 12 and later get the Material You layout.
            if (CaloryApplication.isAndroid12OrLater()) {
                views = new RemoteViews(context.getPackageName(), R.layout.plate_widget_provider_material_you);
            } else {
                views = new RemoteViews(context.getPackageName(), R.layout.plate_widget_provider);
            }

            CaloryApplication app = FatSecretUtils.getAppInstance();
            int percent = WidgetHelper.percentOf(consumed, AppStore.getSuggestedGoal(app));
            String barcodeIconPath = app.getSettingIconByName(context.getString(R.string.icon_barcode));
            String mealPath = app.getSettingIconByName(context.getString(R.string.icon_resaurant_menu));
            views.setTextViewText(R.id.tvconsumeValue, AppConstants.formatter.formatEnergy(consumed, app, false) + " " + AppStore.getCalorieUnit(app));
            views.setTextViewText(R.id.txt_percentage, percent + "%");
            views.setImageViewBitmap(R.id.img_food, WidgetHelper.buildIconBitmap(context, mealPath, Color.parseColor("#FFFFFF"), 25.0F, 8));
            // 0 and 8 are View.VISIBLE and View.GONE; the barcode icon shows only when purchased
            // and in a supported country.
            if (PlanRegistry.helper.isPurchased(application) && CaloryApplication.isSupportedCountry()) {
                views.setViewVisibility(R.id.img_barcode, 0);
                views.setImageViewBitmap(R.id.img_barcode, WidgetHelper.buildIconBitmap(context, barcodeIconPath, Color.parseColor("#FFFFFF"), 25.0F, 8));
            } else {
                views.setViewVisibility(R.id.img_barcode, 8);
            }

            PendingIntent pendingIntent;
            // Until the tutorial is finished, both icon taps open WelcomeActivity instead.
            if (AppStore.isTutorialFinished(app)) {
                // 67108864 is PendingIntent.FLAG_IMMUTABLE.
                pendingIntent = PendingIntent.getActivity(app, 0, new Intent(app, CommonFoodMenuActivity.class), 67108864);
            } else {
                pendingIntent = PendingIntent.getActivity(app, 0, new Intent(app, WelcomeActivity.class), 67108864);
            }

            views.setOnClickPendingIntent(R.id.img_food, pendingIntent);
            if (AppStore.isTutorialFinished(app)) {
                pendingIntent = PendingIntent.getActivity(app, 0, new Intent(app, BarcodeScanActivity.class), 67108864);
            } else {
                pendingIntent = PendingIntent.getActivity(app, 0, new Intent(app, WelcomeActivity.class), 67108864);
            }

            views.setOnClickPendingIntent(R.id.img_barcode, pendingIntent);
            views.setOnClickPendingIntent(R.id.mainLayout, WidgetHelper.buildOpenAppIntent(app));
            Intent serviceIntent = new Intent(context, PlateWidgetService.class);
            // The intent's own URI form (1 is Intent.URI_INTENT_SCHEME) becomes its data, because
            // intent matching ignores extras but compares data.
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(1)));
            views.setRemoteAdapter(R.id.gridView, serviceIntent);
            Intent clickIntent = new Intent(context, PlateWidgetProvider.class);
            clickIntent.setAction(this.ACTION_COLLECTION_VIEW);
            clickIntent.putExtra("appWidgetId", appWidgetId);
            // Because the URI includes the appWidgetId extra, each instance gets its own distinct
            // PendingIntent instead of sharing one.
            clickIntent.setData(Uri.parse(clickIntent.toUri(1)));
            // 167772160 is FLAG_MUTABLE plus FLAG_UPDATE_CURRENT; mutability lets each grid item's
            // fill-in intent add its extras to this template.
            PendingIntent templateIntent = PendingIntent.getBroadcast(context, 0, clickIntent, 167772160);
            views.setPendingIntentTemplate(R.id.gridView, templateIntent);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Lets the base class dispatch standard widget actions, so an update broadcast runs
        // onUpdate before the grid reload below.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (Objects.equals(action, this.fillIntentAction) || Objects.equals(action, PlateWidgetProvider.APPWIDGET_UPDATE)) {
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            // Covers every instance of this provider, so each grid's factory reloads its data.
            mgr.notifyAppWidgetViewDataChanged(mgr.getAppWidgetIds(new ComponentName(context, PlateWidgetProvider.class)), R.id.gridView);
        } else if (Objects.equals(action, this.ACTION_COLLECTION_VIEW)) {
            Bundle extras = intent.getExtras();
            // Broadcasts without extras are ignored.
            if (extras != null) {
                int clickedPos = intent.getIntExtra(this.EXTRA_ITEM, 0);
                PlateDao plateDao = SharedInstances.settings;
                CaloryApplication app = PlateWidgetProvider.appInstance;
                List allPlates = plateDao.getAllPlates(app, false);
                // The index comes from the fill-in intent and is looked up in a fresh list of all
                // plates.
                Plate plate = (Plate) allPlates.get(clickedPos);
                ArrayList mealTypes = CaloryUtils.loadMealTypes(0, FatSecretUtils.getAppInstance());
                int size = mealTypes.size();
                int selMealTypeIndex = 0;
                int lastIndex = 0;

                // First meal type the check accepts, otherwise the last one.
                while (true) {
                    if (selMealTypeIndex >= size) {
                        selMealTypeIndex = lastIndex;
                        break;
                    }

                    // The Boolean is unboxed for the test.
                    Boolean matches = MealChecker.isCurrentMeal((MealType) mealTypes.get(selMealTypeIndex));
                    if (matches) {
                        break;
                    }

                    lastIndex = mealTypes.size() - 1;
                    ++selMealTypeIndex;
                }

                MealType mealType = (MealType) mealTypes.get(selMealTypeIndex);
                // The current date-time is passed both parsed and as a string, next to the current
                // date string.
                plateDao.savePlateForMeal(plate, app, mealType, CaloryUtils.parseDateTime(CaloryUtils.getCurrentDateTimeString()), CaloryUtils.getCurrentDateString(), CaloryUtils.getCurrentDateTimeString());
            }
        }

    }

    @Override
    public final void onEnabled(Context context) {
    }

    @Override
    public final void onDisabled(Context context) {
    }
}
