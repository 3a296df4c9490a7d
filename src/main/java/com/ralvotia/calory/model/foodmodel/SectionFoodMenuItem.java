package com.ralvotia.calory.model.foodmodel;

import java.util.ArrayList;

/**
 * It is a section food menu model that contains a header and food array list
 */
public final class SectionFoodMenuItem {

    private ArrayList<FoodMenuItem> foodList = new ArrayList<>();
    private String header = "";

    /**
     * Stores the given list without copying it, so later changes by the caller show here. A null
     * header or list replaces the defaults.
     */
    public SectionFoodMenuItem(String header, ArrayList<FoodMenuItem> foodList) {
        this.header = header;
        this.foodList = foodList;
    }

    public final ArrayList<FoodMenuItem> getFoodList() {
        return this.foodList;
    }

    public final String getHeader() {
        return this.header;
    }

    public final void setFoodList(ArrayList<FoodMenuItem> foodList) {
        this.foodList = foodList;
    }

    public final void setHeader(String header) {
        this.header = header;
    }
}
