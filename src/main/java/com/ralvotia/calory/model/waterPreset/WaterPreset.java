/*
 * Holds a water preset with the same fields and defaults as WaterPreseFirebase, plus two flags for
 * CloudKit sync state. A new instance starts with isCloudKitSync false and isCloudKitUpdate true.
 * If written through Firestore's mapping, the flags appear under the property names cloudKitSync
 * and cloudKitUpdate, taken from their is-getters and setters, and serverTimeStamp is filled by
 * the server when null.
 */
package com.ralvotia.calory.model.waterPreset;

import java.util.Date;

import com.google.firebase.firestore.ServerTimestamp;

public final class WaterPreset {
    /**
     * Starts false, so a fresh preset does not report itself as synced.
     */
    private boolean isCloudKitSync;
    /**
     * Starts true, unlike every other flag in these models, so a fresh preset reports itself as
     * needing an update.
     */
    private boolean isCloudKitUpdate = true;
    private String lastUpdatedDate = "";
    private String name = "";
    private String record_id = "";
    private String record_name = "";
    private int sortedOrder;
    private int type;
    /**
     * Null until set, while the other strings start as empty text.
     */
    private String uniqueId;
    private double value;
    @ServerTimestamp
    private Date serverTimeStamp;

    public final boolean isCloudKitSync() {
        return isCloudKitSync;
    }

    public final void setCloudKitSync(boolean isCloudKitSync) {
        this.isCloudKitSync = isCloudKitSync;
    }

    public final boolean isCloudKitUpdate() {
        return isCloudKitUpdate;
    }

    public final void setCloudKitUpdate(boolean isCloudKitUpdate) {
        this.isCloudKitUpdate = isCloudKitUpdate;
    }

    public final String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public final void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getRecord_id() {
        return record_id;
    }

    public final void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public final String getRecord_name() {
        return record_name;
    }

    public final void setRecord_name(String record_name) {
        this.record_name = record_name;
    }

    public final int getSortedOrder() {
        return sortedOrder;
    }

    public final void setSortedOrder(int sortedOrder) {
        this.sortedOrder = sortedOrder;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final String getUniqueId() {
        return uniqueId;
    }

    public final void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public final double getValue() {
        return value;
    }

    public final void setValue(double value) {
        this.value = value;
    }

    public final Date getServerTimeStamp() {
        return serverTimeStamp;
    }

    public final void setServerTimeStamp(Date serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }
}
