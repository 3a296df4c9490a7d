/*
 * Holds one row of a day's history: a meal title, meal category code, active flag, calory type
 * code and meal unique id, plus two display strings for the total and the macro breakdown. The
 * five-argument constructor leaves totalValue and macroInfo empty for the caller to fill through
 * setters, while the seven-argument one sets them at once. Both constructors and every String
 * setter reject null, so the four String fields are never null. Instances are mutable and change
 * in place.
 */
package com.ralvotia.calory.model.history;

import kotlin.jvm.internal.Intrinsics;

import unnamed.CaloryType;

public final class HistoryDayRow {
    public static final int $stable = 8;
    /**
     * Stored as a plain int code, not as a CaloryType value, so no range check applies.
     */
    private int caloryType;
    private boolean isActive;
    private int mealCategory;
    private String title;
    private String totalValue;
    private String macroInfo;
    private String mealUniqueId;

    public HistoryDayRow(String title, int mealCategory, boolean isActive, int caloryType, String mealUniqueId) {
        // Each check throws before any field is assigned, naming the failing parameter.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(mealUniqueId, "mealUniqueId");
        // These early values for title and isActive are overwritten a few lines below, so only the
        // arguments decide the result.
        this.title = "";
        this.isActive = true;
        // Forces initialization of the CaloryType enum
        CaloryType[] caloryTypes = CaloryType.values();
        // With this constructor totalValue and macroInfo start as empty strings, not null.
        this.totalValue = "";
        this.macroInfo = "";
        this.title = title;
        this.mealCategory = mealCategory;
        this.isActive = isActive;
        this.caloryType = caloryType;
        this.mealUniqueId = mealUniqueId;
    }

    /**
     * Does the same as the five-argument constructor but also requires non-null totalValue and
     * macroInfo and stores them directly.
     */
    public HistoryDayRow(String title, int mealCategory, boolean isActive, int caloryType, String mealUniqueId, String totalValue, String macroInfo) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(mealUniqueId, "mealUniqueId");
        Intrinsics.checkNotNullParameter(totalValue, "totalValue");
        Intrinsics.checkNotNullParameter(macroInfo, "macroInfo");
        this.title = "";
        this.isActive = true;
        // Forces initialization of the CaloryType enum
        CaloryType[] caloryTypes = CaloryType.values();
        this.title = title;
        this.mealCategory = mealCategory;
        this.isActive = isActive;
        this.caloryType = caloryType;
        this.mealUniqueId = mealUniqueId;
        this.totalValue = totalValue;
        this.macroInfo = macroInfo;
    }

    public final int getCaloryType() {
        return this.caloryType;
    }

    public final String getMacroInfo() {
        return this.macroInfo;
    }

    public final int getMealCategory() {
        return this.mealCategory;
    }

    public final String getMealUniqueId() {
        return this.mealUniqueId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTotalValue() {
        return this.totalValue;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public final void setCaloryType(int caloryType) {
        this.caloryType = caloryType;
    }

    public final void setMacroInfo(String macroInfo) {
        // "<set-?>" is the parameter name the thrown exception reports. The same check guards each
        // String setter below.
        Intrinsics.checkNotNullParameter(macroInfo, "<set-?>");
        this.macroInfo = macroInfo;
    }

    public final void setMealCategory(int mealCategory) {
        this.mealCategory = mealCategory;
    }

    public final void setMealUniqueId(String mealUniqueId) {
        Intrinsics.checkNotNullParameter(mealUniqueId, "<set-?>");
        this.mealUniqueId = mealUniqueId;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setTotalValue(String totalValue) {
        Intrinsics.checkNotNullParameter(totalValue, "<set-?>");
        this.totalValue = totalValue;
    }
}
