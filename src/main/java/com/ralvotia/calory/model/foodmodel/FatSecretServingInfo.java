/*
 * Maps a food-detail JSON payload into a chain of Gson-bound types: the top object holds one Food,
 * whose Servings wrapper holds a list of Serving entries, each a set of nutrient amounts and
 * measurement text for one portion size. Every value is kept as a String exactly as read, with no
 * parsing or validation here, so callers must convert numbers themselves. Gson fills instances by
 * reflection using the @SerializedName keys, so renaming a Java field does not change parsing, but
 * editing an annotation string does. No state is shared between instances, and the only order
 * needed is that the chain is built before it is read.
 */
package com.ralvotia.calory.model.foodmodel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * FatSecret food serving info model
 */
public final class FatSecretServingInfo {

    /**
     * The only top-level key read; with no initializer this field stays null when the JSON lacks
     * "food", so callers must null-check before walking down to the servings.
     */
    @SerializedName("food")
    private Food food;

    public final Food getFood() {
        return this.food;
    }

    public final void setFood(Food food) {
        this.food = food;
    }

    /**
     * Identity of one food plus its servings block; every field is a String, including the id, so
     * ids compare with equals and are never parsed here.
     */
    public static final class Food {
        @SerializedName("food_id")
        private String foodId;
        @SerializedName("food_name")
        private String foodName;
        @SerializedName("food_type")
        private String foodType;
        @SerializedName("food_url")
        private String foodUrl;
        /**
         * Bound to a wrapper object rather than straight to the list, matching a JSON shape where
         * "servings" wraps a "serving" array; reaching one serving takes
         * getFood().getServings().getServing().get(i), and any link in that chain can be null when
         * its key is missing.
         */
        @SerializedName("servings")
        private Servings servings;

        public final String getFoodId() {
            return this.foodId;
        }

        public final String getFoodName() {
            return this.foodName;
        }

        public final String getFoodType() {
            return this.foodType;
        }

        public final String getFoodUrl() {
            return this.foodUrl;
        }

        public final Servings getServings() {
            return this.servings;
        }

        public final void setFoodId(String foodId) {
            this.foodId = foodId;
        }

        public final void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public final void setFoodType(String foodType) {
            this.foodType = foodType;
        }

        public final void setFoodUrl(String foodUrl) {
            this.foodUrl = foodUrl;
        }

        public final void setServings(Servings servings) {
            this.servings = servings;
        }
    }

    /**
     * Holds the list of servings
     */
    public static final class Servings {
        /**
         * Gson fills this from a JSON array and keeps the array's element order; with no
         * initializer, an absent key leaves null rather than an empty list.
         */
        @SerializedName("serving")
        private List<Serving> serving;

        public final List<Serving> getServing() {
            return this.serving;
        }

        /**
         * Stores the caller's list itself, so later edits to that list show through getServing.
         */
        public final void setServing(List<Serving> serving) {
            this.serving = serving;
        }
    }

    public static final class Serving {
        /**
         * Nutrient amounts are kept as text, so arithmetic needs parsing first; for example,
         * Double.parseDouble on the default calories gives 0.0. Gson builds this class through its
         * no-argument constructor, so these initializers run first and a key absent from the JSON
         * keeps its default, while a key sent as JSON null replaces the default with null.
         */
        @SerializedName("calcium")
        private String calcium = "0.0";
        @SerializedName("calories")
        private String calories = "0.0";
        @SerializedName("carbohydrate")
        private String carbohydrate = "0.0";
        @SerializedName("cholesterol")
        private String cholesterol = "0.0";
        @SerializedName("fat")
        private String fat = "0.0";
        @SerializedName("fiber")
        private String fiber = "0.0";
        @SerializedName("iron")
        private String iron = "0.0";
        /**
         * Descriptive text fields default to a non-null String, so an absent key still gives a
         * value that is safe to call methods on.
         */
        @SerializedName("measurement_description")
        private String measurementDescription = "";
        /**
         * Together with the unit default below, a serving lacking metric fields reads as 1.0 g;
         * parsing gives 1.0, not 0, so dividing by this amount stays finite while the default
         * holds.
         */
        @SerializedName("metric_serving_amount")
        private String metricServingAmount = "1.0";
        @SerializedName("metric_serving_unit")
        private String metricServingUnit = "g";
        @SerializedName("monounsaturated_fat")
        private String monounsaturatedFat = "0.0";
        /**
         * Unlike the nutrient fields, this one has no numeric default, so Double.parseDouble
         * throws NumberFormatException when the key was absent; guard before parsing it.
         */
        @SerializedName("number_of_units")
        private String numberOfUnits = "";
        @SerializedName("polyunsaturated_fat")
        private String polyunsaturatedFat = "0.0";
        @SerializedName("potassium")
        private String potassium = "0.0";
        @SerializedName("protein")
        private String protein = "0.0";
        @SerializedName("saturated_fat")
        private String saturatedFat = "0.0";
        @SerializedName("serving_description")
        private String servingDescription = "";
        @SerializedName("serving_id")
        private String servingId = "";
        @SerializedName("serving_url")
        private String servingUrl = "";
        @SerializedName("sodium")
        private String sodium = "0.0";
        @SerializedName("sugar")
        private String sugar = "0.0";
        @SerializedName("vitamin_a")
        private String vitaminA = "0.0";
        @SerializedName("vitamin_c")
        private String vitaminC = "0.0";
        @SerializedName("vitamin_d")
        private String vitaminD = "0.0";
        /**
         * Declared last, but Gson binds by key rather than by position, so where a field sits in
         * the class does not affect parsing.
         */
        @SerializedName("added_sugars")
        private String addedSugars = "0.0";

        public final String getAddedSugars() {
            return this.addedSugars;
        }

        public final String getCalcium() {
            return this.calcium;
        }

        public final String getCalories() {
            return this.calories;
        }

        public final String getCarbohydrate() {
            return this.carbohydrate;
        }

        public final String getCholesterol() {
            return this.cholesterol;
        }

        public final String getFat() {
            return this.fat;
        }

        public final String getFiber() {
            return this.fiber;
        }

        public final String getIron() {
            return this.iron;
        }

        public final String getMeasurementDescription() {
            return this.measurementDescription;
        }

        public final String getMetricServingAmount() {
            return this.metricServingAmount;
        }

        public final String getMetricServingUnit() {
            return this.metricServingUnit;
        }

        public final String getMonounsaturatedFat() {
            return this.monounsaturatedFat;
        }

        public final String getNumberOfUnits() {
            return this.numberOfUnits;
        }

        public final String getPolyunsaturatedFat() {
            return this.polyunsaturatedFat;
        }

        public final String getPotassium() {
            return this.potassium;
        }

        public final String getProtein() {
            return this.protein;
        }

        public final String getSaturatedFat() {
            return this.saturatedFat;
        }

        public final String getServingDescription() {
            return this.servingDescription;
        }

        public final String getServingId() {
            return this.servingId;
        }

        public final String getServingUrl() {
            return this.servingUrl;
        }

        public final String getSodium() {
            return this.sodium;
        }

        public final String getSugar() {
            return this.sugar;
        }

        public final String getVitaminA() {
            return this.vitaminA;
        }

        public final String getVitaminC() {
            return this.vitaminC;
        }

        public final String getVitaminD() {
            return this.vitaminD;
        }

        public final void setAddedSugars(String addedSugars) {
            this.addedSugars = addedSugars;
        }

        public final void setCalcium(String calcium) {
            this.calcium = calcium;
        }

        public final void setCalories(String calories) {
            this.calories = calories;
        }

        public final void setCarbohydrate(String carbohydrate) {
            this.carbohydrate = carbohydrate;
        }

        public final void setCholesterol(String cholesterol) {
            this.cholesterol = cholesterol;
        }

        public final void setFat(String fat) {
            this.fat = fat;
        }

        public final void setFiber(String fiber) {
            this.fiber = fiber;
        }

        public final void setIron(String iron) {
            this.iron = iron;
        }

        public final void setMeasurementDescription(String measurementDescription) {
            this.measurementDescription = measurementDescription;
        }

        public final void setMetricServingAmount(String metricServingAmount) {
            this.metricServingAmount = metricServingAmount;
        }

        public final void setMetricServingUnit(String metricServingUnit) {
            this.metricServingUnit = metricServingUnit;
        }

        public final void setMonounsaturatedFat(String monounsaturatedFat) {
            this.monounsaturatedFat = monounsaturatedFat;
        }

        public final void setNumberOfUnits(String numberOfUnits) {
            this.numberOfUnits = numberOfUnits;
        }

        public final void setPolyunsaturatedFat(String polyunsaturatedFat) {
            this.polyunsaturatedFat = polyunsaturatedFat;
        }

        public final void setPotassium(String potassium) {
            this.potassium = potassium;
        }

        public final void setProtein(String protein) {
            this.protein = protein;
        }

        public final void setSaturatedFat(String saturatedFat) {
            this.saturatedFat = saturatedFat;
        }

        public final void setServingDescription(String servingDescription) {
            this.servingDescription = servingDescription;
        }

        public final void setServingId(String servingId) {
            this.servingId = servingId;
        }

        public final void setServingUrl(String servingUrl) {
            this.servingUrl = servingUrl;
        }

        public final void setSodium(String sodium) {
            this.sodium = sodium;
        }

        public final void setSugar(String sugar) {
            this.sugar = sugar;
        }

        public final void setVitaminA(String vitaminA) {
            this.vitaminA = vitaminA;
        }

        public final void setVitaminC(String vitaminC) {
            this.vitaminC = vitaminC;
        }

        public final void setVitaminD(String vitaminD) {
            this.vitaminD = vitaminD;
        }
    }
}
