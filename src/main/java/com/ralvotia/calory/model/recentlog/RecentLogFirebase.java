/*
 * Holds one recent food-log entry as a plain data object that Firestore's class mapper reads and
 * writes. The public no-argument constructor fills in defaults, and each matching getter and
 * setter pair exposes one stored value as a document property. When a snapshot is read, properties
 * present in the document overwrite the constructor defaults, while missing ones keep them. On
 * write the getters supply every value, and a null server-timestamp field is left for Firestore to
 * fill with the server's time. No method depends on another, so calls may come in any order.
 */
package com.ralvotia.calory.model.recentlog;

import java.util.Date;

import com.google.firebase.firestore.ServerTimestamp;

/**
 * The class and all its accessors are final, so the property set the mapper sees is exactly what
 * is declared here and cannot be widened or overridden by a subclass.
 */
public final class RecentLogFirebase {
    public static final int $stable = 8;
    /**
     * caloryType and foodType start at 1, not 0, because the constructor sets them, so a document
     * that omits either one reads back as 1.
     */
    private int caloryType;
    private String client;
    private String color_name;
    private int dtMonth;
    private String dtString;
    /**
     * None of these nutrient doubles is touched by the constructor, so each starts at 0.0, and a
     * document that omits a nutrient reads back as 0.0 for it.
     */
    private double field_added_sugars;
    private double field_caffeine;
    private double field_calcium;
    private double field_carbs;
    private double field_cholesterol;
    private double field_energy;
    private double field_fat;
    private double field_fatty_acids_monounsaturated;
    private double field_fatty_acids_polyunsaturated;
    private double field_fatty_acids_saturated;
    private double field_fatty_acids_total_trans;
    private double field_fibre;
    private double field_folate;
    private double field_iron;
    private double field_magnesium;
    private double field_niacin;
    private double field_phosphorus;
    private double field_potassium;
    private double field_protein;
    private double field_riboflavin;
    private double field_sodium;
    private double field_sugar;
    private double field_thiamin;
    private double field_vitaminA;
    private double field_vitaminA_IU;
    private double field_vitaminB12;
    private double field_vitaminB6;
    private double field_vitaminC;
    private double field_vitaminD;
    private double field_vitaminD_D2_plus_D3;
    private double field_vitaminK;
    private double field_vitamin_E;
    private double field_water;
    private double field_zinc;
    private String food_name;
    private int foodType;
    private double goalValue;
    private String iconName;
    /**
     * These three flags start false. Because their getters use the is-prefix, bean naming gives
     * them property names without the "is" (for example, archived), not the field names.
     */
    private boolean isAddedSugarsMigrated;
    private boolean isArchived;
    private boolean isSummary;
    private String lastUpdatedDate;
    /**
     * mealCategory, dtMonth, goalValue, the two usage counters and usedQuantity have no
     * constructor default, so they start at 0 or 0.0.
     */
    private int mealCategory;
    private String ndbno;
    private String note;
    private String plateFoodUniqueId;
    private String plateName;
    private String plate_uniqueId;
    private String record_id;
    private String record_name;
    /**
     * Firestore replaces this field with the server's time on write only while it is null, which
     * is how every freshly constructed instance leaves it.
     */
    @ServerTimestamp
    private Date serverTimeStamp;
    private String servingSize;
    private double servingSize_eqv;
    private String servingSize_eunit;
    /**
     * The constructor sets this quantity to 1.0, while servingSize_eqv beside it stays at 0.0.
     */
    private double servingSize_qty;
    private String source;
    private String timestamp;
    private String uniqueId;
    private int usageCount;
    private int useageCount;
    private double usedQuantity;

    /**
     * This constructor must stay public and take no arguments, because the mapper creates
     * instances with it before calling the setters. Every string except dtString and
     * servingSize_eunit starts as "", so a new instance returns "" rather than null from those
     * getters. serverTimeStamp is left null so the annotation takes effect.
     */
    public RecentLogFirebase() {
        this.caloryType = 1;
        this.client = "Android";
        this.foodType = 1;
        // dtString defaults to the text "0", not "", so code comparing it against "" will not
        // treat a fresh instance as empty.
        this.dtString = "0";
        // Together with servingSize_qty, a new entry describes a quantity of 1.0 with unit "g"
        // until these are set.
        this.servingSize_eunit = "g";
        this.servingSize_qty = 1.0d;
        this.lastUpdatedDate = "";
        this.ndbno = "";
        this.source = "";
        this.iconName = "";
        this.color_name = "";
        this.plateName = "";
        this.record_id = "";
        this.servingSize = "";
        this.food_name = "";
        this.timestamp = "";
        this.record_name = "";
        this.plate_uniqueId = "";
        this.note = "";
        this.uniqueId = "";
        this.plateFoodUniqueId = "";
    }

    /**
     * Firestore derives each property name from the getter. getColor_name is stored as color_name,
     * and getCaloryType as caloryType. Renaming a getter therefore changes the document key, and
     * values already stored under the old key stop being read into this object.
     */
    public final int getCaloryType() {
        return caloryType;
    }

    public final String getClient() {
        return client;
    }

    public final String getColor_name() {
        return color_name;
    }

    public final int getDtMonth() {
        return dtMonth;
    }

    public final String getDtString() {
        return dtString;
    }

    /**
     * Each nutrient getter returns the raw stored double with no scaling or rounding. The value is
     * whatever the last setter call or document read put there, and 0.0 if neither happened.
     */
    public final double getField_added_sugars() {
        return field_added_sugars;
    }

    public final double getField_caffeine() {
        return field_caffeine;
    }

    public final double getField_calcium() {
        return field_calcium;
    }

    public final double getField_carbs() {
        return field_carbs;
    }

    public final double getField_cholesterol() {
        return field_cholesterol;
    }

    public final double getField_energy() {
        return field_energy;
    }

    public final double getField_fat() {
        return field_fat;
    }

    public final double getField_fatty_acids_monounsaturated() {
        return field_fatty_acids_monounsaturated;
    }

    public final double getField_fatty_acids_polyunsaturated() {
        return field_fatty_acids_polyunsaturated;
    }

    public final double getField_fatty_acids_saturated() {
        return field_fatty_acids_saturated;
    }

    public final double getField_fatty_acids_total_trans() {
        return field_fatty_acids_total_trans;
    }

    public final double getField_fibre() {
        return field_fibre;
    }

    public final double getField_folate() {
        return field_folate;
    }

    public final double getField_iron() {
        return field_iron;
    }

    public final double getField_magnesium() {
        return field_magnesium;
    }

    public final double getField_niacin() {
        return field_niacin;
    }

    public final double getField_phosphorus() {
        return field_phosphorus;
    }

    public final double getField_potassium() {
        return field_potassium;
    }

    public final double getField_protein() {
        return field_protein;
    }

    public final double getField_riboflavin() {
        return field_riboflavin;
    }

    public final double getField_sodium() {
        return field_sodium;
    }

    public final double getField_sugar() {
        return field_sugar;
    }

    public final double getField_thiamin() {
        return field_thiamin;
    }

    public final double getField_vitaminA() {
        return field_vitaminA;
    }

    public final double getField_vitaminA_IU() {
        return field_vitaminA_IU;
    }

    public final double getField_vitaminB12() {
        return field_vitaminB12;
    }

    public final double getField_vitaminB6() {
        return field_vitaminB6;
    }

    public final double getField_vitaminC() {
        return field_vitaminC;
    }

    public final double getField_vitaminD() {
        return field_vitaminD;
    }

    public final double getField_vitaminD_D2_plus_D3() {
        return field_vitaminD_D2_plus_D3;
    }

    public final double getField_vitaminK() {
        return field_vitaminK;
    }

    public final double getField_vitamin_E() {
        return field_vitamin_E;
    }

    public final double getField_water() {
        return field_water;
    }

    public final double getField_zinc() {
        return field_zinc;
    }

    public final int getFoodType() {
        return foodType;
    }

    /**
     * May return null if a caller or a document supplied null, even though the constructor starts
     * it at "".
     */
    public final String getFood_name() {
        return food_name;
    }

    public final double getGoalValue() {
        return goalValue;
    }

    public final String getIconName() {
        return iconName;
    }

    public final String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public final int getMealCategory() {
        return mealCategory;
    }

    public final String getNdbno() {
        return ndbno;
    }

    public final String getNote() {
        return note;
    }

    public final String getPlateFoodUniqueId() {
        return plateFoodUniqueId;
    }

    public final String getPlateName() {
        return plateName;
    }

    public final String getPlate_uniqueId() {
        return plate_uniqueId;
    }

    public final String getRecord_id() {
        return record_id;
    }

    public final String getRecord_name() {
        return record_name;
    }

    /**
     * Returns null on a freshly built instance. After a document written with the server's time is
     * read back, it holds the time Firestore assigned.
     */
    public final Date getServerTimeStamp() {
        return serverTimeStamp;
    }

    public final String getServingSize() {
        return servingSize;
    }

    public final double getServingSize_eqv() {
        return servingSize_eqv;
    }

    public final String getServingSize_eunit() {
        return servingSize_eunit;
    }

    public final double getServingSize_qty() {
        return servingSize_qty;
    }

    public final String getSource() {
        return source;
    }

    public final String getTimestamp() {
        return timestamp;
    }

    public final String getUniqueId() {
        return uniqueId;
    }

    /**
     * usageCount and useageCount are two separate properties, each with its own getter and setter.
     * A value set through one accessor is not visible through the other.
     */
    public final int getUsageCount() {
        return usageCount;
    }

    public final int getUseageCount() {
        return useageCount;
    }

    public final double getUsedQuantity() {
        return usedQuantity;
    }

    /**
     * The is-prefixed getters pair with setters named without the prefix (setAddedSugarsMigrated,
     * setArchived, setSummary), so the mapper treats each pair as one property.
     */
    public final boolean isAddedSugarsMigrated() {
        return isAddedSugarsMigrated;
    }

    public final boolean isArchived() {
        return isArchived;
    }

    public final boolean isSummary() {
        return isSummary;
    }

    /**
     * The mapper calls these setters while reading a document, one per property present. None of
     * them validates its input, so negative, NaN or null values are stored exactly as given.
     */
    public final void setAddedSugarsMigrated(boolean isAddedSugarsMigrated) {
        this.isAddedSugarsMigrated = isAddedSugarsMigrated;
    }

    public final void setArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    public final void setCaloryType(int caloryType) {
        this.caloryType = caloryType;
    }

    public final void setClient(String client) {
        this.client = client;
    }

    public final void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    public final void setDtMonth(int dtMonth) {
        this.dtMonth = dtMonth;
    }

    public final void setDtString(String dtString) {
        this.dtString = dtString;
    }

    /**
     * Nutrient setters overwrite a single value and leave the others unchanged. Updating a food's
     * figures therefore means calling every setter that should change; omitted ones keep their
     * previous or default values.
     */
    public final void setField_added_sugars(double field_added_sugars) {
        this.field_added_sugars = field_added_sugars;
    }

    public final void setField_caffeine(double field_caffeine) {
        this.field_caffeine = field_caffeine;
    }

    public final void setField_calcium(double field_calcium) {
        this.field_calcium = field_calcium;
    }

    public final void setField_carbs(double field_carbs) {
        this.field_carbs = field_carbs;
    }

    public final void setField_cholesterol(double field_cholesterol) {
        this.field_cholesterol = field_cholesterol;
    }

    public final void setField_energy(double field_energy) {
        this.field_energy = field_energy;
    }

    public final void setField_fat(double field_fat) {
        this.field_fat = field_fat;
    }

    public final void setField_fatty_acids_monounsaturated(double field_fatty_acids_monounsaturated) {
        this.field_fatty_acids_monounsaturated = field_fatty_acids_monounsaturated;
    }

    public final void setField_fatty_acids_polyunsaturated(double field_fatty_acids_polyunsaturated) {
        this.field_fatty_acids_polyunsaturated = field_fatty_acids_polyunsaturated;
    }

    public final void setField_fatty_acids_saturated(double field_fatty_acids_saturated) {
        this.field_fatty_acids_saturated = field_fatty_acids_saturated;
    }

    public final void setField_fatty_acids_total_trans(double field_fatty_acids_total_trans) {
        this.field_fatty_acids_total_trans = field_fatty_acids_total_trans;
    }

    public final void setField_fibre(double field_fibre) {
        this.field_fibre = field_fibre;
    }

    public final void setField_folate(double field_folate) {
        this.field_folate = field_folate;
    }

    public final void setField_iron(double field_iron) {
        this.field_iron = field_iron;
    }

    public final void setField_magnesium(double field_magnesium) {
        this.field_magnesium = field_magnesium;
    }

    public final void setField_niacin(double field_niacin) {
        this.field_niacin = field_niacin;
    }

    public final void setField_phosphorus(double field_phosphorus) {
        this.field_phosphorus = field_phosphorus;
    }

    public final void setField_potassium(double field_potassium) {
        this.field_potassium = field_potassium;
    }

    public final void setField_protein(double field_protein) {
        this.field_protein = field_protein;
    }

    public final void setField_riboflavin(double field_riboflavin) {
        this.field_riboflavin = field_riboflavin;
    }

    public final void setField_sodium(double field_sodium) {
        this.field_sodium = field_sodium;
    }

    public final void setField_sugar(double field_sugar) {
        this.field_sugar = field_sugar;
    }

    public final void setField_thiamin(double field_thiamin) {
        this.field_thiamin = field_thiamin;
    }

    public final void setField_vitaminA(double field_vitaminA) {
        this.field_vitaminA = field_vitaminA;
    }

    public final void setField_vitaminA_IU(double field_vitaminA_IU) {
        this.field_vitaminA_IU = field_vitaminA_IU;
    }

    public final void setField_vitaminB12(double field_vitaminB12) {
        this.field_vitaminB12 = field_vitaminB12;
    }

    public final void setField_vitaminB6(double field_vitaminB6) {
        this.field_vitaminB6 = field_vitaminB6;
    }

    public final void setField_vitaminC(double field_vitaminC) {
        this.field_vitaminC = field_vitaminC;
    }

    public final void setField_vitaminD(double field_vitaminD) {
        this.field_vitaminD = field_vitaminD;
    }

    public final void setField_vitaminD_D2_plus_D3(double field_vitaminD_D2_plus_D3) {
        this.field_vitaminD_D2_plus_D3 = field_vitaminD_D2_plus_D3;
    }

    public final void setField_vitaminK(double field_vitaminK) {
        this.field_vitaminK = field_vitaminK;
    }

    public final void setField_vitamin_E(double field_vitamin_E) {
        this.field_vitamin_E = field_vitamin_E;
    }

    public final void setField_water(double field_water) {
        this.field_water = field_water;
    }

    public final void setField_zinc(double field_zinc) {
        this.field_zinc = field_zinc;
    }

    public final void setFoodType(int foodType) {
        this.foodType = foodType;
    }

    /**
     * Passing null here replaces the constructor's "" default. From then on getFood_name returns
     * null, and a write stores null under food_name.
     */
    public final void setFood_name(String food_name) {
        this.food_name = food_name;
    }

    public final void setGoalValue(double goalValue) {
        this.goalValue = goalValue;
    }

    public final void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public final void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public final void setMealCategory(int mealCategory) {
        this.mealCategory = mealCategory;
    }

    public final void setNdbno(String ndbno) {
        this.ndbno = ndbno;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setPlateFoodUniqueId(String plateFoodUniqueId) {
        this.plateFoodUniqueId = plateFoodUniqueId;
    }

    public final void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public final void setPlate_uniqueId(String plate_uniqueId) {
        this.plate_uniqueId = plate_uniqueId;
    }

    /**
     * record_id starts as "" and has no generated default, so a new instance carries an empty id
     * until this is called or a document supplies one.
     */
    public final void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public final void setRecord_name(String record_name) {
        this.record_name = record_name;
    }

    /**
     * Setting a non-null Date makes Firestore store that Date instead of the server's time.
     * Setting null brings back the server-filled behaviour for the next write.
     */
    public final void setServerTimeStamp(Date serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }

    public final void setServingSize(String servingSize) {
        this.servingSize = servingSize;
    }

    public final void setServingSize_eqv(double servingSize_eqv) {
        this.servingSize_eqv = servingSize_eqv;
    }

    public final void setServingSize_eunit(String servingSize_eunit) {
        this.servingSize_eunit = servingSize_eunit;
    }

    /**
     * Overwrites the constructor's 1.0 default. A value of 0.0 is accepted as it is, with no check
     * against servingSize_eqv or servingSize_eunit.
     */
    public final void setServingSize_qty(double servingSize_qty) {
        this.servingSize_qty = servingSize_qty;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    /**
     * Named without the is-prefix so it matches isSummary. If it were renamed to setIsSummary, the
     * mapper would no longer pair it with that getter.
     */
    public final void setSummary(boolean isSummary) {
        this.isSummary = isSummary;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Like the other string setters, this accepts null and replaces the "" default, so getUniqueId
     * can return null afterwards.
     */
    public final void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Only usageCount changes here. useageCount keeps its own value, and both are written to the
     * document as separate keys.
     */
    public final void setUsageCount(int usageCount) {
        this.usageCount = usageCount;
    }

    public final void setUseageCount(int useageCount) {
        this.useageCount = useageCount;
    }

    /**
     * usedQuantity has no constructor default and no range check, so it stays 0.0 until it is set,
     * and any double passed here is stored unchanged.
     */
    public final void setUsedQuantity(double usedQuantity) {
        this.usedQuantity = usedQuantity;
    }
}
