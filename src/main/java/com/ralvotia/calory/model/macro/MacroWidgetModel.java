/*
 * Bundles what one macro widget needs: a name, an icon string, the amount consumed, the goal and a
 * macro type code. The constructor requires all five, and it and both String setters reject a null
 * name or icon. Nothing is derived here, so any progress figure is computed by the caller from
 * consumeValue and goalValue.
 */
package com.ralvotia.calory.model.macro;

import kotlin.jvm.internal.Intrinsics;

public final class MacroWidgetModel {
    public static final int $stable = 8;
    /**
     * Neither amount is range-checked. A goal of 0.0 is stored as given, so a caller computing
     * consumeValue / goalValue must guard against division by zero (for example, 150.0 / 0.0 gives
     * Infinity).
     */
    private double consumeValue;
    private double goalValue;
    private String icon;
    private int macroType;
    private String name;

    /**
     * Fails fast on a null name or icon before any field is stored.
     */
    public MacroWidgetModel(String name, String icon, double consumeValue, double goalValue, int macroType) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.name = name;
        this.icon = icon;
        this.consumeValue = consumeValue;
        this.goalValue = goalValue;
        this.macroType = macroType;
    }

    public final double getConsumeValue() {
        return this.consumeValue;
    }

    public final double getGoalValue() {
        return this.goalValue;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final int getMacroType() {
        return this.macroType;
    }

    public final String getName() {
        return this.name;
    }

    public final void setConsumeValue(double consumeValue) {
        this.consumeValue = consumeValue;
    }

    public final void setGoalValue(double goalValue) {
        this.goalValue = goalValue;
    }

    public final void setIcon(String icon) {
        // Rejects null, so getIcon never returns null.
        Intrinsics.checkNotNullParameter(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setMacroType(int macroType) {
        this.macroType = macroType;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }
}
