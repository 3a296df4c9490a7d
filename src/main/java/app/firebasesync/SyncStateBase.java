/*
 * Holds shared sync state as plain public fields: Firestore document snapshots, several boolean
 * flags, and one list per record kind. It defines no methods, so every read and write goes
 * straight to the fields.
 */
package app.firebasesync;

import java.util.ArrayList;

import com.google.firebase.firestore.DocumentSnapshot;

public abstract class SyncStateBase {
    /**
     * Booleans start false and every snapshot starts null, since nothing here assigns them.
     */
    public boolean isResetting;
    public DocumentSnapshot rootState;
    public DocumentSnapshot loadState;
    public DocumentSnapshot saveState;
    public DocumentSnapshot deleteState;
    public DocumentSnapshot syncState;
    public DocumentSnapshot refreshState;
    public DocumentSnapshot errorState;
    public DocumentSnapshot emptyState;
    public DocumentSnapshot progressState;
    public DocumentSnapshot retryState;
    public DocumentSnapshot cancelState;
    public DocumentSnapshot resultState;
    public boolean hasMore;
    public boolean isSyncRunning;
    public boolean pendingResync;
    public boolean loading;
    /**
     * Each list is created empty with the object, so callers can add to it without a null check.
     * The lists are raw, so element types are not checked.
     */
    public ArrayList insertQueue = new ArrayList<>();
    public ArrayList updateQueue = new ArrayList<>();
    public ArrayList plateFoodItems = new ArrayList<>();
    public ArrayList caloryLogItems = new ArrayList<>();
    public ArrayList plateItems = new ArrayList<>();
    public ArrayList mealItems = new ArrayList<>();
    public ArrayList reminderItems = new ArrayList<>();
    public ArrayList waterItems = new ArrayList<>();
    public ArrayList macroItems = new ArrayList<>();
    public ArrayList historyItems = new ArrayList<>();
    public ArrayList myFoodItems = new ArrayList<>();
    public ArrayList pendingItems = new ArrayList<>();
}
