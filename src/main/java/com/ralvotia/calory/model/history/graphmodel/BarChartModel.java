/*
 * Mutable holder for one bar of a history chart: a date label string, a goal value, a logged value
 * and a macro type code. After the no-argument constructor, dtString is empty, both values are 0.0
 * and macroType is 9. Callers then set the fields one by one.
 */
package com.ralvotia.calory.model.history.graphmodel;

import ui.shape.AppDispatchers;

import kotlin.jvm.internal.Intrinsics;

import unnamed.MacroType;

public final class BarChartModel {
    public static final int $stable = 8;
    private String dtString = "";
    private double goalValue;
    private double logValue;
    private int macroType;

    public BarChartModel() {
        // Forces initialization of MacroType
        AppDispatchers dispatchers = MacroType.dispatchers;
        // Stays 9 until setMacroType is called.
        this.macroType = 9;
    }

    public final String getDtString() {
        return this.dtString;
    }

    public final double getGoalValue() {
        return this.goalValue;
    }

    public final double getLogValue() {
        return this.logValue;
    }

    public final int getMacroType() {
        return this.macroType;
    }

    public final void setDtString(String dtString) {
        // Only the label is null-checked, because the other fields are primitives.
        Intrinsics.checkNotNullParameter(dtString, "<set-?>");
        this.dtString = dtString;
    }

    public final void setGoalValue(double goalValue) {
        this.goalValue = goalValue;
    }

    public final void setLogValue(double logValue) {
        this.logValue = logValue;
    }

    public final void setMacroType(int macroType) {
        this.macroType = macroType;
    }
}
