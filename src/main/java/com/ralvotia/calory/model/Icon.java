package com.ralvotia.calory.model;

import java.io.Serializable;
import java.util.ArrayList;

import tj.b_2;

/**
 * items starts null, so callers must check it before iterating.
 */
public final class Icon implements Serializable {

    @b_2("iconlist")
    private ArrayList<IconData> items;

    public final ArrayList<IconData> getItems() {
        return items;
    }

    public final void setItems(ArrayList<IconData> items) {
        this.items = items;
    }
}
