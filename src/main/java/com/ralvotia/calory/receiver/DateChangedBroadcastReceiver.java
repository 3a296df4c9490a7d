/*
 * Reacts to system clock broadcasts by reporting a date change to AnalyticsTracker and ignores
 * every other action.
 */
package com.ralvotia.calory.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.billing.AnalyticsTracker;

public final class DateChangedBroadcastReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any action outside these three returns early; TIME_TICK arrives each minute, so the
        // tracker can be called every minute, not only when the date changes.
        if (!"android.intent.action.TIME_SET".equals(action) && !"android.intent.action.TIMEZONE_CHANGED".equals(action) && !"android.intent.action.TIME_TICK".equals(action)) {
            return;
        }
        AnalyticsTracker.trackDateChanged();
    }
}
