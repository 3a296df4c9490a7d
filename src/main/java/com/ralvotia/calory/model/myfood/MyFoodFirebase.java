/*
 * Holds one food entry as a flat, mutable record that Firestore can map to and from a document. It
 * carries text identifiers, serving details, a long run of per-nutrient doubles, two flags and a
 * server-set time. The public no-argument constructor seeds the defaults: empty strings for most
 * text, food type 7, unit "g", and a timestamp string built from the current time. Every other
 * member is a plain getter or setter with no checks or side effects. Callers read and write the
 * record through those pairs, and serverTimeStamp is the one value the server fills.
 */
package com.ralvotia.calory.model.myfood;

import app.billing.AppConstants;
import app.billing.DateHelper;
import app.calory.util.CaloryUtils;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import com.google.firebase.firestore.ServerTimestamp;

/**
 * Final, with only a no-argument constructor, so every instance starts from the same defaults and
 * is then filled through setters. Nothing is synchronized, so an instance shared across threads
 * needs outside locking.
 */
public final class MyFoodFirebase {
    /**
     * Static, so Firestore's bean mapping never treats it as a document property. No other member
     * reads it.
     */
    public static final int $stable = 8;
    /**
     * Firestore's mapper takes property names from the accessors, so this flag and isArchived
     * travel as "addedSugarsMigrated" and "archived", not under their field names. Both start
     * false.
     */
    private boolean isAddedSugarsMigrated;
    private boolean isArchived;

    /**
     * barcode, brand_name, foodIdentifier and food_name get their "" at declaration rather than in
     * the constructor. Either way they are non-null on a fresh object, but only until a setter
     * stores null.
     */
    private String barcode = "";

    private String brand_name = "";

    /**
     * All nutrient doubles start at 0.0, so an unset nutrient cannot be told apart from a stored
     * zero. No unit or range is enforced on any of them.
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

    /**
     * Stays "" until set.
     */
    private String foodIdentifier = "";

    /**
     * Stays 0 until set. Unlike foodType, the constructor does not override it.
     */
    private int foodSourceType;

    /**
     * The declaration leaves this at 0, but the constructor always overwrites it with 7. Any
     * instance whose type was never set therefore reports 7.
     */
    private int foodType;

    private String food_name = "";

    /**
     * iconName, lastUpdatedDate, note, recordName, servingSize, timestamp and uniqueId have no
     * initializer here. They rely on the constructor assigning them before any getter can run.
     */
    private String iconName;

    private String lastUpdatedDate;

    private String note;

    private String recordName;

    /**
     * Firestore fills a null Date carrying this annotation with the server's commit time when the
     * object is written. Because the constructor leaves it null, a new record gets the server
     * time, while a record that was read back keeps its stored value.
     */
    @ServerTimestamp
    private Date serverTimeStamp;

    /**
     * servingSize is free text, while the two doubles and the unit below hold the serving as
     * numbers. Nothing here keeps the text and the numbers in agreement.
     */
    private String servingSize;

    /**
     * Starts at 0.0, beside the default unit "g" set in the constructor.
     */
    private double servingSize_eqv;

    private String servingSize_eunit;

    private double servingSize_qty;

    /**
     * Stays 0 until set. No ordering or uniqueness is checked across records.
     */
    private int sortOrder;

    private String timestamp;

    private String uniqueId;

    /**
     * A double starting at 0.0. Nothing here bumps it when other fields change.
     */
    private double version;

    /**
     * The mapper needs this public no-argument form to build an instance before calling the
     * setters. Defaults assigned here are therefore replaced by any property the document holds,
     * and left as they are for any it lacks.
     */
    public MyFoodFirebase() {
        // Reads the shared singletons; the values themselves are not used here.
        CaloryUtils appConstants = AppConstants.formatter;
        // Hard-coded default type. It is applied before any setter can run, so setFoodType is the
        // only way to change it.
        foodType = 7;
        iconName = "";
        lastUpdatedDate = "";
        note = "";
        recordName = "";
        servingSize = "";
        // The unit defaults to grams and is stored as the literal "g".
        servingSize_eunit = "g";
        CaloryUtils dateHelper = DateHelper.dateHelper;
        // The pattern gives abbreviated weekday and month, two-digit day, 24-hour time, the full
        // zone name and a four-digit year. Locale.US keeps the names in English on any device, and
        // the JVM's default zone decides the clock and zone shown. A new formatter is created per
        // object, so no SimpleDateFormat instance is shared between threads.
        String format =  new SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.US).format(new Date());
        // Set once at construction. A document that holds its own timestamp replaces it through
        // setTimestamp, which makes this the creation time only for records never stored.
        timestamp = format;
        uniqueId = "";
    }

    /**
     * Can return null if setBarcode was given null, despite the "" default.
     */
    public final String getBarcode() {
        return this.barcode;
    }

    public final String getBrand_name() {
        return this.brand_name;
    }

    /**
     * Each nutrient getter returns the stored double unchanged, with no unit conversion or
     * rounding. A value never set reads as 0.0.
     */
    public final double getField_added_sugars() {
        return this.field_added_sugars;
    }

    public final double getField_caffeine() {
        return this.field_caffeine;
    }

    public final double getField_calcium() {
        return this.field_calcium;
    }

    public final double getField_carbs() {
        return this.field_carbs;
    }

    public final double getField_cholesterol() {
        return this.field_cholesterol;
    }

    public final double getField_energy() {
        return this.field_energy;
    }

    public final double getField_fat() {
        return this.field_fat;
    }

    public final double getField_fatty_acids_monounsaturated() {
        return this.field_fatty_acids_monounsaturated;
    }

    public final double getField_fatty_acids_polyunsaturated() {
        return this.field_fatty_acids_polyunsaturated;
    }

    public final double getField_fatty_acids_saturated() {
        return this.field_fatty_acids_saturated;
    }

    public final double getField_fatty_acids_total_trans() {
        return this.field_fatty_acids_total_trans;
    }

    public final double getField_fibre() {
        return this.field_fibre;
    }

    public final double getField_folate() {
        return this.field_folate;
    }

    public final double getField_iron() {
        return this.field_iron;
    }

    public final double getField_magnesium() {
        return this.field_magnesium;
    }

    public final double getField_niacin() {
        return this.field_niacin;
    }

    public final double getField_phosphorus() {
        return this.field_phosphorus;
    }

    public final double getField_potassium() {
        return this.field_potassium;
    }

    public final double getField_protein() {
        return this.field_protein;
    }

    public final double getField_riboflavin() {
        return this.field_riboflavin;
    }

    public final double getField_sodium() {
        return this.field_sodium;
    }

    public final double getField_sugar() {
        return this.field_sugar;
    }

    public final double getField_thiamin() {
        return this.field_thiamin;
    }

    public final double getField_vitaminA() {
        return this.field_vitaminA;
    }

    public final double getField_vitaminA_IU() {
        return this.field_vitaminA_IU;
    }

    public final double getField_vitaminB12() {
        return this.field_vitaminB12;
    }

    public final double getField_vitaminB6() {
        return this.field_vitaminB6;
    }

    public final double getField_vitaminC() {
        return this.field_vitaminC;
    }

    public final double getField_vitaminD() {
        return this.field_vitaminD;
    }

    public final double getField_vitaminD_D2_plus_D3() {
        return this.field_vitaminD_D2_plus_D3;
    }

    public final double getField_vitaminK() {
        return this.field_vitaminK;
    }

    public final double getField_vitamin_E() {
        return this.field_vitamin_E;
    }

    public final double getField_water() {
        return this.field_water;
    }

    public final double getField_zinc() {
        return this.field_zinc;
    }

    /**
     * Returns "" unless a caller has set something else, including null.
     */
    public final String getFoodIdentifier() {
        return this.foodIdentifier;
    }

    public final int getFoodSourceType() {
        return this.foodSourceType;
    }

    /**
     * Returns 7 for any object whose type was never set, because of the constructor default.
     */
    public final int getFoodType() {
        return this.foodType;
    }

    public final String getFood_name() {
        return this.food_name;
    }

    public final String getIconName() {
        return this.iconName;
    }

    public final String getLastUpdatedDate() {
        return this.lastUpdatedDate;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getRecordName() {
        return this.recordName;
    }

    /**
     * Null on a freshly built object until the server has stamped it and the object is read back.
     * Callers should expect null before the first save.
     */
    public final Date getServerTimeStamp() {
        return this.serverTimeStamp;
    }

    public final String getServingSize() {
        return this.servingSize;
    }

    public final double getServingSize_eqv() {
        return this.servingSize_eqv;
    }

    public final String getServingSize_eunit() {
        return this.servingSize_eunit;
    }

    public final double getServingSize_qty() {
        return this.servingSize_qty;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    /**
     * Returns the constructor's formatted string unless replaced. The string is not parsed back
     * into a Date anywhere here.
     */
    public final String getTimestamp() {
        return this.timestamp;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final double getVersion() {
        return this.version;
    }

    /**
     * Named isX, so bean mapping exposes it as "addedSugarsMigrated" and pairs it with
     * setAddedSugarsMigrated below.
     */
    public final boolean isAddedSugarsMigrated() {
        return this.isAddedSugarsMigrated;
    }

    /**
     * Exposed as "archived". Archiving is only this stored flag and removes nothing.
     */
    public final boolean isArchived() {
        return this.isArchived;
    }

    /**
     * Pairs with isAddedSugarsMigrated through the shared name "addedSugarsMigrated". Renaming
     * either half alone would break the mapping.
     */
    public final void setAddedSugarsMigrated(boolean isAddedSugarsMigrated) {
        this.isAddedSugarsMigrated = isAddedSugarsMigrated;
    }

    /**
     * Pairs with isArchived under "archived". The value is stored as given.
     */
    public final void setArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    /**
     * Text setters store the argument as given, null included, so non-null text is guaranteed only
     * for fields no caller has set.
     */
    public final void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public final void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    /**
     * Nutrient setters accept any double, including negative, NaN or infinite values. Nothing here
     * rejects them.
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

    /**
     * No format or uniqueness is checked. Two records may carry the same identifier.
     */
    public final void setFoodIdentifier(String foodIdentifier) {
        this.foodIdentifier = foodIdentifier;
    }

    public final void setFoodSourceType(int foodSourceType) {
        this.foodSourceType = foodSourceType;
    }

    /**
     * Replaces the constructor default 7. No value set is enforced.
     */
    public final void setFoodType(int foodType) {
        this.foodType = foodType;
    }

    public final void setFood_name(String food_name) {
        this.food_name = food_name;
    }

    public final void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public final void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    /**
     * Setting a non-null Date here stops the server from filling the annotated field on the next
     * write, since only a null value is replaced.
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

    public final void setServingSize_qty(double servingSize_qty) {
        this.servingSize_qty = servingSize_qty;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Accepts any string. The constructor's format is not enforced, so stored values may follow a
     * different layout.
     */
    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public final void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Stores the value as given, with no check that it increases over earlier values.
     */
    public final void setVersion(double version) {
        this.version = version;
    }
}
