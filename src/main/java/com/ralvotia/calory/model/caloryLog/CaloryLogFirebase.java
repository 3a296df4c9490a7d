/*
 * Holds one calorie-log record as a plain mutable bean: text identifiers and labels, serving-size
 * data, a meal category, per-nutrient amounts, per-nutrient goal values, Health Connect link
 * fields and a server-set time. Every method reads or replaces exactly one field, with no
 * validation, conversion or cross-field check, so callers own the consistency between related
 * fields such as the serving quantity and the nutrient amounts. Instances share no state, since
 * there are no static fields. Calls may come in any order; an object read before any setter call
 * shows the declared defaults.
 */
package com.ralvotia.calory.model.caloryLog;

import java.util.Date;

import com.google.firebase.firestore.ServerTimestamp;

/**
 * Declared final, so no subclass can add or override accessors. With no constructor declared, Java
 * supplies a public no-argument one, which leaves each field at its initializer or at the zero,
 * false or null default; that constructor plus getter and setter pairs is the shape bean-style
 * object mappers expect.
 */
public final class CaloryLogFirebase {

    /**
     * Exposed through isArchived() and setArchived(), so under JavaBean naming the property is
     * called archived, not isArchived; a mapper keyed on property names stores and reads it under
     * that shorter name.
     */
    private boolean isArchived;
    /**
     * Same naming pattern as isArchived: isBurnedCalorie() and setBurnedCalorie() expose a
     * property named burnedCalorie, which starts as false.
     */
    private boolean isBurnedCalorie;

    /**
     * caloryType and foodType start at 1 rather than the int default 0, so an object that never
     * had a type set still reports 1. The code gives neither value a meaning, and both setters
     * accept any int.
     */
    private int caloryType = 1;
    /**
     * Starts as the text Android; setClient replaces it with whatever is passed, null included.
     */
    private String client = "Android";
    /**
     * Every String field in this class has an initializer, so a fresh instance returns empty or
     * preset strings rather than null; only a setter call can put a null into one of them.
     */
    private String color_name = "";

    /**
     * dtMonth starts at 0 and dtString at the text "0". The two are stored independently, and
     * nothing here keeps them in agreement when either is changed.
     */
    private int dtMonth;
    private String dtString = "0";
    private String food_name = "";
    private int foodType = 1;
    private String iconName = "";
    private String lastUpdatedDate = "";
    private String ndbno = "";
    private String nix_item_id = "";
    private String note = "";
    private String plate_uniqueId = "";
    private String plateFoodUniqueId = "";
    private String plateName = "";
    private String record_id = "";
    private String record_name = "";
    private String servingSize = "";
    /**
     * The unit starts as g while servingSize_qty below starts at 1.0 and servingSize_eqv at 0.0,
     * so a record built without any setter call reads as 1.0 of unit g with an eqv of 0.0.
     */
    private String servingSize_eunit = "g";
    private String source = "";
    /**
     * Exposed through isSummary() and setSummary(), so the bean property is named summary.
     */
    private boolean isSummary;
    private String timestamp = "";
    private String uniqueId = "";
    /**
     * Firestore's ServerTimestamp marker: when the object is written while this Date is null,
     * Firestore fills in the server's commit time, and on read the stored time is mapped back into
     * this field. Because the field starts null, a fresh instance gets the server time; setting a
     * Date before the write stores the client value instead.
     */
    @ServerTimestamp
    private Date serverTimeStamp;
    /**
     * Both Health Connect strings start empty, and empty is the only not-set marker the shown code
     * provides. Nothing here ties them to isHealthConnectSync.
     */
    private String healthConnectUUID = "";
    private String healthConnectDataOrigin = "";



    /**
     * A bare int that starts at 0 with no range check; which categories are valid is decided by
     * callers.
     */
    private int mealCategory;
    /**
     * Starts at 1.0 rather than 0.0, so a quantity that was never set reads as one unit, not zero.
     */
    private double servingSize_qty = 1.0;
    private double servingSize_eqv;

    /**
     * goalValue stands apart from the per-nutrient goals below. Every goal field starts at 0.0,
     * which cannot be told apart from an explicit goal of zero.
     */
    private double goalValue;

    private double goalValueProteins;
    private double goalValueFat;
    private double goalValueWater;
    private double goalValueNetCarbs;
    private double goalValueFiber;
    private double goalValueCalcium;
    private double goalValueCaffeine;
    private double goalValueVitaminD;
    private double goalValueVitaminC;
    private double goalValueIron;
    private double goalValuePotassium;
    private double goalValueSodium;
    private double goalValueCholesterol;
    private double goalValueSugar;
    private double goalValueCarbs;

    /**
     * Stored as an int, unlike the boolean flags above, so values other than 0 and 1 pass through
     * setHealthConnectSync unchanged.
     */
    private int isHealthConnectSync;

    /**
     * Starts at 0.0, unlike servingSize_qty's 1.0. The two are separate fields, and no method
     * derives one from the other.
     */
    private double usedQuantity;


    /**
     * Each field_ nutrient double starts at 0.0, so a missing value and a true zero look the same
     * to readers. No unit is stored with any of them, and the setters accept negative values, NaN
     * and infinities without complaint.
     */
    private double field_sugar;
    private double field_sodium;

    private double field_cholesterol;
    private double field_caffeine;
    private double field_niacin;
    private double field_vitamin_E;
    private double field_vitaminB12;
    /**
     * Kept apart from field_vitaminD below: they are independent fields, and writing one leaves
     * the other unchanged.
     */
    private double field_vitaminD_D2_plus_D3;
    private double field_vitaminK;
    /**
     * field_vitaminA_IU and field_vitaminA are likewise independent values, with no conversion
     * between them.
     */
    private double field_vitaminA_IU;
    private double field_potassium;
    private double field_calcium;
    private double field_water;
    private double field_fat;
    private double field_protein;
    /**
     * One more independent double; nothing recomputes it from fat, protein or carbs, so changing a
     * macronutrient field leaves the energy value as it was set.
     */
    private double field_energy;
    private double field_magnesium;
    private double field_phosphorus;
    private double field_iron;

    private double field_zinc;

    private double field_riboflavin;

    private double field_thiamin;

    private double field_vitaminA;

    private double field_vitaminB6;
    private double field_folate;

    private double field_vitaminC;

    private double field_vitaminD;
    /**
     * None of the four fatty-acid fields is summed into field_fat in this class; each is read and
     * written on its own.
     */
    private double field_fatty_acids_saturated;

    private double field_fatty_acids_total_trans;
    private double field_fatty_acids_monounsaturated;
    private double field_fatty_acids_polyunsaturated;
    /**
     * field_carbs and field_fibre are independent. goalValueNetCarbs is a goal, and no net-carb
     * amount is derived from these two here.
     */
    private double field_carbs;
    private double field_fibre;

    /**
     * Independent of field_sugar, so an added-sugar value larger than the total sugar is stored
     * without objection.
     */
    private double field_added_sugars;

    /**
     * Each accessor pair below returns or overwrites its field directly. String is immutable, so a
     * returned string reference cannot alter this record.
     */
    public final String getNix_item_id() {
        return this.nix_item_id;
    }

    public final void setNix_item_id(String nix_item_id) {
        this.nix_item_id = nix_item_id;
    }

    public final String getSource() {
        return this.source;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns the stored quantity as is, 1.0 until setServingSize_qty is called; nothing rescales
     * the nutrient fields when it changes.
     */
    public final double getServingSize_qty() {
        return this.servingSize_qty;
    }

    public final void setServingSize_qty(double servingSize_qty) {
        this.servingSize_qty = servingSize_qty;
    }

    public final String getServingSize_eunit() {
        return this.servingSize_eunit;
    }

    public final void setServingSize_eunit(String servingSize_eunit) {
        this.servingSize_eunit = servingSize_eunit;
    }

    public final double getServingSize_eqv() {
        return this.servingSize_eqv;
    }

    public final void setServingSize_eqv(double servingSize_eqv) {
        this.servingSize_eqv = servingSize_eqv;
    }

    /**
     * Returns 1 for a fresh instance, from the field initializer, not 0.
     */
    public final int getCaloryType() {
        return this.caloryType;
    }

    public final void setCaloryType(int caloryType) {
        this.caloryType = caloryType;
    }

    public final String getClient() {
        return this.client;
    }

    public final void setClient(String client) {
        this.client = client;
    }

    public final String getColor_name() {
        return this.color_name;
    }

    public final void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    /**
     * Returns the text "0" on a fresh instance. It is a string, so no numeric parsing or check
     * happens here.
     */
    public final String getDtString() {
        return this.dtString;
    }

    public final void setDtString(String dtString) {
        this.dtString = dtString;
    }

    public final String getFood_name() {
        return this.food_name;
    }

    public final void setFood_name(String food_name) {
        this.food_name = food_name;
    }

    public final int getFoodType() {
        return this.foodType;
    }

    public final void setFoodType(int foodType) {
        this.foodType = foodType;
    }

    public final String getIconName() {
        return this.iconName;
    }

    public final void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public final String getLastUpdatedDate() {
        return this.lastUpdatedDate;
    }

    public final void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public final String getNdbno() {
        return this.ndbno;
    }

    public final void setNdbno(String ndbno) {
        this.ndbno = ndbno;
    }

    public final String getNote() {
        return this.note;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final String getPlate_uniqueId() {
        return this.plate_uniqueId;
    }

    public final void setPlate_uniqueId(String plate_uniqueId) {
        this.plate_uniqueId = plate_uniqueId;
    }

    public final String getPlateFoodUniqueId() {
        return this.plateFoodUniqueId;
    }

    public final void setPlateFoodUniqueId(String plateFoodUniqueId) {
        this.plateFoodUniqueId = plateFoodUniqueId;
    }

    public final String getPlateName() {
        return this.plateName;
    }

    public final void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public final String getRecord_id() {
        return this.record_id;
    }

    public final void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public final String getRecord_name() {
        return this.record_name;
    }

    public final void setRecord_name(String record_name) {
        this.record_name = record_name;
    }

    public final String getServingSize() {
        return this.servingSize;
    }

    public final void setServingSize(String servingSize) {
        this.servingSize = servingSize;
    }

    /**
     * Follows boolean bean naming, so the exposed property is summary, matching the isArchived and
     * isBurnedCalorie pairs.
     */
    public final boolean isSummary() {
        return this.isSummary;
    }

    public final void setSummary(boolean isSummary) {
        this.isSummary = isSummary;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public final boolean isArchived() {
        return this.isArchived;
    }

    public final void setArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    /**
     * Returns the Date object itself, not a copy. java.util.Date is mutable, so a caller that
     * changes the returned object changes this record's value too.
     */
    public final Date getServerTimeStamp() {
        return this.serverTimeStamp;
    }

    /**
     * Stores the passed Date reference as it is. Passing null restores the state in which
     * ServerTimestamp fills the time on the next Firestore write.
     */
    public final void setServerTimeStamp(Date serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }

    public final String getHealthConnectUUID() {
        return this.healthConnectUUID;
    }

    public final void setHealthConnectUUID(String healthConnectUUID) {
        this.healthConnectUUID = healthConnectUUID;
    }

    public final String getHealthConnectDataOrigin() {
        return this.healthConnectDataOrigin;
    }

    public final void setHealthConnectDataOrigin(String healthConnectDataOrigin) {
        this.healthConnectDataOrigin = healthConnectDataOrigin;
    }

    /**
     * Returns 0 until setMealCategory is called, so an unset category cannot be told apart from a
     * category stored as 0.
     */
    public final int getMealCategory() {
        return this.mealCategory;
    }

    public final void setMealCategory(int mealCategory) {
        this.mealCategory = mealCategory;
    }

    public final double getGoalValue() {
        return this.goalValue;
    }

    public final void setGoalValue(double goalValue) {
        this.goalValue = goalValue;
    }

    public final boolean isBurnedCalorie() {
        return this.isBurnedCalorie;
    }

    public final void setBurnedCalorie(boolean isBurnedCalorie) {
        this.isBurnedCalorie = isBurnedCalorie;
    }

    public final double getField_sugar() {
        return this.field_sugar;
    }

    public final void setField_sugar(double field_sugar) {
        this.field_sugar = field_sugar;
    }

    public final double getField_sodium() {
        return this.field_sodium;
    }

    public final void setField_sodium(double field_sodium) {
        this.field_sodium = field_sodium;
    }

    public final double getField_cholesterol() {
        return this.field_cholesterol;
    }

    public final void setField_cholesterol(double field_cholesterol) {
        this.field_cholesterol = field_cholesterol;
    }

    public final double getField_caffeine() {
        return this.field_caffeine;
    }

    public final void setField_caffeine(double field_caffeine) {
        this.field_caffeine = field_caffeine;
    }

    public final double getField_niacin() {
        return this.field_niacin;
    }

    public final void setField_niacin(double field_niacin) {
        this.field_niacin = field_niacin;
    }


    public final double getField_vitamin_E() {
        return this.field_vitamin_E;
    }

    public final void setField_vitamin_E(double field_vitamin_E) {
        this.field_vitamin_E = field_vitamin_E;
    }

    public final double getField_vitaminB12() {
        return this.field_vitaminB12;
    }

    public final void setField_vitaminB12(double field_vitaminB12) {
        this.field_vitaminB12 = field_vitaminB12;
    }

    public final double getField_vitaminD_D2_plus_D3() {
        return this.field_vitaminD_D2_plus_D3;
    }

    public final void setField_vitaminD_D2_plus_D3(double field_vitaminD_D2_plus_D3) {
        this.field_vitaminD_D2_plus_D3 = field_vitaminD_D2_plus_D3;
    }

    public final double getField_vitaminK() {
        return this.field_vitaminK;
    }

    public final void setField_vitaminK(double field_vitaminK) {
        this.field_vitaminK = field_vitaminK;
    }

    public final double getField_vitaminA_IU() {
        return this.field_vitaminA_IU;
    }

    public final void setField_vitaminA_IU(double field_vitaminA_IU) {
        this.field_vitaminA_IU = field_vitaminA_IU;
    }

    public final double getField_potassium() {
        return this.field_potassium;
    }

    public final void setField_potassium(double field_potassium) {
        this.field_potassium = field_potassium;
    }

    public final double getField_calcium() {
        return this.field_calcium;
    }

    public final void setField_calcium(double field_calcium) {
        this.field_calcium = field_calcium;
    }

    public final double getField_water() {
        return this.field_water;
    }

    public final void setField_water(double field_water) {
        this.field_water = field_water;
    }

    public final double getField_fat() {
        return this.field_fat;
    }

    public final void setField_fat(double field_fat) {
        this.field_fat = field_fat;
    }

    public final double getField_protein() {
        return this.field_protein;
    }

    public final void setField_protein(double field_protein) {
        this.field_protein = field_protein;
    }

    public final double getField_energy() {
        return this.field_energy;
    }

    public final void setField_energy(double field_energy) {
        this.field_energy = field_energy;
    }

    public final double getField_magnesium() {
        return this.field_magnesium;
    }

    public final void setField_magnesium(double field_magnesium) {
        this.field_magnesium = field_magnesium;
    }

    public final double getField_phosphorus() {
        return this.field_phosphorus;
    }

    public final void setField_phosphorus(double field_phosphorus) {
        this.field_phosphorus = field_phosphorus;
    }

    public final double getField_iron() {
        return this.field_iron;
    }

    public final void setField_iron(double field_iron) {
        this.field_iron = field_iron;
    }

    public final double getField_fatty_acids_monounsaturated() {
        return this.field_fatty_acids_monounsaturated;
    }

    public final void setField_fatty_acids_monounsaturated(double field_fatty_acids_monounsaturated) {
        this.field_fatty_acids_monounsaturated = field_fatty_acids_monounsaturated;
    }

    public final double getField_fatty_acids_polyunsaturated() {
        return this.field_fatty_acids_polyunsaturated;
    }

    public final void setField_fatty_acids_polyunsaturated(double field_fatty_acids_polyunsaturated) {
        this.field_fatty_acids_polyunsaturated = field_fatty_acids_polyunsaturated;
    }

    public final double getField_carbs() {
        return this.field_carbs;
    }

    public final void setField_carbs(double field_carbs) {
        this.field_carbs = field_carbs;
    }

    public final double getField_fibre() {
        return this.field_fibre;
    }

    public final void setField_fibre(double field_fibre) {
        this.field_fibre = field_fibre;
    }

    public final double getField_vitaminC() {
        return this.field_vitaminC;
    }

    public final void setField_vitaminC(double field_vitaminC) {
        this.field_vitaminC = field_vitaminC;
    }

    public final double getField_vitaminD() {
        return this.field_vitaminD;
    }

    public final void setField_vitaminD(double field_vitaminD) {
        this.field_vitaminD = field_vitaminD;
    }

    public final double getField_fatty_acids_saturated() {
        return this.field_fatty_acids_saturated;
    }

    public final void setField_fatty_acids_saturated(double field_fatty_acids_saturated) {
        this.field_fatty_acids_saturated = field_fatty_acids_saturated;
    }

    /**
     * Named like a boolean getter but returns the stored int unchanged, for example 2 if
     * setHealthConnectSync(2) was the last call.
     */
    public final int isHealthConnectSync() {
        return this.isHealthConnectSync;
    }

    public final void setHealthConnectSync(int isHealthConnectSync) {
        this.isHealthConnectSync = isHealthConnectSync;
    }

    /**
     * Returns 0.0 until set, independent of the serving quantity and of every nutrient amount.
     */
    public final double getUsedQuantity() {
        return this.usedQuantity;
    }

    public final void setUsedQuantity(double usedQuantity) {
        this.usedQuantity = usedQuantity;
    }

    /**
     * Any int is accepted and returned, including values outside 1 to 12 or 0 to 11; no month
     * range is enforced.
     */
    public final int getDtMonth() {
        return this.dtMonth;
    }

    public final void setDtMonth(int dtMonth) {
        this.dtMonth = dtMonth;
    }

    /**
     * goalValueProteins is set and read apart from field_protein; comparing intake with a goal is
     * left to callers.
     */
    public final double getGoalValueProteins() {
        return this.goalValueProteins;
    }

    public final void setGoalValueProteins(double goalValueProteins) {
        this.goalValueProteins = goalValueProteins;
    }

    public final double getGoalValueFat() {
        return this.goalValueFat;
    }

    public final void setGoalValueFat(double goalValueFat) {
        this.goalValueFat = goalValueFat;
    }

    public final double getGoalValueWater() {
        return this.goalValueWater;
    }

    public final void setGoalValueWater(double goalValueWater) {
        this.goalValueWater = goalValueWater;
    }

    public final double getGoalValueNetCarbs() {
        return this.goalValueNetCarbs;
    }

    public final void setGoalValueNetCarbs(double goalValueNetCarbs) {
        this.goalValueNetCarbs = goalValueNetCarbs;
    }

    public final double getGoalValueFiber() {
        return this.goalValueFiber;
    }

    public final void setGoalValueFiber(double goalValueFiber) {
        this.goalValueFiber = goalValueFiber;
    }

    public final double getGoalValueCalcium() {
        return this.goalValueCalcium;
    }

    public final void setGoalValueCalcium(double goalValueCalcium) {
        this.goalValueCalcium = goalValueCalcium;
    }

    public final double getGoalValueCaffeine() {
        return this.goalValueCaffeine;
    }

    public final void setGoalValueCaffeine(double goalValueCaffeine) {
        this.goalValueCaffeine = goalValueCaffeine;
    }

    public final double getGoalValueVitaminD() {
        return this.goalValueVitaminD;
    }

    public final void setGoalValueVitaminD(double goalValueVitaminD) {
        this.goalValueVitaminD = goalValueVitaminD;
    }

    public final double getGoalValueVitaminC() {
        return this.goalValueVitaminC;
    }

    public final void setGoalValueVitaminC(double goalValueVitaminC) {
        this.goalValueVitaminC = goalValueVitaminC;
    }

    public final double getGoalValueIron() {
        return this.goalValueIron;
    }

    public final void setGoalValueIron(double goalValueIron) {
        this.goalValueIron = goalValueIron;
    }

    public final double getGoalValuePotassium() {
        return this.goalValuePotassium;
    }

    public final void setGoalValuePotassium(double goalValuePotassium) {
        this.goalValuePotassium = goalValuePotassium;
    }

    public final double getGoalValueSodium() {
        return this.goalValueSodium;
    }

    public final void setGoalValueSodium(double goalValueSodium) {
        this.goalValueSodium = goalValueSodium;
    }

    public final double getGoalValueCholesterol() {
        return this.goalValueCholesterol;
    }

    public final void setGoalValueCholesterol(double goalValueCholesterol) {
        this.goalValueCholesterol = goalValueCholesterol;
    }

    public final double getGoalValueSugar() {
        return this.goalValueSugar;
    }

    public final void setGoalValueSugar(double goalValueSugar) {
        this.goalValueSugar = goalValueSugar;
    }

    public final double getGoalValueCarbs() {
        return this.goalValueCarbs;
    }

    public final void setGoalValueCarbs(double goalValueCarbs) {
        this.goalValueCarbs = goalValueCarbs;
    }

    /**
     * Reads only field_added_sugars; neither it nor getField_sugar consults the other.
     */
    public final double getField_added_sugars() {
        return this.field_added_sugars;
    }

    public final void setField_added_sugars(double field_added_sugars) {
        this.field_added_sugars = field_added_sugars;
    }

    /**
     * These later nutrient accessors sit after the goal pairs, but placement in the class has no
     * effect on behaviour or on bean property names.
     */
    public final double getField_zinc() {
        return this.field_zinc;
    }

    public final void setField_zinc(double field_zinc) {
        this.field_zinc = field_zinc;
    }

    public final double getField_riboflavin() {
        return this.field_riboflavin;
    }

    public final void setField_riboflavin(double field_riboflavin) {
        this.field_riboflavin = field_riboflavin;
    }

    public final double getField_thiamin() {
        return this.field_thiamin;
    }

    public final void setField_thiamin(double field_thiamin) {
        this.field_thiamin = field_thiamin;
    }

    public final double getField_vitaminA() {
        return this.field_vitaminA;
    }

    public final void setField_vitaminA(double field_vitaminA) {
        this.field_vitaminA = field_vitaminA;
    }

    public final double getField_vitaminB6() {
        return this.field_vitaminB6;
    }

    public final void setField_vitaminB6(double field_vitaminB6) {
        this.field_vitaminB6 = field_vitaminB6;
    }

    public final double getField_folate() {
        return this.field_folate;
    }

    public final void setField_folate(double field_folate) {
        this.field_folate = field_folate;
    }

    /**
     * The last accessor pair. Every field declared above has both a getter and a setter, so none
     * of the stored values is write-only or read-only.
     */
    public final double getField_fatty_acids_total_trans() {
        return this.field_fatty_acids_total_trans;
    }

    public final void setField_fatty_acids_total_trans(double field_fatty_acids_total_trans) {
        this.field_fatty_acids_total_trans = field_fatty_acids_total_trans;
    }
}
