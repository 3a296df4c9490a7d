/*
 * Builds a second ordinal-to-label table for FoodDetailType, writing labels 1 to 5 to ordinals 0,
 * 4, 3, 6 and 5 in that order.
 */
package app.nutrition.ui;

import unnamed.FoodDetailType;

// Maps FoodDetailType ordinals to switch case labels.
public abstract class FoodDetailTypeSwitchMapAlt {
    public static final int[] $SwitchMap$unnamed$FoodDetailType;

    static {
        // Ordinals 1 and 2, and any from 7 upward, stay 0 and so match none of the labels.
        int[] mapping = new int[FoodDetailType.values().length];
        try {
            FoodDetailType foodView = FoodDetailType.foodView;
            // Each write is guarded on its own, so one NoSuchFieldError does not skip the rest.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FoodDetailType foodView = FoodDetailType.foodView;
            mapping[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FoodDetailType foodView = FoodDetailType.foodView;
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FoodDetailType foodView = FoodDetailType.foodView;
            mapping[6] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FoodDetailType foodView = FoodDetailType.foodView;
            mapping[5] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$FoodDetailType = mapping;
    }
}
