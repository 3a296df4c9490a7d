/*
 * Holds one reminder record as a plain bean that Firestore maps to and from a document through its
 * public getters and setters. Every text field starts as empty text, so a new instance carries no
 * null strings; serverTimeStamp stays null until set, and while null on a write Firestore fills it
 * with the server's time. Each boolean flag has an is-getter with a matching setter that feed the
 * mapping, plus an excluded get-variant for other readers.
 */
package com.ralvotia.calory.model.reminder;

import java.util.Date;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.ServerTimestamp;

public final class ReminderModelFirebase {
    /**
     * Defaults to 0 until a caller or the Firestore mapper sets it.
     */
    private int keyId;
    private String lastUpdatedDate = "";
    private String recordId = "";
    private String recordName = "";
    private String reminderTime = "";
    private boolean isArchived;
    private boolean isDefaultReminder;
    private boolean isEnabled;
    private String reminderTimeString = "";
    private String uniqueId = "";
    @ServerTimestamp
    private Date serverTimeStamp;

    public final int getKeyId() {
        return keyId;
    }

    public final void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public final String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public final void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public final String getRecordId() {
        return recordId;
    }

    public final void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public final String getRecordName() {
        return recordName;
    }

    public final void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public final String getReminderTime() {
        return reminderTime;
    }

    public final void setReminderTime(String reminderTime) {
        this.reminderTime = reminderTime;
    }

    /**
     * Firestore's bean mapping turns an is-getter into the property archived, and setArchived
     * writes the same name back, so renaming either changes the stored field.
     */
    public final boolean isArchived() {
        return isArchived;
    }

    public final void setArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    public final boolean isDefaultReminder() {
        return isDefaultReminder;
    }

    public final void setDefaultReminder(boolean isDefaultReminder) {
        this.isDefaultReminder = isDefaultReminder;
    }

    public final boolean isEnabled() {
        return isEnabled;
    }

    public final void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final String getReminderTimeString() {
        return reminderTimeString;
    }

    public final void setReminderTimeString(String reminderTimeString) {
        this.reminderTimeString = reminderTimeString;
    }

    public final String getUniqueId() {
        return uniqueId;
    }

    public final void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public final Date getServerTimeStamp() {
        return serverTimeStamp;
    }

    public final void setServerTimeStamp(Date serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }

    /** The flags under the property names (archived, defaultReminder, enabled) that the Kotlin readers use. */
    @Exclude
    public final boolean getArchived() {
        return isArchived;
    }

    /**
     * Excluded because defaultReminder is already mapped through isDefaultReminder; left in, the
     * mapper would see two getters for one property name.
     */
    @Exclude
    public final boolean getDefaultReminder() {
        return isDefaultReminder;
    }

    /**
     * Same reason as getDefaultReminder: enabled is already mapped through isEnabled, so this
     * getter must stay out of Firestore's mapping.
     */
    @Exclude
    public final boolean getEnabled() {
        return isEnabled;
    }
}
