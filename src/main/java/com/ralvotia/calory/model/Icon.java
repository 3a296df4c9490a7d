/*
 * Gson-mapped wrapper whose items list is filled from the JSON key iconlist; if that key is
 * missing, items stays null.
 */
package com.ralvotia.calory.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class Icon implements Serializable {

    @SerializedName("iconlist")
    private ArrayList<IconData> items;

    public final ArrayList<IconData> getItems() {
        return items;
    }

    public final void setItems(ArrayList<IconData> items) {
        this.items = items;
    }
}
