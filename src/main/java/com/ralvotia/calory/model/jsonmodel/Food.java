/*
 * Gson-mapped food entry whose fields are bound to JSON keys by @SerializedName. Each key matches
 * its field name today, but the annotation keeps the key fixed if a field is renamed. The class is
 * Serializable, so an entry can be passed whole wherever a Serializable is accepted. No setter
 * checks for null, and every field except calorySize starts as null. Callers must expect null from
 * any getter.
 */
package com.ralvotia.calory.model.jsonmodel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class Food implements Serializable {
    public static final int $stable = 8;
    /**
     * Gson builds the object with the default constructor, so a JSON object without this key keeps
     * the 0 below.
     */
    @SerializedName("calorySize")
    private Integer calorySize = 0;
    @SerializedName("closeColor")
    private String closeColor;
    @SerializedName("color")
    private String color;
    @SerializedName("name")
    private String name;
    @SerializedName("ndbno")
    private String ndbno;
    @SerializedName("plateIdentifier")
    private String plateIdentifier;
    @SerializedName("previewImage")
    private String previewImage;
    @SerializedName("servingSize")
    private String servingSize;

    public final Integer getCalorySize() {
        return this.calorySize;
    }

    public final String getCloseColor() {
        return this.closeColor;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNdbno() {
        return this.ndbno;
    }

    public final String getPlateIdentifier() {
        return this.plateIdentifier;
    }

    public final String getPreviewImage() {
        return this.previewImage;
    }

    public final String getServingSize() {
        return this.servingSize;
    }

    public final void setCalorySize(Integer calorySize) {
        // Accepts null, unlike the setters in the Kotlin-checked models.
        this.calorySize = calorySize;
    }

    public final void setCloseColor(String closeColor) {
        this.closeColor = closeColor;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNdbno(String ndbno) {
        this.ndbno = ndbno;
    }

    public final void setPlateIdentifier(String plateIdentifier) {
        this.plateIdentifier = plateIdentifier;
    }

    public final void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public final void setServingSize(String servingSize) {
        this.servingSize = servingSize;
    }
}
