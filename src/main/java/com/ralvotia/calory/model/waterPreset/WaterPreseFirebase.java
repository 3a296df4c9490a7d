/*
 * Carries one water preset as a Firestore bean, with a display name, a numeric value, an integer
 * type and an integer position used for ordering. Firestore builds property names from the getter
 * and setter names, so the mapped field names follow the accessors below. serverTimeStamp is
 * filled by the server on a write while it is null.
 */
package com.ralvotia.calory.model.waterPreset;

import java.util.Date;

import com.google.firebase.firestore.ServerTimestamp;

public final class WaterPreseFirebase {
    private String lastUpdatedDate = "";
    private String name = "";
    /**
     * Accessors getRecord_id and setRecord_id map this field under the name record_id, underscore
     * kept; the same holds for record_name.
     */
    private String record_id = "";
    private String record_name = "";
    private int sortedOrder;
    private int type;
    /**
     * No initializer, so unlike the other strings this is null until set.
     */
    private String uniqueId;
    private double value;
    /**
     * Only a null value is replaced by the server's commit time on a write.
     */
    @ServerTimestamp
    private Date serverTimeStamp;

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
