/*
 * Receives data events from the Wearable data layer and keeps only changes on one path. For each
 * matching change it reads a DataMap and stores fasting plan settings in AppStore when their keys
 * are present. It then hands the general log list and the fasting log list to two LogSyncTask runs
 * through CoroutineUtils. Settings are written before the tasks start.
 */
package com.ralvotia.calory.service;

import android.net.Uri;

import app.billing.FatSecretUtils;

import app.calory.util.AppStore;

import app.concurrent.CoroutineUtils;

import app.data.LogSyncTask;

import app.sync.HolderDefaults;

import app.wear.DataPathKey;

import com.ralvotia.calory.utils.CaloryApplication;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.WearableListenerService;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DataListenerService extends WearableListenerService {

    public final Lazy<String> dataPath;

    public DataListenerService() {
        // Resolved on first use of getValue and reused for every later event.
        this.dataPath = LazyKt.lazy(DataPathKey.DEFAULT);
    }

    @Override
    public final void onDataChanged(DataEventBuffer dataEventBuffer) {

        final CaloryApplication applicationContext = FatSecretUtils.getAppInstance();

        // Each event is frozen into a copy because the buffer's data is valid only during this
        // callback, while the tasks started below may outlive it.
        ArrayList<DataEvent> events = new ArrayList<>();
        for (DataEvent dataEvent : dataEventBuffer) {
            events.add(dataEvent.freeze());
        }
        for (DataEvent dataEvent : events) {
            final DataItem item = dataEvent.getDataItem();
            Uri uri = item.getUri();
            String path = uri.getPath();
            // Events on other paths, and deletions on this path, are skipped.
            if (Objects.equals(dataPath.getValue(), path)&&dataEvent.getType() == DataEvent.TYPE_CHANGED) {
                DataMap dataMap = DataMapItem.fromDataItem(item).getDataMap();
                // Read without a containsKey check, so it can be null when the key is absent; the
                // null is replaced by an empty list further down.
                ArrayList<DataMap> logData = dataMap.getDataMapArrayList("logData");
                ArrayList<DataMap> fastingLogData = dataMap.containsKey("fastingLogData") ? dataMap.getDataMapArrayList("fastingLogData") : new ArrayList<>();
                if (dataMap.containsKey("fastingPlanId")) {
                    int fastingPlanId = dataMap.getInt("fastingPlanId");
                    // The received integer is converted by planFromIndex before storing, so
                    // AppStore gets the converted plan, not the raw index.
                    AppStore.setFastingPlanId(FatSecretUtils.planFromIndex(fastingPlanId), applicationContext);
                }
                if (dataMap.containsKey("fastingCustomHours")) {
                    double fastingCustomHours = dataMap.getDouble("fastingCustomHours");
                    // Narrowed from double to float, so precision beyond float is lost.
                    AppStore.setCustomPlanDuration((float)fastingCustomHours, applicationContext);
                }
                // Both runs always start, even with empty lists, and differ only in their list and
                // trailing argument, 6 here and 5 for the fasting list.
                CoroutineUtils.execute(this, new LogSyncTask(applicationContext, logData != null ? logData : new ArrayList<>(), 6));
                CoroutineUtils.execute(this, new LogSyncTask(applicationContext, fastingLogData != null ? fastingLogData : new ArrayList<>(), 5));
            }
        }
    }
}
