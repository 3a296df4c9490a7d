/*
 * Builds a lookup table, sized to the number of FoodDetailType constants, that turns an enum
 * ordinal into a small switch label from 1 to 8.
 */
package app.nutrition.ui;

import unnamed.FoodDetailType;

// Maps FoodDetailType ordinals to switch case labels.
public abstract class FoodDetailTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$FoodDetailType;

    static {
        // Slots that are never assigned keep the int default 0, which matches none of the labels.
        int[] mapping = new int[FoodDetailType.values().length];
        try {
            // Each assignment sits in its own try, so a NoSuchFieldError skips only that one entry
            // and leaves its slot at 0.
            FoodDetailType foodView = FoodDetailType.foodView;
            // For example, ordinal 2 reads back label 1 and ordinal 0 reads back label 2.
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FoodDetailType foodView = FoodDetailType.foodView;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FoodDetailType foodView = FoodDetailType.foodView;
            mapping[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FoodDetailType foodView = FoodDetailType.foodView;
            mapping[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FoodDetailType foodView = FoodDetailType.foodView;
            // Writes reach index 7, so the table needs at least eight constants to hold every
            // entry.
            mapping[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            FoodDetailType foodView = FoodDetailType.foodView;
            mapping[7] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            FoodDetailType foodView = FoodDetailType.foodView;
            mapping[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            FoodDetailType foodView = FoodDetailType.foodView;
            mapping[3] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$FoodDetailType = mapping;
    }
}
