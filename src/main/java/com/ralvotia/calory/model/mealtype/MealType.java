/*
 * Serializable record for one meal slot: unique id, title, category code, start and end time
 * strings, sort order, system, active and archived flags, record name, last-updated string, a
 * server timestamp and two cloud sync flags. The class has the same members as MealTypeFirebase
 * plus isCloudKitSync and isCloudKitUpdate. Being Serializable, a whole slot can be passed around
 * as one value. Every field is a boxed or reference type, and no setter checks for null, so any
 * getter may return null. Fresh instances have an empty id and title, category and sort order 0,
 * and all five Boolean flags FALSE. The times, record name, last-updated string and timestamp
 * start null.
 */
package com.ralvotia.calory.model.mealtype;

import java.io.Serializable;
import java.util.Date;

import com.google.firebase.firestore.ServerTimestamp;

public final class MealType implements Serializable {
    public static final int $stable = 8;
    /**
     * Both cloud sync flags are set to FALSE in the constructor rather than here, with the same
     * result.
     */
    private Boolean isCloudKitSync;
    private Boolean isCloudKitUpdate;
    private String meal_endTime;
    private String meal_lastUpdatedDate;
    private String meal_recordName;
    private String meal_startTime;
    /**
     * This annotation is Firestore's marker for a field to be filled with the server write time.
     * Date is Serializable, so it does not break Java serialization of the record.
     */
    @ServerTimestamp
    private Date serverTimeStamp;
    private String meal_uniqueId = "";
    private String meal_title = "";
    private Integer meal_category = 0;
    private Boolean meal_isSystem = Boolean.FALSE;
    /**
     * The getter and setter use the same spelling as MealTypeFirebase, so code that reads or
     * writes both classes refers to one member name.
     */
    private Boolean mael_isActive = Boolean.FALSE;
    private Boolean meal_isarchived = Boolean.FALSE;
    /**
     * This is a boxed Integer, so sorting by it must handle null if a caller stored null.
     */
    private Integer meal_sortedOrder = 0;

    public MealType() {
        Boolean defaultValue = Boolean.FALSE;
        this.isCloudKitSync = defaultValue;
        this.isCloudKitUpdate = defaultValue;
    }

    public final Boolean getMael_isActive() {
        return this.mael_isActive;
    }

    public final Integer getMeal_category() {
        return this.meal_category;
    }

    public final String getMeal_endTime() {
        return this.meal_endTime;
    }

    public final Boolean getMeal_isSystem() {
        return this.meal_isSystem;
    }

    public final Boolean getMeal_isarchived() {
        return this.meal_isarchived;
    }

    public final String getMeal_lastUpdatedDate() {
        return this.meal_lastUpdatedDate;
    }

    public final String getMeal_recordName() {
        return this.meal_recordName;
    }

    public final Integer getMeal_sortedOrder() {
        return this.meal_sortedOrder;
    }

    public final String getMeal_startTime() {
        return this.meal_startTime;
    }

    public final String getMeal_title() {
        return this.meal_title;
    }

    public final String getMeal_uniqueId() {
        return this.meal_uniqueId;
    }

    public final Date getServerTimeStamp() {
        return this.serverTimeStamp;
    }

    /**
     * Returns a Boolean that a caller may have set to null. Using it directly in a condition
     * unboxes it and throws in that case.
     */
    public final Boolean isCloudKitSync() {
        return this.isCloudKitSync;
    }

    public final Boolean isCloudKitUpdate() {
        return this.isCloudKitUpdate;
    }

    public final void setCloudKitSync(Boolean isCloudKitSync) {
        this.isCloudKitSync = isCloudKitSync;
    }

    public final void setCloudKitUpdate(Boolean isCloudKitUpdate) {
        this.isCloudKitUpdate = isCloudKitUpdate;
    }

    /**
     * Accepts null, so a later check of getMael_isActive must handle null as well as FALSE.
     */
    public final void setMael_isActive(Boolean mael_isActive) {
        this.mael_isActive = mael_isActive;
    }

    public final void setMeal_category(Integer meal_category) {
        this.meal_category = meal_category;
    }

    public final void setMeal_endTime(String meal_endTime) {
        this.meal_endTime = meal_endTime;
    }

    public final void setMeal_isSystem(Boolean meal_isSystem) {
        this.meal_isSystem = meal_isSystem;
    }

    public final void setMeal_isarchived(Boolean meal_isarchived) {
        this.meal_isarchived = meal_isarchived;
    }

    public final void setMeal_lastUpdatedDate(String meal_lastUpdatedDate) {
        this.meal_lastUpdatedDate = meal_lastUpdatedDate;
    }

    public final void setMeal_recordName(String meal_recordName) {
        this.meal_recordName = meal_recordName;
    }

    public final void setMeal_sortedOrder(Integer meal_sortedOrder) {
        this.meal_sortedOrder = meal_sortedOrder;
    }

    public final void setMeal_startTime(String meal_startTime) {
        this.meal_startTime = meal_startTime;
    }

    public final void setMeal_title(String meal_title) {
        this.meal_title = meal_title;
    }

    public final void setMeal_uniqueId(String meal_uniqueId) {
        this.meal_uniqueId = meal_uniqueId;
    }

    public final void setServerTimeStamp(Date serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }
}
