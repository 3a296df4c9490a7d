/*
 * Formats a macro card's goal or consumed amount as text, choosing the format by the ordinal of
 * its macro type.
 */
package app.background.task;

import app.billing.AppConstants;
import app.billing.ConfigHolder;
import app.billing.DefaultValues;
import app.calory.util.CaloryUtils;
import kotlin.jvm.internal.Intrinsics;

import com.ralvotia.calory.model.macro.HomeBottomModel;

public abstract class MacroValueFormatter {

    public static final String macroValueText(HomeBottomModel model, boolean goalValue) {
        String text;
        Intrinsics.checkNotNullParameter(model, "it");
        double value = goalValue ? model.getGoalvalue() : model.getConsumeValue();
        // The ordinal follows the enum's declaration order, so reordering macro types changes the
        // branch a value takes; ordinal 15 is multiplied by 1000 first, so 0.25 enters
        // formatDecimal as 250.0.
        int ordinal = model.getMacroType().ordinal();
        if (ordinal == 10) {
            text = ConfigHolder.defaults.formatVolume(value);
        } else if (ordinal != 15) {
            CaloryUtils caloryUtils = AppConstants.formatter;
            text = "" + ((int) CaloryUtils.roundTo(0, value));
        } else {
            CaloryUtils caloryUtils2 = AppConstants.formatter;
            int defaultValue = DefaultValues.defaultValue;
            text = "" + CaloryUtils.formatDecimal(value * 1000);
        }
        return text;
    }

    /** [macroValueText] under the name the macro cards call. */
    public static final String format(HomeBottomModel model, boolean goalValue) {
        return macroValueText(model, goalValue);
    }
}
