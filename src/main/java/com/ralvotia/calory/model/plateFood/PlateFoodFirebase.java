/*
 * Holds one food entry's nutrient amounts, serving details, identifiers and flags as a mutable
 * bean shaped for Cloud Firestore object mapping. Each private field has a public getter and
 * setter, and the mapper derives each stored key from those accessor names, so the document layout
 * follows the method names rather than the field declarations. No method computes or checks
 * anything; values go in and out unchanged, and any validation or arithmetic belongs to the
 * callers. Defaults set at declaration survive reads of documents that lack the matching key,
 * because the mapper only assigns keys that are present.
 */
package com.ralvotia.calory.model.plateFood;

import java.util.Date;

import com.google.firebase.firestore.ServerTimestamp;

/**
 * Final, with only the implicit no-argument constructor, which the Firestore mapper needs to
 * create an instance before calling the setters; adding a constructor with parameters and no empty
 * one would make reads into this class fail.
 */
public final class PlateFoodFirebase {
    public static final int $stable = 8;
    /**
     * Nutrient and size values start at 0.0, so an entry built in code or read from a document
     * missing a key reports zero rather than an absent value; whole numbers stored in Firestore
     * are converted to double when read into these fields.
     */
    private double calory_size;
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
     * Both flags start false. Their getters use the is prefix, which the mapper strips, so they
     * are stored under the keys addedSugarsMigrated and archived rather than under the field
     * names.
     */
    private boolean isAddedSugarsMigrated;
    private boolean isArchived;

    /**
     * When an object with this left null is written, Firestore stores the server's commit time
     * instead; a non-null Date is stored as given. The written object is not updated itself, and a
     * snapshot read while the write is still pending gives null by default.
     */
    @ServerTimestamp
    private Date serverTimeStamp;
    private double servingSize_eqv;
    /**
     * Type codes start at 1, not 0; this class neither checks nor names the allowed values.
     */
    private int caloryType = 1;
    /**
     * Text fields start as empty strings, so a fresh object, or one read from a document without
     * these keys, returns an empty string rather than null; the setters still accept null.
     */
    private String food_name = "";
    private String ndbno = "";
    private String servingSize = "";
    /**
     * Unit defaults to g and quantity to 1.0, so a new entry with no serving details still has a
     * unit string and a non-zero quantity.
     */
    private String servingSize_eunit = "g";
    private double servingSize_qty = 1.0d;
    private String uniqueId = "";
    private String plate_uniqueId = "";
    /**
     * Starts at 1.0, unlike the nutrient values, which start at 0.0; nothing in this class
     * multiplies it into them.
     */
    private double usedQuantity = 1.0d;
    /**
     * Same default and lack of checks as caloryType; the two codes are stored under separate keys
     * and never compared here.
     */
    private int foodType = 1;
    private String iconName = "";
    /**
     * Free text set only through its setter; unlike serverTimeStamp, Firestore never fills it.
     */
    private String lastUpdatedDate = "";
    private String record_id = "";

    /**
     * Getters return stored values with no conversion; the mapper writes one key per public
     * getter, named by the text after get with its first letter lower-cased, so getField_carbs
     * writes field_carbs and renaming a getter changes the stored key.
     */
    public final int getCaloryType() {
        return this.caloryType;
    }

    /**
     * calory_size and field_energy are stored independently; nothing here keeps one in step with
     * the other.
     */
    public final double getCalory_size() {
        return this.calory_size;
    }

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

    /**
     * field_vitaminA and field_vitaminA_IU are separate keys, and no conversion between them
     * happens in this class.
     */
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

    /**
     * Kept apart from field_vitaminD; setting one leaves the other unchanged.
     */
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

    public final String getNdbno() {
        return this.ndbno;
    }

    public final String getPlate_uniqueId() {
        return this.plate_uniqueId;
    }

    public final String getRecord_id() {
        return this.record_id;
    }

    /**
     * Returns the stored Date object itself, so changing it through the returned reference changes
     * this entry too.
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

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final double getUsedQuantity() {
        return this.usedQuantity;
    }

    /**
     * Boolean getter with the is prefix, read by the mapper as the key addedSugarsMigrated.
     */
    public final boolean isAddedSugarsMigrated() {
        return this.isAddedSugarsMigrated;
    }

    /**
     * Read by the mapper as the key archived; a document holding isArchived instead would not
     * reach this field.
     */
    public final boolean isArchived() {
        return this.isArchived;
    }

    /**
     * Pairs with isAddedSugarsMigrated under the key addedSugarsMigrated; renaming only one side
     * would leave the value written but not read back, or the reverse.
     */
    public final void setAddedSugarsMigrated(boolean isAddedSugarsMigrated) {
        this.isAddedSugarsMigrated = isAddedSugarsMigrated;
    }

    /**
     * Pairs with isArchived under the key archived, with the same renaming rule as the other flag.
     */
    public final void setArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    /**
     * Stores any int, including 0 or negatives, with no range check.
     */
    public final void setCaloryType(int caloryType) {
        this.caloryType = caloryType;
    }

    public final void setCalory_size(double calory_size) {
        this.calory_size = calory_size;
    }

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

    public final void setFood_name(String food_name) {
        this.food_name = food_name;
    }

    public final void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public final void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public final void setNdbno(String ndbno) {
        this.ndbno = ndbno;
    }

    /**
     * Stores the value as given; nothing in this class checks it against any other entry's
     * uniqueId.
     */
    public final void setPlate_uniqueId(String plate_uniqueId) {
        this.plate_uniqueId = plate_uniqueId;
    }

    public final void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    /**
     * Setting a non-null Date before a write stops Firestore from supplying the server time for
     * that write.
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

    /**
     * Accepts any string, including null or empty; no list of units is enforced.
     */
    public final void setServingSize_eunit(String servingSize_eunit) {
        this.servingSize_eunit = servingSize_eunit;
    }

    /**
     * Accepts zero or negative quantities without checks.
     */
    public final void setServingSize_qty(double servingSize_qty) {
        this.servingSize_qty = servingSize_qty;
    }

    public final void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Stores the value as given, zero or negative included; no other field is recalculated from
     * it.
     */
    public final void setUsedQuantity(double usedQuantity) {
        this.usedQuantity = usedQuantity;
    }
}
