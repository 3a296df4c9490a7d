/*
 * Supplies the rows of a home-screen widget list to Android's remote views service, one row per
 * plate. onDataSetChanged loads the plates into a fresh list, the count and row methods read from
 * that list, and onDestroy empties it. Each row shows the plate's calories with the user's energy
 * unit, beside either the plate name or an icon, and carries its position as a click extra. The
 * context and app fields are public and assigned outside this class: app is used to load plates,
 * and context to build rows and icons.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.billing.AppConstants;
import app.billing.FatSecretUtils;
import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;
import app.data.PlateDao;
import helper.WidgetHelper;

import com.ralvotia.calory.R;
import com.ralvotia.calory.model.plate.Plate;
import com.ralvotia.calory.utils.CaloryApplication;

import java.util.ArrayList;
import java.util.Objects;

import uh.q_2;

public final class PlateWidgetFactory implements RemoteViewsService.RemoteViewsFactory {
    /**
     * Null until onDataSetChanged first runs, so getCount, getViewAt and onDestroy need that call
     * to have happened first.
     */
    public ArrayList<Plate> plates;
    public Context context;
    public CaloryApplication app;

    public PlateWidgetFactory() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        // Each refresh replaces the list with a new one and does not clear the old one in place.
        ArrayList<Plate> plates = new ArrayList<>();
        this.plates = plates;
        plates.addAll(PlateDao.getAllPlates(app, false));
    }

    /**
     * Ids are positions and are reported as stable. After a refresh that reorders plates, the same
     * id can point at a different plate.
     */
    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getCount() {
        return plates.size();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        CaloryApplication application = CaloryApplication.instance;
        CaloryApplication appInstance = FatSecretUtils.getAppInstance();
        // The Material You setting only decides which row layout is inflated; everything after
        // this step is the same for both.
        boolean materialLayout = AppStore.isMaterialYouEnabled(appInstance);
        RemoteViews rView;
        if (materialLayout) {
            q_2.h(context);
            rView = new RemoteViews(context.getPackageName(), R.layout.plate_widet_list_row_material);
        } else {
            q_2.h(context);
            rView = new RemoteViews(context.getPackageName(), R.layout.plate_widet_list_row);
        }
        Object item = plates.get(position);
        q_2.k(item, "get(...)");
        Plate plate = (Plate) item;
        CaloryUtils caloryUtils = AppConstants.caloryUtils;
        // Calories are formatted by CaloryUtils and the unit is read separately, because value and
        // unit go into separate text views.
        String value = CaloryUtils.formatEnergy(plate.getCalorySize(), appInstance, true);
        String unit = AppStore.getCalorieUnit(appInstance);
        // There are three display cases. With display name on, the name shows and the icon is
        // hidden. With it off and an empty icon name, the iconless container shows. With it off
        // and an icon name, the icon is rendered and the name text is set, though the name view
        // stays gone.
        if (plate.isDisplayName()) {
            rView.setViewVisibility(R.id.llMain, View.VISIBLE);
            rView.setViewVisibility(R.id.llMainwithoutIcon, View.GONE);
            rView.setViewVisibility(R.id.tvPlateName, View.VISIBLE);
            rView.setViewVisibility(R.id.ivicon, View.GONE);
            rView.setTextViewText(R.id.tvPlateName, plate.getPlateName());
        } else {
            rView.setViewVisibility(R.id.tvPlateName, View.GONE);
            rView.setViewVisibility(R.id.ivicon, View.VISIBLE);
            // Example: a plate with display name off and icon name "" shows llMainwithoutIcon and
            // hides llMain.
            if (plate.getIconName().length() == 0) {
                rView.setViewVisibility(R.id.llMain, View.GONE);
                rView.setViewVisibility(R.id.llMainwithoutIcon, View.VISIBLE);
            } else {
                rView.setViewVisibility(R.id.llMain, View.VISIBLE);
                rView.setViewVisibility(R.id.llMainwithoutIcon, View.GONE);
                rView.setTextViewText(R.id.tvPlateName, plate.getPlateName());
                String defaultname = plate.getIconName();
                Objects.requireNonNull(defaultname);
                // The stored icon name is mapped through the app's plate icon lookup, then drawn
                // as a white bitmap for the image view.
                defaultname = appInstance.getPlateIconByName(defaultname);
                q_2.h(context);
                rView.setImageViewBitmap(R.id.ivicon, WidgetHelper.buildIconBitmap(context, defaultname, Color.parseColor("#FFFFFF"), 16.0F, 6));
            }
        }

        // Both value/unit pairs are always filled, so whichever container is visible shows current
        // text.
        rView.setTextViewText(R.id.tvWidgetunit, unit);
        rView.setTextViewText(R.id.tvValue, value);
        rView.setTextViewText(R.id.tvValueWithoutIcon, value);
        rView.setTextViewText(R.id.tvunitWithoutIcon, unit);
        // The fill-in intent carries only the row position. RemoteViews merges it into the pending
        // intent template set on the collection view.
        Intent fillInIntent = new Intent();
        Bundle extras = new Bundle();
        extras.putInt("com.ralvotia.calory.widget.plate.EXTRA_ITEM", position);
        fillInIntent.putExtras(extras);
        rView.setOnClickFillInIntent(R.id.frame_mainLayout, fillInIntent);
        return rView;
    }

    @Override
    public void onDestroy() {
        // Empties the list but keeps the list object.
        plates.clear();
    }


}
