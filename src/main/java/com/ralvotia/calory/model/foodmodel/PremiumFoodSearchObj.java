/*
 * Maps the same paged search keys as the array form, except that "food" is read as a single
 * object, for payloads where that key holds one hit; Gson cannot read a JSON array into this shape
 * and throws a JsonSyntaxException instead. Its nested Food has the same fields as
 * PremiumFoodSearch.Food but is a separate type, so moving a hit between the two means copying it
 * field by field.
 */
package com.ralvotia.calory.model.foodmodel;

import com.google.gson.annotations.SerializedName;

public final class PremiumFoodSearchObj {

    /**
     * Starts as an empty Food, so an absent key yields a non-null object whose text fields keep
     * their defaults; a JSON null still sets this field to null.
     */
    @SerializedName("food")
    private Food food = new Food();

    @SerializedName("max_results")
    private String maxResults = "";

    @SerializedName("page_number")
    private String pageNumber = "";

    @SerializedName("total_results")
    private String totalResults = "";

    public final Food getFood() {
        Food food = this.food;
        return food;
    }

    public final String getMaxResults() {
        return this.maxResults;
    }

    public final String getPageNumber() {
        return this.pageNumber;
    }

    public final String getTotalResults() {
        return this.totalResults;
    }

    public final void setFood(Food food) {
        this.food = food;
    }

    public final void setMaxResults(String maxResults) {
        this.maxResults = maxResults;
    }

    public final void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public final void setTotalResults(String totalResults) {
        this.totalResults = totalResults;
    }

    public static final class Food {
        @SerializedName("food_description")
        private String foodDescription = "";
        @SerializedName("food_id")
        private String foodId = "=";
        @SerializedName("food_name")
        private String foodName = "";
        /**
         * The Java field keeps the JSON's snake_case spelling while its accessors use BrandName;
         * only the annotation decides which key is read.
         */
        @SerializedName("brand_name")
        private String brand_name = "";

        public final String getBrandName() {
            return this.brand_name;
        }

        public final String getFoodDescription() {
            return this.foodDescription;
        }

        public final String getFoodId() {
            return this.foodId;
        }

        public final String getFoodName() {
            return this.foodName;
        }

        public final void setBrandName(String brand_name) {
            this.brand_name = brand_name;
        }

        public final void setFoodDescription(String foodDescription) {
            this.foodDescription = foodDescription;
        }

        public final void setFoodId(String foodId) {
            this.foodId = foodId;
        }

        public final void setFoodName(String foodName) {
            this.foodName = foodName;
        }
    }
}
