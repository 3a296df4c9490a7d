/*
 * Holds one name and numeric value pair, set by the constructor and changeable through setters;
 * implementing Serializable lets an instance be written with Java object serialization, since both
 * field types are serializable.
 */
package com.ralvotia.calory.model.foodmodel;

import java.io.Serializable;

public final class ScanLabelModel implements Serializable {

    private String name;
    private double value;

    public ScanLabelModel(String name, double value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final double getValue() {
        return this.value;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setValue(double value) {
        this.value = value;
    }
}
