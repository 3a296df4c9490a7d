/*
 * Firestore document shape for one meal slot: unique id, title, category code, start and end time
 * strings, sort order, system, active and archived flags, record name, last-updated string and a
 * server timestamp. The class has the same members as MealType minus the two cloud sync flags, and
 * it is not Serializable. Firestore's mapper uses the public no-argument constructor and the
 * getter and setter pairs. No setter checks for null, so any field may come back null.
 */
package com.ralvotia.calory.model.mealtype;

import java.util.Date;

import com.google.firebase.firestore.ServerTimestamp;

public final class MealTypeFirebase {
    public static final int $stable = 8;
    /**
     * The active, system and archived flags are boxed Booleans that the constructor sets to FALSE,
     * so a new object starts with all three off.
     */
    private Boolean mael_isActive;
    private String meal_endTime;
    private String meal_lastUpdatedDate;
    private Boolean meal_isSystem;
    private Boolean meal_isarchived;
    private String meal_recordName;
    private String meal_startTime;
    /**
     * Title and unique id start empty. The end time, start time, record name and last-updated
     * string start null.
     */
    private String meal_title = "";
    private String meal_uniqueId = "";
    /**
     * Firestore fills this with the server's write time when it is null at write time.
     */
    @ServerTimestamp
    private Date serverTimeStamp;
    /**
     * Category and sort order default to 0 as boxed Integers.
     */
    private Integer meal_category = 0;
    private Integer meal_sortedOrder = 0;

    /**
     * Sets the three flags that have no field initializer. A document without those keys keeps
     * FALSE, because the mapper only sets properties present in the document.
     */
    public MealTypeFirebase() {
        Boolean defaultValue = Boolean.FALSE;
        this.meal_isSystem = defaultValue;
        this.mael_isActive = defaultValue;
        this.meal_isarchived = defaultValue;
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
     * Accepts null, so readers of getMael_isActive must handle null before unboxing.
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

    /**
     * A null sort order is stored as given, so a caller comparing slots by order must handle it.
     */
    public final void setMeal_sortedOrder(Integer meal_sortedOrder) {
        this.meal_sortedOrder = meal_sortedOrder;
    }

    public final void setMeal_startTime(String meal_startTime) {
        this.meal_startTime = meal_startTime;
    }

    public final void setMeal_title(String meal_title) {
        this.meal_title = meal_title;
    }

    /**
     * Has no null or emptiness check, so two slots can share an id unless the caller prevents it.
     */
    public final void setMeal_uniqueId(String meal_uniqueId) {
        this.meal_uniqueId = meal_uniqueId;
    }

    public final void setServerTimeStamp(Date serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }
}
