/*
 * Supplies the grid adapter for the plate widget: each onGetViewFactory call returns a new
 * PlateWidgetFactory holding an empty plate list, the application context and the shared app
 * instance.
 */
package com.ralvotia.calory.widget.plate;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import app.billing.FatSecretUtils;

import java.util.ArrayList;

import app.widget.PlateWidgetFactory;

public final class PlateWidgetService extends RemoteViewsService {
    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        Context context = this.getApplicationContext();
        PlateWidgetFactory factory = new PlateWidgetFactory();
        factory.plates = new ArrayList<>();
        factory.context = context;
        factory.app = FatSecretUtils.getAppInstance();
        return factory;
    }
}
