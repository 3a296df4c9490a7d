/*
 * Supplies the macro widget's list rows. Each onGetViewFactory call builds a fresh
 * MacroWidgetFactory with an empty item list, the application context and the app instance, and
 * returns it to the system as the RemoteViewsFactory.
 */
package com.ralvotia.calory.widget.macro;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import app.billing.FatSecretUtils;

import com.ralvotia.calory.utils.CaloryApplication;

import widget.macro.MacroWidgetFactory;

import java.util.ArrayList;

public final class MacroWidgetService extends RemoteViewsService {
    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        // The application context is used so the factory never holds a reference to the service
        // itself.
        Context applicationContext = getApplicationContext();
        MacroWidgetFactory factory = new MacroWidgetFactory();
        factory.items = new ArrayList<>();
        factory.context = applicationContext;
        CaloryApplication application = CaloryApplication.instance;
        factory.appData = FatSecretUtils.getAppInstance();
        return factory;
    }
}
