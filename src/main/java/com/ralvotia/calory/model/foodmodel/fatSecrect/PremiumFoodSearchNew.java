/*
 * Holds a paged food search response parsed by Gson into a tree of plain objects. The root wraps
 * FoodsSearch, whose Results carry a list of Food. Each Food holds FoodImages with FoodImage
 * entries and Servings with Serving entries. Each @SerializedName fixes a JSON key, so a Java
 * field can be renamed freely but its key must match the response exactly. No type parses or
 * checks anything itself: every getter returns what Gson set, or null when the key was absent, so
 * a caller walking from getFoodsSearch() down to a Serving must null-check each level.
 */
package com.ralvotia.calory.model.foodmodel.fatSecrect;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Root of the tree. A body such as {"foods_search":{"results":{"food":[{"food_id":"1"}]}}}
 * deserializes so that getFoodsSearch().getResults().getFood().get(0).getFoodId() returns "1".
 */
public final class PremiumFoodSearchNew {
    public static final int $stable = 8;

    /**
     * This is the only key read at the root, and Gson skips any other top-level key. The field
     * stays null if foods_search is missing from the body.
     */
    @SerializedName("foods_search")
    private FoodsSearch foodsSearch;

    /**
     * Paging metadata plus the result list. The three counts are kept as strings, so callers must
     * parse them and handle null or non-numeric text themselves.
     */
    public static final class FoodsSearch {
        public static final int $stable = 8;

        @SerializedName("max_results")
        private String maxResults;

        @SerializedName("page_number")
        private String pageNumber;

        /**
         * This is a nested object, not the list itself: the food array sits one level deeper,
         * under results.food.
         */
        @SerializedName("results")
        private Results results;

        @SerializedName("total_results")
        private String totalResults;

        public final String getMaxResults() {
            return this.maxResults;
        }

        public final String getPageNumber() {
            return this.pageNumber;
        }

        public final Results getResults() {
            return this.results;
        }

        public final String getTotalResults() {
            return this.totalResults;
        }

        public final void setMaxResults(String maxResults) {
            this.maxResults = maxResults;
        }

        public final void setPageNumber(String pageNumber) {
            this.pageNumber = pageNumber;
        }

        public final void setResults(Results results) {
            this.results = results;
        }

        public final void setTotalResults(String totalResults) {
            this.totalResults = totalResults;
        }
    }

    /**
     * Holds only the food array. An empty JSON array gives an empty list, while a missing key
     * leaves getFood() null, so callers must treat the two cases differently.
     */
    public static final class Results {
        public static final int $stable = 8;

        @SerializedName("food")
        private List<Food> food;

        public final List<Food> getFood() {
            return this.food;
        }

        public final void setFood(List<Food> food) {
            this.food = food;
        }
    }

    /**
     * One search hit: its id in food_id, optional brand and images, and its nutrition data under
     * servings.
     */
    public static final class Food {
        public static final int $stable = 8;

        @SerializedName("brand_name")
        private String brandName;

        @SerializedName("food_id")
        private String foodId;

        /**
         * The field keeps the snake_case name, so its accessors are getFood_images and
         * setFood_images rather than camel case.
         */
        @SerializedName("food_images")
        private FoodImages food_images;

        @SerializedName("food_name")
        private String foodName;

        @SerializedName("food_type")
        private String foodType;

        @SerializedName("food_url")
        private String foodUrl;

        /**
         * Like results, this is a wrapper object; the per-serving list is one level down at
         * servings.serving.
         */
        @SerializedName("servings")
        private Servings servings;

        public final String getBrandName() {
            return this.brandName;
        }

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

        public final FoodImages getFood_images() {
            return this.food_images;
        }

        public final Servings getServings() {
            return this.servings;
        }

        public final void setBrandName(String brandName) {
            this.brandName = brandName;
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

        public final void setFood_images(FoodImages foodImages) {
            this.food_images = foodImages;
        }

        public final void setServings(Servings servings) {
            this.servings = servings;
        }
    }

    /**
     * Holds the serving array for one Food. One food can carry several Serving entries, each with
     * its own measures.
     */
    public static final class Servings {
        public static final int $stable = 8;

        @SerializedName("serving")
        private List<Serving> serving;

        public final List<Serving> getServing() {
            return this.serving;
        }

        public final void setServing(List<Serving> serving) {
            this.serving = serving;
        }
    }

    /**
     * The JSON key is food_image, while the Java field and accessors use imageList. Renaming the
     * field is harmless, but changing the annotation value breaks the mapping.
     */
    public static final class FoodImages {
        public static final int $stable = 8;

        @SerializedName("food_image")
        private List<FoodImage> imageList;

        public final List<FoodImage> getImageList() {
            return this.imageList;
        }

        public final void setImageList(List<FoodImage> imageList) {
            this.imageList = imageList;
        }
    }

    /**
     * Pairs an image URL with its type string, both kept as text exactly as received.
     */
    public static final class FoodImage {
        public static final int $stable = 8;

        @SerializedName("image_type")
        private String image_type;

        @SerializedName("image_url")
        private String image_url;

        public final String getImage_type() {
            return this.image_type;
        }

        public final String getImage_url() {
            return this.image_url;
        }

        public final void setImage_type(String imageType) {
            this.image_type = imageType;
        }

        public final void setImage_url(String imageUrl) {
            this.image_url = imageUrl;
        }
    }

    /**
     * Nutrition for one serving size. Only calories, carbohydrate, fat and protein are Double, so
     * they come back as numbers or null. Every other nutrient and measure is a raw String that
     * callers must parse. Changing a field's Java type changes how Gson reads that key.
     */
    public static final class Serving {
        public static final int $stable = 8;

        @SerializedName("added_sugars")
        private String addedSugars;

        @SerializedName("calcium")
        private String calcium;

        /**
         * A boxed Double rather than double, so an absent key stays null instead of reading as
         * 0.0. The same holds for carbohydrate, fat and protein.
         */
        @SerializedName("calories")
        private Double calories;

        @SerializedName("carbohydrate")
        private Double carbohydrate;

        @SerializedName("cholesterol")
        private String cholesterol;

        @SerializedName("fat")
        private Double fat;

        @SerializedName("fiber")
        private String fiber;

        @SerializedName("iron")
        private String iron;

        /**
         * The description, metric amount, metric unit and number_of_units values are all separate
         * strings. Any arithmetic on them needs a parse step and a null check first.
         */
        @SerializedName("measurement_description")
        private String measurementDescription;

        @SerializedName("metric_serving_amount")
        private String metricServingAmount;

        @SerializedName("metric_serving_unit")
        private String metricServingUnit;

        @SerializedName("monounsaturated_fat")
        private String monounsaturatedFat;

        @SerializedName("number_of_units")
        private String numberOfUnits;

        @SerializedName("polyunsaturated_fat")
        private String polyunsaturatedFat;

        @SerializedName("potassium")
        private String potassium;

        @SerializedName("protein")
        private Double protein;

        @SerializedName("saturated_fat")
        private String saturatedFat;

        @SerializedName("serving_description")
        private String servingDescription;

        /**
         * Identifies this serving within its food and is kept as a string, like food_id.
         */
        @SerializedName("serving_id")
        private String servingId;

        @SerializedName("serving_url")
        private String servingUrl;

        @SerializedName("sodium")
        private String sodium;

        @SerializedName("sugar")
        private String sugar;

        @SerializedName("trans_fat")
        private String transFat;

        @SerializedName("vitamin_a")
        private String vitaminA;

        @SerializedName("vitamin_c")
        private String vitaminC;

        @SerializedName("vitamin_d")
        private String vitaminD;

        public final String getAddedSugars() {
            return this.addedSugars;
        }

        public final String getCalcium() {
            return this.calcium;
        }

        public final Double getCalories() {
            return this.calories;
        }

        public final Double getCarbohydrate() {
            return this.carbohydrate;
        }

        public final String getCholesterol() {
            return this.cholesterol;
        }

        public final Double getFat() {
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

        public final Double getProtein() {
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

        public final String getTransFat() {
            return this.transFat;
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

        public final void setCalories(Double calories) {
            this.calories = calories;
        }

        public final void setCarbohydrate(Double carbohydrate) {
            this.carbohydrate = carbohydrate;
        }

        public final void setCholesterol(String cholesterol) {
            this.cholesterol = cholesterol;
        }

        public final void setFat(Double fat) {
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

        public final void setProtein(Double protein) {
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

        public final void setTransFat(String transFat) {
            this.transFat = transFat;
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

    /**
     * Entry point into the tree; it is null when the body lacked foods_search.
     */
    public final FoodsSearch getFoodsSearch() {
        return this.foodsSearch;
    }

    public final void setFoodsSearch(FoodsSearch foodsSearch) {
        this.foodsSearch = foodsSearch;
    }
}
