/*
 * Maps a paged food-search JSON payload in which "food" is an array of hits, each a Food carrying
 * id, name, brand and description text, alongside paging counters. Gson fills it by the
 * @SerializedName keys, so renaming a Java field leaves parsing unchanged, while editing an
 * annotation string changes which key is read.
 */
package com.ralvotia.calory.model.foodmodel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * It is a fatSecret food search model
 */
public final class PremiumFoodSearch {

    /**
     * Starts as an empty list, so a payload with no "food" key yields zero hits instead of null;
     * getFood returns this same list, so changes made through it alter this object, and setFood
     * may replace it with null.
     */
    @SerializedName("food")
    private ArrayList<Food> food = new ArrayList<>();

    /**
     * Paging values are text with empty defaults; Integer.parseInt on an absent value throws
     * NumberFormatException, so parse them with a guard.
     */
    @SerializedName("max_results")
    private String maxResults = "";

    @SerializedName("page_number")
    private String pageNumber = "";

    @SerializedName("total_results")
    private String totalResults = "";

    public final ArrayList<Food> getFood() {
        return this.food;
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

    public final void setFood(ArrayList<Food> food) {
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
