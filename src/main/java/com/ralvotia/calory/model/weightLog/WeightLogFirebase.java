/*
 * Carries one weight entry as a Firestore bean: the weight value, a date as text with a separate
 * month number, text timestamps, an archived flag and Health Connect linkage. Text fields start
 * empty, so only serverTimeStamp begins null. Firestore maps each accessor pair to a property, and
 * serverTimeStamp is set by the server on a write while it is null.
 */
package com.ralvotia.calory.model.weightLog;

import java.util.Date;

import com.google.firebase.firestore.ServerTimestamp;

public final class WeightLogFirebase {
    private String dtString = "";
    /**
     * Defaults to 0 until set; it is stored apart from dtString, so keeping the two consistent is
     * up to the caller.
     */
    private int dtMonth;
    private String lastUpdateDate = "";
    private double weight;
    /**
     * A text timestamp kept apart from serverTimeStamp; setting one never changes the other.
     */
    private String timestamp = "";
    private String uniqueId = "";
    private boolean isArchived;
    /**
     * Declared int, not boolean, so it can hold any integer while the name reads like a flag.
     */
    private int isHealthConnectSync;
    private String healthConnectUUID = "";
    private String healthConnectDataOrigin = "";
    @ServerTimestamp
    private Date serverTimeStamp;

    public final String getDtString() {
        return dtString;
    }

    public final void setDtString(String dtString) {
        this.dtString = dtString;
    }

    public final int getDtMonth() {
        return dtMonth;
    }

    public final void setDtMonth(int dtMonth) {
        this.dtMonth = dtMonth;
    }

    public final String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public final void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public final double getWeight() {
        return weight;
    }

    public final void setWeight(double weight) {
        this.weight = weight;
    }

    public final String getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public final String getUniqueId() {
        return uniqueId;
    }

    public final void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public final boolean isArchived() {
        return isArchived;
    }

    public final void setArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    public final Date getServerTimeStamp() {
        return serverTimeStamp;
    }

    public final void setServerTimeStamp(Date serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }

    /**
     * Returns int despite the is prefix; code that reads it as a flag must compare the value
     * itself, for example against 0.
     */
    public final int isHealthConnectSync() {
        return isHealthConnectSync;
    }

    public final void setHealthConnectSync(int isHealthConnectSync) {
        this.isHealthConnectSync = isHealthConnectSync;
    }

    public final String getHealthConnectUUID() {
        return healthConnectUUID;
    }

    public final void setHealthConnectUUID(String healthConnectUUID) {
        this.healthConnectUUID = healthConnectUUID;
    }

    public final String getHealthConnectDataOrigin() {
        return healthConnectDataOrigin;
    }

    public final void setHealthConnectDataOrigin(String healthConnectDataOrigin) {
        this.healthConnectDataOrigin = healthConnectDataOrigin;
    }
}
