/*
 * Turns a finished single-query Firestore fetch into model objects on the owning SettingsHolder.
 * On success it clears loading first. The branch for processType then converts each document with
 * toObject into its model class, adds it to a fresh list field on the holder and records a
 * snapshot from the result in that type's state field. The holder's list fields are the hand-off:
 * each branch rebuilds one of them before calling mergeLocalRecords or uploadProcess. A failed
 * task goes to handleSyncError instead, and no list or state field changes.
 */
package app.firebasesync;

import java.util.Iterator;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import com.ralvotia.calory.model.fasting.FastingLogDataModel;
import com.ralvotia.calory.model.macro.MacroObject;
import com.ralvotia.calory.model.mealtype.MealType;
import com.ralvotia.calory.model.myfood.MyFood;
import com.ralvotia.calory.model.plate.Plate;
import com.ralvotia.calory.model.plateFood.Food;
import com.ralvotia.calory.model.profile.ProfileModelFirebase;
import com.ralvotia.calory.model.reminder.ReminderModel;
import com.ralvotia.calory.model.waterPreset.WaterPreset;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import strings.LocalizedStrings;

/**
 * Completion callback for the types fetched in a single query each: profile, water preset, macro
 * object, plate, plate food, meal type, reminder, my food and fasting log. There is no page size
 * or hasMore here. Every branch replaces its list, then continues when the list has entries and
 * finishes when it is empty: the fetch is over, so the type's pending local records are uploaded.
 */
public final class ProcessFetchListener implements OnCompleteListener<QuerySnapshot> {
    /**
     * Shared with the other listeners. This one writes the holder's loading flag, one list field
     * and one state field.
     */
    public final SettingsHolder owner;
    /**
     * Chooses the single branch that runs. A type with no branch clears loading on success and
     * does nothing more.
     */
    public final SyncProcessType processType;

    public ProcessFetchListener(SettingsHolder owner, SyncProcessType processType) {
        this.owner = owner;
        this.processType = processType;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // On failure the loading flag stays set, and the task's exception goes to handleSyncError.
        if (task.isSuccessful()) {
            this.owner.loading = false;
            if (this.processType == SyncProcessType.profileProcess) {
                // insertQueue holds the profiles. It is rebuilt on each completion, so the holder
                // no longer refers to the list from an earlier fetch.
                this.owner.insertQueue = new ArrayList();
                // getResult is read only inside the success branch, because it throws on a failed
                // task.
                Iterator iterator = (Iterator) ((QuerySnapshot) task.getResult()).iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    ProfileModelFirebase profileModelFirebase = (ProfileModelFirebase) ((DocumentSnapshot) next).toObject(ProfileModelFirebase.class);
                    // Profiles are the only type that skips a null conversion; in every other
                    // branch checkNotNull throws on one.
                    if (profileModelFirebase != null) {

                        // Set only for documents that convert, so a result whose documents all
                        // convert to null leaves loadState as it was. loadState is the field
                        // FetchResultListener kind 0 fills for ordinal 0.
                        this.owner.loadState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) task.getResult(), 1, ((QuerySnapshot) task.getResult()).getDocuments());
                        // The value returned by getProfileModelfromView is queued, not the raw
                        // ProfileModelFirebase.
                        this.owner.insertQueue.add(ProfileModelFirebase.Companion.getProfileModelfromView(profileModelFirebase));
                    }
                }
                // Example: three profile documents, one of them null after conversion, leave two
                // entries queued and go to mergeLocalRecords. Zero documents go to uploadProcess.
                if (this.owner.insertQueue.size() > 0) {
                    SettingsHolder.mergeLocalRecords(this.owner, this.processType);
                } else {
                    this.owner.uploadProcess(this.processType);
                }
            } else if (this.processType == SyncProcessType.waterPresetProcess) {
                // Water presets use updateQueue and rootState, the field FetchResultListener kind
                // 0 fills for ordinal 1.
                this.owner.updateQueue = new ArrayList();
                Iterator iterator = (Iterator) ((QuerySnapshot) task.getResult()).iterator();
                while (iterator.hasNext()) {
                    Object next2 = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
                    WaterPreset waterPreset = (WaterPreset) ((DocumentSnapshot) next2).toObject(WaterPreset.class);

                    // elementFromEnd gets the same arguments on every pass, so the field ends with
                    // the same value whether the result has one document or many. An empty result
                    // skips the loop and keeps the field's previous value; the same holds in every
                    // branch below.
                    this.owner.rootState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) task.getResult(), 1, ((QuerySnapshot) task.getResult()).getDocuments());
                    ArrayList waterPresets = this.owner.updateQueue;
                    // A null WaterPreset throws here, after rootState is set but before the add,
                    // so the list keeps only the earlier documents.
                    Intrinsics.checkNotNull(waterPreset);
                    waterPresets.add(waterPreset);
                }
                if (this.owner.updateQueue.size() > 0) {
                    SettingsHolder.mergeLocalRecords(this.owner, this.processType);
                } else {
                    this.owner.uploadProcess(this.processType);
                }
            } else if (this.processType == SyncProcessType.macroObjectProcess) {
                // Macro objects go into macroItems, and their snapshot into saveState, the field
                // kind 0 fills for ordinal 2.
                this.owner.macroItems = new ArrayList();
                Iterator iterator = (Iterator) ((QuerySnapshot) task.getResult()).iterator();
                while (iterator.hasNext()) {
                    Object next3 = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next3, "next(...)");
                    MacroObject macroObject = (MacroObject) ((DocumentSnapshot) next3).toObject(MacroObject.class);

                    this.owner.saveState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) task.getResult(), 1, ((QuerySnapshot) task.getResult()).getDocuments());
                    ArrayList macroObjects = this.owner.macroItems;
                    Intrinsics.checkNotNull(macroObject);
                    macroObjects.add(macroObject);
                }
                if (this.owner.macroItems.size() > 0) {
                    SettingsHolder.mergeLocalRecords(this.owner, this.processType);
                } else {
                    this.owner.uploadProcess(this.processType);
                }
            } else if (this.processType == SyncProcessType.plateProcess) {
                // Plates go into plateItems, and their snapshot into deleteState, the field kind 0
                // fills for ordinal 3.
                this.owner.plateItems = new ArrayList();
                Iterator iterator = (Iterator) ((QuerySnapshot) task.getResult()).iterator();
                while (iterator.hasNext()) {
                    Object next4 = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next4, "next(...)");
                    Plate plate = (Plate) ((DocumentSnapshot) next4).toObject(Plate.class);

                    this.owner.deleteState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) task.getResult(), 1, ((QuerySnapshot) task.getResult()).getDocuments());
                    ArrayList plates = this.owner.plateItems;
                    Intrinsics.checkNotNull(plate);
                    plates.add(plate);
                }
                if (this.owner.plateItems.size() > 0) {
                    SettingsHolder.mergeLocalRecords(this.owner, this.processType);
                } else {
                    this.owner.uploadProcess(this.processType);
                }
            } else if (this.processType == SyncProcessType.plateFoodProcess) {
                // Plate foods are read as Food into plateFoodItems, and their snapshot goes into
                // syncState, the field kind 0 fills for ordinal 4.
                this.owner.plateFoodItems = new ArrayList();
                Iterator iterator = (Iterator) ((QuerySnapshot) task.getResult()).iterator();
                while (iterator.hasNext()) {
                    Object next5 = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next5, "next(...)");
                    Food food = (Food) ((DocumentSnapshot) next5).toObject(Food.class);

                    this.owner.syncState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) task.getResult(), 1, ((QuerySnapshot) task.getResult()).getDocuments());
                    ArrayList plateFoods = this.owner.plateFoodItems;
                    Intrinsics.checkNotNull(food);
                    plateFoods.add(food);
                }
                if (this.owner.plateFoodItems.size() > 0) {
                    SettingsHolder.mergeLocalRecords(this.owner, this.processType);
                } else {
                    this.owner.uploadProcess(this.processType);
                }
            } else if (this.processType == SyncProcessType.mealTypeProcess) {
                // Meal types go into mealItems, and their snapshot into refreshState, the field
                // kind 0 fills for ordinal 5.
                this.owner.mealItems = new ArrayList();
                Iterator iterator = (Iterator) ((QuerySnapshot) task.getResult()).iterator();
                while (iterator.hasNext()) {
                    Object next6 = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next6, "next(...)");
                    MealType mealType = (MealType) ((DocumentSnapshot) next6).toObject(MealType.class);

                    this.owner.refreshState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) task.getResult(), 1, ((QuerySnapshot) task.getResult()).getDocuments());
                    ArrayList mealTypes = this.owner.mealItems;
                    Intrinsics.checkNotNull(mealType);
                    mealTypes.add(mealType);
                }
                if (this.owner.mealItems.size() > 0) {
                    SettingsHolder.mergeLocalRecords(this.owner, this.processType);
                } else {
                    this.owner.uploadProcess(this.processType);
                }
            } else if (this.processType == SyncProcessType.reminderProcess) {
                // Reminders go into reminderItems, and their snapshot into errorState, the field
                // kind 0 fills for ordinal 6.
                this.owner.reminderItems = new ArrayList();
                Iterator iterator = (Iterator) ((QuerySnapshot) task.getResult()).iterator();
                while (iterator.hasNext()) {
                    Object next7 = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next7, "next(...)");
                    ReminderModel reminderModel = (ReminderModel) ((DocumentSnapshot) next7).toObject(ReminderModel.class);

                    this.owner.errorState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) task.getResult(), 1, ((QuerySnapshot) task.getResult()).getDocuments());
                    ArrayList reminders = this.owner.reminderItems;
                    Intrinsics.checkNotNull(reminderModel);
                    reminders.add(reminderModel);
                }
                if (this.owner.reminderItems.size() > 0) {
                    SettingsHolder.mergeLocalRecords(this.owner, this.processType);
                } else {
                    this.owner.uploadProcess(this.processType);
                }
            } else if (this.processType == SyncProcessType.myFoodProcess) {
                // My foods go into myFoodItems, and their snapshot into cancelState, the field
                // kind 0 fills for ordinal 10. The fields for ordinals 7 to 9 are written by
                // FetchResultListener's paging mode instead of here.
                this.owner.myFoodItems = new ArrayList();
                Iterator iterator = (Iterator) ((QuerySnapshot) task.getResult()).iterator();
                while (iterator.hasNext()) {
                    Object next8 = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next8, "next(...)");
                    MyFood myFood = (MyFood) ((DocumentSnapshot) next8).toObject(MyFood.class);
                    this.owner.cancelState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) task.getResult(), 1, ((QuerySnapshot) task.getResult()).getDocuments());
                    ArrayList myFoods = this.owner.myFoodItems;
                    Intrinsics.checkNotNull(myFood);
                    myFoods.add(myFood);
                }
                if (this.owner.myFoodItems.size() > 0) {
                    SettingsHolder.mergeLocalRecords(this.owner, this.processType);
                } else {
                    this.owner.uploadProcess(this.processType);
                }
            } else if (this.processType == SyncProcessType.fastingLogProcess) {
                // Fasting logs go into pendingItems, and their snapshot into resultState, the
                // field kind 0 fills for ordinal 11.
                this.owner.pendingItems = new ArrayList();
                Iterator iterator = (Iterator) ((QuerySnapshot) task.getResult()).iterator();
                while (iterator.hasNext()) {
                    Object next9 = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next9, "next(...)");
                    FastingLogDataModel fastingLogDataModel = (FastingLogDataModel) ((DocumentSnapshot) next9).toObject(FastingLogDataModel.class);

                    this.owner.resultState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) task.getResult(), 1, ((QuerySnapshot) task.getResult()).getDocuments());
                    ArrayList fastingLogs = this.owner.pendingItems;
                    Intrinsics.checkNotNull(fastingLogDataModel);
                    fastingLogs.add(fastingLogDataModel);
                }
                if (this.owner.pendingItems.size() > 0) {
                    SettingsHolder.mergeLocalRecords(this.owner, this.processType);
                } else {
                    this.owner.uploadProcess(this.processType);
                }
            }
        } else {

            Exception exception = task.getException();
            // requireNonNull throws if a failed task has no exception, so handleSyncError never
            // receives null.
            Objects.requireNonNull(exception);
            this.owner.handleSyncError(exception);
        }
    }
}
