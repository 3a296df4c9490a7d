/*
 * Mutable holder for the sync state of one record keyed by waterLogUniqueId. It carries three int
 * flags, the Health Connect UUID and data origin, and a last-updated date string. There is no
 * logic beyond storing values. The constructor passes each String argument to q_2.l with its
 * parameter name before any field is set, and each String setter does the same with "<set-?>"
 * before assigning.
 */
package com.ralvotia.calory.model.healthConnect;

import uh.q_2;

public final class HealthConnectUpdateModel {
    public static final int $stable = 8;

    /**
     * The flags are ints, not booleans, and the shown code stores any int given without limiting
     * it to 0 or 1.
     */
    private int isCloudKitSync;
    private int isCloudKitUpdate;
    private int isHealthConnectSync;

    private String healthConnectDataOrigin;

    private String healthConnectUUID;

    /**
     * Stored as given; nothing here parses or checks its date format.
     */
    private String lastUpdatedDate;

    private String waterLogUniqueId;

    /**
     * Parameter order differs from field order: the Health Connect flag comes first and the two
     * CloudKit flags sit side by side. Swapping those two ints still compiles but stores them in
     * the wrong fields.
     */
    public HealthConnectUpdateModel(int isHealthConnectSync, String healthConnectUUID, String healthConnectDataOrigin, int isCloudKitSync, int isCloudKitUpdate, String lastUpdatedDate, String waterLogUniqueId) {
        q_2.l(healthConnectUUID, "healthConnectUUID");
        q_2.l(healthConnectDataOrigin, "healthConnectDataOrigin");
        q_2.l(lastUpdatedDate, "lastUpdatedDate");
        q_2.l(waterLogUniqueId, "waterLogUniqueId");
        this.isHealthConnectSync = isHealthConnectSync;
        this.healthConnectUUID = healthConnectUUID;
        this.healthConnectDataOrigin = healthConnectDataOrigin;
        this.isCloudKitSync = isCloudKitSync;
        this.isCloudKitUpdate = isCloudKitUpdate;
        this.lastUpdatedDate = lastUpdatedDate;
        this.waterLogUniqueId = waterLogUniqueId;
    }

    public final String getHealthConnectDataOrigin() {
        return this.healthConnectDataOrigin;
    }

    public final String getHealthConnectUUID() {
        return this.healthConnectUUID;
    }

    public final String getLastUpdatedDate() {
        return this.lastUpdatedDate;
    }

    public final String getWaterLogUniqueId() {
        return this.waterLogUniqueId;
    }

    /**
     * Getters keep the is prefix and return int, while the matching setters drop it. For example,
     * setCloudKitSync pairs with isCloudKitSync.
     */
    public final int isCloudKitSync() {
        return this.isCloudKitSync;
    }

    public final int isCloudKitUpdate() {
        return this.isCloudKitUpdate;
    }

    public final int isHealthConnectSync() {
        return this.isHealthConnectSync;
    }

    /**
     * The int setters assign directly, while the String setters below first pass their value to
     * q_2.l.
     */
    public final void setCloudKitSync(int isCloudKitSync) {
        this.isCloudKitSync = isCloudKitSync;
    }

    public final void setCloudKitUpdate(int isCloudKitUpdate) {
        this.isCloudKitUpdate = isCloudKitUpdate;
    }

    public final void setHealthConnectDataOrigin(String healthConnectDataOrigin) {
        q_2.l(healthConnectDataOrigin, "<set-?>");
        this.healthConnectDataOrigin = healthConnectDataOrigin;
    }

    public final void setHealthConnectSync(int isHealthConnectSync) {
        this.isHealthConnectSync = isHealthConnectSync;
    }

    public final void setHealthConnectUUID(String healthConnectUUID) {
        q_2.l(healthConnectUUID, "<set-?>");
        this.healthConnectUUID = healthConnectUUID;
    }

    public final void setLastUpdatedDate(String lastUpdatedDate) {
        q_2.l(lastUpdatedDate, "<set-?>");
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public final void setWaterLogUniqueId(String waterLogUniqueId) {
        q_2.l(waterLogUniqueId, "<set-?>");
        this.waterLogUniqueId = waterLogUniqueId;
    }
}
