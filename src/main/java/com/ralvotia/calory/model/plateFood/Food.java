/*
 * Holds one food entry as a mutable Firestore data object. A public no-argument constructor fills
 * in starting values, and after that each private property is read and written only through its
 * getter and setter. The nutrient amounts are plain doubles kept exactly as given, with no unit
 * conversion, rounding or link to the serving and quantity fields, so any scaling happens outside
 * this class. Identifier and text properties start as empty strings, the quantities and version at
 * 1.0, and the serving unit at g, so a new instance is usable before any setter runs. The server
 * timestamp is the only reference property left null.
 */
package com.ralvotia.calory.model.plateFood;

import java.util.Date;

import com.google.firebase.firestore.ServerTimestamp;

import ui.shape.ShapeSpec;

import ui.shape.AppDispatchers;
import unnamed.CaloryType;

public final class Food {
    public static final int $stable = 8;
    /**
     * Fields that are assigned neither in the constructor nor at declaration keep Java defaults.
     * Every field_ nutrient, calory_size and servingSize_eqv start at 0.0, sortOrder at 0, and
     * isAddedSugarsMigrated, isArchived and isCloudKitSync at false.
     */
    private String barcodeId;
    private String brand_name;
    /**
     * caloryType and foodType are plain ints that the constructor sets to 1. No range check exists
     * here, so any int that comes from a setter or a document is stored unchanged.
     */
    private int caloryType;
    private double calory_size;
    /**
     * Each field_ value is stored exactly as passed, so a 0.0 can mean a real zero or a value
     * never set. The class keeps no marker to tell the two apart.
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
    private String foodIdentifier;
    private int foodType;
    private String iconName;
    private boolean isAddedSugarsMigrated;
    private boolean isArchived;
    private boolean isCloudKitSync;
    /**
     * Starts true while isCloudKitSync starts false, so a new entry reports the update flag set
     * and the sync flag clear until a setter changes them.
     */
    private boolean isCloudKitUpdate;
    private String lastUpdatedDate;
    /**
     * The constructor sets this to 1.0, and inside this class only its setter changes it. Nothing
     * here increments it when other properties are edited.
     */
    private double myFoodVersion;
    private String ndbno;
    private String nix_item_id;
    private String note;
    /**
     * Starts empty. The class holds no plate object, only this string, and never checks it against
     * any plate's uniqueId.
     */
    private String plate_uniqueId;
    private String record_id;
    private String record_name;
    /**
     * Left null by the constructor, so on write Firestore substitutes the server time. After a
     * read it holds the time stored in the document.
     */
    @ServerTimestamp
    private Date serverTimeStamp;
    private double servingSize_eqv;
    private int sortOrder;
    private String uniqueId;
    /**
     * The constructor sets this to 1.0. Like servingSize_qty it has no lower bound, so zero or
     * negative amounts are kept as given.
     */
    private double usedQuantity;
    /**
     * These three are initialized at declaration, which Java runs before the constructor body, so
     * they already hold their values when the constructor starts. servingSize_eqv, declared just
     * above, has no initializer and stays 0.0.
     */
    private String servingSize = "";
    private String servingSize_eunit = "g";
    private double servingSize_qty = 1.0d;

    /**
     * Sets every String field that lacks a declaration initializer to empty, plus myFoodVersion,
     * usedQuantity, foodType, caloryType and isCloudKitUpdate. Firestore's mapper runs this
     * constructor before it applies document values, so properties absent from a document keep
     * these starting values.
     */
    public Food() {
        this.food_name = "";
        this.brand_name = "";
        this.barcodeId = "";
        this.ndbno = "";
        this.myFoodVersion = 1.0d;
        this.uniqueId = "";
        this.foodIdentifier = "";
        this.plate_uniqueId = "";
        this.usedQuantity = 1.0d;
        // only touched so the holder class is initialized
        ShapeSpec dispatchers = AppDispatchers.defaultShape;
        this.foodType = 1;
        this.note = "";
        this.nix_item_id = "";
        // only touched so the enum class is initialized
        CaloryType[] caloryTypes = CaloryType.values();
        // Each class touched above runs its static initializer at most once per class loader. If
        // one throws, this constructor fails with ExceptionInInitializerError, and later attempts
        // fail with NoClassDefFoundError.
        this.caloryType = 1;
        this.iconName = "";
        this.isCloudKitUpdate = true;
        this.lastUpdatedDate = "";
        this.record_id = "";
        this.record_name = "";
    }

    /**
     * Getters return the stored reference or value directly. A String set to null through a setter
     * therefore comes back null despite the empty-string defaults.
     */
    public final String getBarcodeId() {
        return this.barcodeId;
    }

    public final String getBrand_name() {
        return this.brand_name;
    }

    public final int getCaloryType() {
        return this.caloryType;
    }

    /**
     * Underscores in accessor names carry through to Firestore keys, so this getter and
     * setCalory_size map to calory_size. Renaming an accessor changes which key is read from
     * existing documents.
     */
    public final double getCalory_size() {
        return this.calory_size;
    }

    /**
     * Returns the stored added-sugars amount whatever isAddedSugarsMigrated holds. The flag is a
     * separate boolean that this class never reads.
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

    /**
     * field_energy and calory_size are independent fields. Neither is derived from the other or
     * from the macronutrient fields, so setting one leaves the others unchanged.
     */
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

    public final String getFoodIdentifier() {
        return this.foodIdentifier;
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

    public final double getMyFoodVersion() {
        return this.myFoodVersion;
    }

    public final String getNdbno() {
        return this.ndbno;
    }

    public final String getNix_item_id() {
        return this.nix_item_id;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getPlate_uniqueId() {
        return this.plate_uniqueId;
    }

    public final String getRecord_id() {
        return this.record_id;
    }

    public final String getRecord_name() {
        return this.record_name;
    }

    public final Date getServerTimeStamp() {
        return this.serverTimeStamp;
    }

    public final String getServingSize() {
        return this.servingSize;
    }

    /**
     * servingSize_eqv has no initializer and stays 0.0 until set. Unlike servingSize_qty it does
     * not start at 1.0, so a caller that divides by it before setting it gets infinity or NaN.
     */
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

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final double getUsedQuantity() {
        return this.usedQuantity;
    }

    /**
     * Firestore names properties from accessors, so the is-prefixed boolean pairs here are stored
     * under addedSugarsMigrated, archived, cloudKitSync and cloudKitUpdate.
     */
    public final boolean isAddedSugarsMigrated() {
        return this.isAddedSugarsMigrated;
    }

    public final boolean isArchived() {
        return this.isArchived;
    }

    public final boolean isCloudKitSync() {
        return this.isCloudKitSync;
    }

    public final boolean isCloudKitUpdate() {
        return this.isCloudKitUpdate;
    }

    public final void setAddedSugarsMigrated(boolean isAddedSugarsMigrated) {
        this.isAddedSugarsMigrated = isAddedSugarsMigrated;
    }

    public final void setArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    public final void setBarcodeId(String barcodeId) {
        this.barcodeId = barcodeId;
    }

    public final void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    /**
     * Stores any int, including values other than the constructor's 1. Nothing checks it against
     * CaloryType.
     */
    public final void setCaloryType(int caloryType) {
        this.caloryType = caloryType;
    }

    public final void setCalory_size(double calory_size) {
        this.calory_size = calory_size;
    }

    public final void setCloudKitSync(boolean isCloudKitSync) {
        this.isCloudKitSync = isCloudKitSync;
    }

    /**
     * Only records the flag. No other property changes when it is set.
     */
    public final void setCloudKitUpdate(boolean isCloudKitUpdate) {
        this.isCloudKitUpdate = isCloudKitUpdate;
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

    public final void setFoodIdentifier(String foodIdentifier) {
        this.foodIdentifier = foodIdentifier;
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

    /**
     * Accepts any double, so a version can go down or repeat. No comparison with the current value
     * is made.
     */
    public final void setMyFoodVersion(double myFoodVersion) {
        this.myFoodVersion = myFoodVersion;
    }

    public final void setNdbno(String ndbno) {
        this.ndbno = ndbno;
    }

    public final void setNix_item_id(String nix_item_id) {
        this.nix_item_id = nix_item_id;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setPlate_uniqueId(String plate_uniqueId) {
        this.plate_uniqueId = plate_uniqueId;
    }

    public final void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public final void setRecord_name(String record_name) {
        this.record_name = record_name;
    }

    /**
     * A non-null date passed here is written to Firestore as is, because the server-timestamp
     * annotation only replaces a null value.
     */
    public final void setServerTimeStamp(Date date) {
        this.serverTimeStamp = date;
    }

    /**
     * The free-text serving description is not parsed into servingSize_qty or servingSize_eunit.
     * All three are set independently.
     */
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
     * No check for zero or negative quantities; the value is stored as given and nothing
     * recalculates nutrients from it.
     */
    public final void setServingSize_qty(double servingSize_qty) {
        this.servingSize_qty = servingSize_qty;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Accepts any string, including an empty or duplicate id. Uniqueness is not enforced here.
     */
    public final void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Stored without bounds or rounding. The field_ nutrient values are not rescaled when this
     * changes.
     */
    public final void setUsedQuantity(double usedQuantity) {
        this.usedQuantity = usedQuantity;
    }
}
