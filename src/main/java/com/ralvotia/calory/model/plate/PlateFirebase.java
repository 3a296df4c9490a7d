/*
 * Holds one plate record as a mutable Firestore data object: each stored property is a private
 * field reached through a getter and setter pair, and the implicit no-argument constructor lets
 * Firestore's class mapper create instances when reading documents. String properties start as
 * empty strings, and numbers and flags start at zero or false. A new instance therefore returns no
 * null from a String getter unless a setter stores null. The server timestamp starts null so that
 * Firestore can fill it in on write.
 */
package com.ralvotia.calory.model.plate;

import java.util.Date;

import com.google.firebase.firestore.ServerTimestamp;

public final class PlateFirebase {
    public static final int $stable = 8;
    private double calorySize;
    private boolean isArchived;
    private boolean isDisplayName;
    /**
     * Left null until set, so when the object is written Firestore puts the server's write time in
     * its place. A date set beforehand is sent as given, and after a read the field holds the
     * stored time.
     */
    @ServerTimestamp
    private Date serverTimeStamp;
    private int sortOrder;
    private double totalCarbs;
    private double totalFat;
    private double totalProtein;
    /**
     * The empty-string defaults mean a document that lacks one of these keys still yields non-null
     * values when read, because the mapper only sets properties present in the document.
     */
    private String uniqueId = "";
    private String recordName = "";
    private String record_id = "";
    private String creationDate = "";
    private String deletetion_date = "";
    private String lastUpdatedDate = "";
    private String colorName = "";
    private String iconName = "";
    private String plateIdentifier = "";
    private String plateName = "";

    public final double getCalorySize() {
        return this.calorySize;
    }

    public final String getColorName() {
        return this.colorName;
    }

    public final String getCreationDate() {
        return this.creationDate;
    }

    public final String getDeletetion_date() {
        return this.deletetion_date;
    }

    public final String getIconName() {
        return this.iconName;
    }

    public final String getLastUpdatedDate() {
        return this.lastUpdatedDate;
    }

    public final String getPlateIdentifier() {
        return this.plateIdentifier;
    }

    public final String getPlateName() {
        return this.plateName;
    }

    public final String getRecordName() {
        return this.recordName;
    }

    public final String getRecord_id() {
        return this.record_id;
    }

    public final Date getServerTimeStamp() {
        return this.serverTimeStamp;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    public final double getTotalCarbs() {
        return this.totalCarbs;
    }

    public final double getTotalFat() {
        return this.totalFat;
    }

    public final double getTotalProtein() {
        return this.totalProtein;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    /**
     * Firestore's mapper names properties after the accessors, so this pair is stored under the
     * key archived rather than isArchived. Likewise, isDisplayName and setDisplayName map to
     * displayName.
     */
    public final boolean isArchived() {
        return this.isArchived;
    }

    public final boolean isDisplayName() {
        return this.isDisplayName;
    }

    public final void setArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    public final void setCalorySize(double calorySize) {
        this.calorySize = calorySize;
    }

    public final void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public final void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public final void setDeletetion_date(String deletetion_date) {
        this.deletetion_date = deletetion_date;
    }

    public final void setDisplayName(boolean isDisplayName) {
        this.isDisplayName = isDisplayName;
    }

    public final void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public final void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public final void setPlateIdentifier(String plateIdentifier) {
        this.plateIdentifier = plateIdentifier;
    }

    public final void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public final void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public final void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public final void setServerTimeStamp(Date date) {
        this.serverTimeStamp = date;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setTotalCarbs(double totalCarbs) {
        this.totalCarbs = totalCarbs;
    }

    public final void setTotalFat(double totalFat) {
        this.totalFat = totalFat;
    }

    public final void setTotalProtein(double totalProtein) {
        this.totalProtein = totalProtein;
    }

    public final void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
