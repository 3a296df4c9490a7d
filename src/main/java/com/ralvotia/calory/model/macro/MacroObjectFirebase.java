/*
 * Firestore document shape for one macro setting: name, color, type code, goal value, enabled and
 * archived flags, sort order, record id and name, unique id, a last-updated string and a server
 * timestamp. It is a mutable bean with an implicit no-argument constructor and getter and setter
 * pairs for Firestore's object mapper. Every String field starts empty, not null. All String
 * setters except setUniqueId reject null, so uniqueId is the only String field that can become
 * null after construction.
 */
package com.ralvotia.calory.model.macro;

import java.util.Date;

import com.google.firebase.firestore.ServerTimestamp;

import kotlin.jvm.internal.Intrinsics;

public final class MacroObjectFirebase {
    public static final int $stable = 8;
    private String color = "";
    private boolean isArchived;
    private boolean isEnabled;
    private String lastUpdatedDate = "";
    private String macroName = "";
    private String macroOtherSettings = "";
    /**
     * The meaning of each type code is not defined here, and the value is stored without a range
     * check.
     */
    private int macroType;
    private String record_id = "";
    private String record_name = "";
    /**
     * Firestore fills this field with the server's write time when it is null at write time, and
     * reads it back from stored documents.
     */
    @ServerTimestamp
    private Date serverTimeStamp;
    /**
     * A plain int with no uniqueness check, so two macros can share a sort position.
     */
    private int sortedOrder;
    private String uniqueId = "";
    /**
     * Defaults to 0.0 until set.
     */
    private double goalValue;

    public final String getColor() {
        return this.color;
    }

    public final double getGoalValue() {
        return this.goalValue;
    }

    public final String getLastUpdatedDate() {
        return this.lastUpdatedDate;
    }

    public final String getMacroName() {
        return this.macroName;
    }

    public final String getMacroOtherSettings() {
        return this.macroOtherSettings;
    }

    public final int getMacroType() {
        return this.macroType;
    }

    public final String getRecord_id() {
        return this.record_id;
    }

    public final String getRecord_name() {
        return this.record_name;
    }

    public final Date getServerTimeStamp() {
        return this.serverTimeStamp;
    }

    public final int getSortedOrder() {
        return this.sortedOrder;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final boolean isArchived() {
        return this.isArchived;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public final void setArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    public final void setColor(String color) {
        // Throws on null, naming "<set-?>", so color stays non-null.
        Intrinsics.checkNotNullParameter(color, "<set-?>");
        this.color = color;
    }

    public final void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final void setGoalValue(double goalValue) {
        this.goalValue = goalValue;
    }

    public final void setLastUpdatedDate(String lastUpdatedDate) {
        Intrinsics.checkNotNullParameter(lastUpdatedDate, "<set-?>");
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public final void setMacroName(String macroName) {
        Intrinsics.checkNotNullParameter(macroName, "<set-?>");
        this.macroName = macroName;
    }

    public final void setMacroOtherSettings(String macroOtherSettings) {
        Intrinsics.checkNotNullParameter(macroOtherSettings, "<set-?>");
        this.macroOtherSettings = macroOtherSettings;
    }

    public final void setMacroType(int macroType) {
        this.macroType = macroType;
    }

    public final void setRecord_id(String record_id) {
        Intrinsics.checkNotNullParameter(record_id, "<set-?>");
        this.record_id = record_id;
    }

    public final void setRecord_name(String record_name) {
        Intrinsics.checkNotNullParameter(record_name, "<set-?>");
        this.record_name = record_name;
    }

    public final void setServerTimeStamp(Date serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }

    public final void setSortedOrder(int sortedOrder) {
        this.sortedOrder = sortedOrder;
    }

    public final void setUniqueId(String uniqueId) {
        // Has no null check, unlike the other String setters here.
        this.uniqueId = uniqueId;
    }
}
