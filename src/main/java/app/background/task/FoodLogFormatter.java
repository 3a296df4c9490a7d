/*
 * Turns one CaloryLog into the four strings a log row shows: name, serving description, value and
 * unit. describeFood first splits food entries (calory type 1) from all others, which get water
 * text, and then picks a serving text for food by food type. Entries not made in this app get a
 * source suffix on their name. When the logged quantity differs from 1, the leading number or
 * fraction of the serving text is scaled, with isNumeric testing each piece. macroSummary
 * separately formats fat, carb and protein totals into one line, which HistoryBuilder uses for
 * each meal row.
 */
package app.background.task;

import android.text.format.DateFormat;

import app.billing.AppConstants;
import app.billing.ConfigHolder;
import app.billing.DateHelper;
import app.billing.FatSecretUtils;
import app.calory.daily.CaloryLogDisplayModel;
import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;
import app.dialog.DialogTypeResolver;
import app.dispatch.ServingFormatter;
import app.http.method.StringFormatter;
import kotlin.jvm.internal.Intrinsics;
import app.text.regex.StringUtils;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.model.caloryLog.CaloryLog;
import com.ralvotia.calory.utils.CaloryApplication;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.regex.Pattern;

import ui.shape.ShapeSpec;

import ui.shape.AppDispatchers;
import unnamed.PreferenceKeys;

public abstract class FoodLogFormatter {

    /**
     * Returns CaloryLogDisplayModel(foodName, servingSize, value, unit); unit stays empty when
     * getCalorieUnit returns null, and for manual entries without energy manualFoodValue supplies
     * all four.
     */
    public static final CaloryLogDisplayModel describeFood(CaloryLog foodObj, CaloryApplication appData, BaseActivity activity) {
        String value;
        String foodName;
        String unit;
        String servingSize;
        Intrinsics.checkNotNullParameter(foodObj, "foodObj");
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(activity, "activity");
        CaloryUtils caloryUtils = AppConstants.formatter;
        // In every branch, entries not from this app get " • " and the string resource read below
        // appended to their name.
        boolean isFromThisApp = CaloryUtils.isFromThisApp(foodObj);
        String resourceString = CaloryUtils.getResourceString(R.string.health_connect_menuName);
        int caloryType = foodObj.getCaloryType();
        if (caloryType == 1) {
            // The formatted energy is the value for all food types; only the manual path below
            // replaces it.
            value = "" + CaloryUtils.formatEnergy(foodObj.getField_energy(), appData, true);
            foodName = foodObj.getFood_name();
            int foodType = foodObj.getFoodType();
            ShapeSpec defaultShape = AppDispatchers.defaultShape;
            unit = "";
            String calorieUnit;
            // Food types 0, 1 and 6 share the serving-based branch further down; 8, 7 and 2 have
            // their own, and any other type falls to the last one.
            if (foodType != 1 && foodObj.getFoodType() != 0 && foodObj.getFoodType() != 6) {
                if (foodObj.getFoodType() == 8) {
                    // For example, a quantity of 2.0 gives "2.0 Servings ".
                    servingSize = foodObj.getServingSize_qty() + " Servings ";
                    if (!isFromThisApp) {
                        foodName = StringFormatter.concat(foodName, " \u2022 ", resourceString);
                    }
                    calorieUnit = AppStore.getCalorieUnit(appData);
                    if (calorieUnit != null) {
                        unit = calorieUnit;
                    }
                } else if (foodObj.getFoodType() == 7) {
                    // The quantity is cast to int, so 2.7 shows as "(2) " before the serving name.
                    servingSize = "(" + (int) foodObj.getServingSize_qty() + ") " + foodObj.getServingSize() + " ";
                    if (!isFromThisApp) {
                        foodName = StringFormatter.concat(foodName, " \u2022 ", resourceString);
                    }
                    calorieUnit = AppStore.getCalorieUnit(appData);
                    if (calorieUnit != null) {
                        unit = calorieUnit;
                    }
                } else if (foodObj.getFoodType() == 2) {
                    // An energy of zero, a negative energy or NaN fails this test, and
                    // manualFoodValue then supplies all four strings.
                    if (!(foodObj.getField_energy() > 0.0d)) {
                        CaloryLogDisplayModel manualFoodValue = CaloryLog.Companion.manualFoodValue(activity, foodObj, isFromThisApp);
                        foodName = manualFoodValue.foodName;
                        unit = manualFoodValue.unit;
                        servingSize = manualFoodValue.servingSize;
                        value = manualFoodValue.value;
                    } else {
                        servingSize = com.google.android.gms.internal.ads.a_2.g(value, AppStore.getCalorieUnit(appData));
                        String mealName;
                        // A blank name falls back to the manual-entry string; any other name goes
                        // through localizeMealName.
                        if (foodName.length() == 0) {
                            mealName = CaloryUtils.getResourceString(R.string.str_manual_entry);
                        } else {
                            mealName = CaloryUtils.localizeMealName(foodName);
                        }
                        foodName = !isFromThisApp ? StringFormatter.concat(mealName, " \u2022 ", resourceString) : mealName;
                        calorieUnit = AppStore.getCalorieUnit(appData);
                        if (calorieUnit != null) {
                            unit = calorieUnit;
                        }
                    }
                } else {
                    // For example, serving "cup" with equivalent 240.0 and unit "ml" becomes "cup
                    // 240ml", with the equivalent cut to an int.
                    if (Intrinsics.areEqual(foodObj.getServingSize(), "Custom (gram):")) {
                        servingSize = ServingFormatter.INSTANCE.format("Custom ", (int) foodObj.getServingSize_eqv(), foodObj.getServingSize_eunit());
                    } else {
                        servingSize = foodObj.getServingSize() + " " + (int) foodObj.getServingSize_eqv()
                                + foodObj.getServingSize_eunit();
                    }
                    if (!isFromThisApp) {
                        foodName = StringFormatter.concat(foodName, " \u2022 ", resourceString);
                    }
                    calorieUnit = AppStore.getCalorieUnit(appData);
                    if (calorieUnit != null) {
                        unit = calorieUnit;
                    }
                }
            } else {
                // "Value per" entries count in hundreds of the unit: quantity 1 gives "100 g" and
                // quantity 2.5 gives "(2.5) 100 g".
                if (Intrinsics.areEqual(foodObj.getServingSize(), "Value per")) {
                    if (foodObj.getUsedQuantity() == 1.0d) {
                        servingSize = StringFormatter.concat("100 ", foodObj.getServingSize_eunit());
                    } else {
                        servingSize = "(" + foodObj.getUsedQuantity() + ") 100 " + foodObj.getServingSize_eunit();
                    }
                } else {
                    // The stored equivalent is one serving's, as every log path stores it (the
                    // quantity scales the name below). NaN or infinity becomes 0.
                    double perUnit = foodObj.getServingSize_eqv();
                    double amount = !Double.isNaN(perUnit) && !Double.isInfinite(perUnit) ? perUnit : 0.0d;
                    // Non-custom servings read, for example, "cup 240.0 ml", and custom ones
                    // "Custom 100.0 g".
                    servingSize = (Intrinsics.areEqual(foodObj.getServingSize(), "Custom (gram):") ? "Custom" : foodObj.getServingSize()) + " "
                            + amount + " " + foodObj.getServingSize_eunit();
                    // For type 6, unless the serving is custom, only the serving name is kept, so
                    // the scaling below works on that name alone.
                    if (foodObj.getFoodType() == 6 && !Intrinsics.areEqual(foodObj.getServingSize(), "Custom (gram):")) {
                        servingSize = foodObj.getServingSize();
                    }
                    if (foodObj.getUsedQuantity() != 1.0d) {
                        // Scale the leading amount (a number or a fraction) by the used quantity
                        double usedQuantity = foodObj.getUsedQuantity();
                        // Only the text before the first space is examined; for example, "1/2 cup"
                        // yields "1/2".
                        List parts = StringUtils.split(servingSize, new String[]{" "});
                        String firstPart;
                        if (!parts.isEmpty()) {
                            firstPart = (String) parts.get(0);
                        } else {
                            firstPart = "";
                        }
                        double baseAmount;
                        // A fraction's base amount is numerator over denominator, so "1/2" gives
                        // 0.5.
                        if (StringUtils.contains(firstPart, "/", false)) {
                            List fraction = StringUtils.split(firstPart, new String[]{"/"});
                            String numeratorText;
                            double numerator;
                            // A missing, non-numeric or non-positive numerator or denominator
                            // makes the base 0, as with "3/0" or "-1/2", so the quantity is
                            // prefixed rather than scaled.
                            if (!fraction.isEmpty() && isNumeric(numeratorText = (String) fraction.get(0))) {
                                numerator = Double.parseDouble(numeratorText);
                            } else {
                                numerator = 0.0d;
                            }
                            String denominatorText;
                            double denominator;
                            if (fraction.size() > 1 && isNumeric(denominatorText = (String) fraction.get(1))) {
                                denominator = Double.parseDouble(denominatorText);
                            } else {
                                denominator = 0.0d;
                            }
                            if (numerator > 0.0d && denominator > 0.0d) {
                                baseAmount = numerator / denominator;
                            } else {
                                baseAmount = 0.0d;
                            }
                        } else if (isNumeric(firstPart)) {
                            baseAmount = Double.parseDouble(firstPart);
                        } else {
                            baseAmount = 0.0d;
                        }
                        String scaled;
                        if (baseAmount > 0.0d) {
                            // The product is reduced to a fraction. Quantity 3 of "1/2" gives 1.5,
                            // which is unscaled 15 over 10 with gcd 5, so "3/2". Quantity 2 gives
                            // 1.0, which reduces to 1 over 1, so "1".
                            BigDecimal bigDecimal = BigDecimal.valueOf(usedQuantity * baseAmount);
                            BigInteger unscaledValue = bigDecimal.unscaledValue();
                            BigInteger unscaledValue2 = BigDecimal.TEN.pow(bigDecimal.scale()).unscaledValue();
                            BigInteger gcd = unscaledValue.gcd(unscaledValue2);
                            BigInteger divide = unscaledValue.divide(gcd);
                            BigInteger divide2 = unscaledValue2.divide(gcd);
                            int intValue = divide.intValue();
                            int intValue2 = divide2.intValue();
                            // valueOf works from the double's shortest decimal text, so an inexact
                            // product such as 3 times 0.1, 0.30000000000000004, has a 17-digit
                            // numerator past 31 bits and takes the prefix form.
                            if (divide.bitLength() > 31 || divide2.bitLength() > 31) {
                                scaled = null;
                            } else if (intValue2 != 1) {
                                scaled = StringUtils.replaceFirst(servingSize, firstPart, intValue + "/" + intValue2);
                            } else {
                                scaled = StringUtils.replaceFirst(servingSize, firstPart, String.valueOf(intValue));
                            }
                        } else {
                            scaled = null;
                        }
                        // With no positive base amount, or a fraction too large for an int, the
                        // quantity is prefixed instead, e.g. "(2.0) cup".
                        if (scaled == null) {
                            servingSize = "(" + foodObj.getUsedQuantity() + ") " + servingSize;
                        } else {
                            servingSize = scaled;
                        }
                    }
                }
                if (!isFromThisApp) {
                    foodName = StringFormatter.concat(foodName, " \u2022 ", resourceString);
                }
                calorieUnit = AppStore.getCalorieUnit(appData);
                if (calorieUnit != null) {
                    unit = calorieUnit;
                }
            }
        } else {
            // For water entries, the value is the formatted water volume and the unit is the label
            // for the stored unit setting.
            foodName = isFromThisApp ? CaloryUtils.getResourceString(R.string.str_water) : StringFormatter.concat(CaloryUtils.getResourceString(R.string.str_water), " \u2022 ", resourceString);
            value = ConfigHolder.defaults.formatVolume(foodObj.getField_water());
            DialogTypeResolver resolver = PreferenceKeys.resolver;
            int unitType = FatSecretUtils.getStoredInt();
            resolver.getClass();
            unit = DialogTypeResolver.unitLabel(unitType);
            CaloryUtils dateHelper = DateHelper.dateHelper;
            // The serving slot holds the entry's time instead, in 24-hour form when the device
            // uses it.
            servingSize = CaloryUtils.formatTime(foodObj.getTimestamp(), DateFormat.is24HourFormat(activity));
        }
        return new CaloryLogDisplayModel(foodName, servingSize, value, unit);
    }

    /**
     * Accepts an optional minus, digits and an optional dot followed by digits: "12" and "-0.5"
     * pass, while ".5", "1.", "1e3" and the empty string fail. The pattern is compiled on each
     * call.
     */
    public static boolean isNumeric(String toCheck) {
        Intrinsics.checkNotNullParameter(toCheck, "toCheck");
        Pattern compile = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        return compile.matcher(toCheck).matches();
    }

    /**
     * Produces "F: <fat> •  C: <carbs> •  P: <protein>", each number via formatDecimal, with "g"
     * after each when withUnits is true; two spaces follow each bullet.
     */
    public static final String macroSummary(double fat, double carbs, double protein, boolean withUnits) {
        String summary;
        if (withUnits) {
            CaloryUtils caloryUtils = AppConstants.formatter;
            summary = "F: " + CaloryUtils.formatDecimal(fat) + "g \u2022  C: " + CaloryUtils.formatDecimal(carbs) + "g \u2022  P: " + CaloryUtils.formatDecimal(protein) + "g";
        } else {
            CaloryUtils caloryUtils2 = AppConstants.formatter;
            summary = "F: " + CaloryUtils.formatDecimal(fat) + " \u2022  C: " + CaloryUtils.formatDecimal(carbs) + " \u2022  P: " + CaloryUtils.formatDecimal(protein);
        }
        return summary;
    }
}
