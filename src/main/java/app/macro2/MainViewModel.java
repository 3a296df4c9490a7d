/*
 * Keeps four Compose snapshot states for a screen: two text values and two flags. It also holds
 * the application object for callers that need it. All four states share one snapshot policy and
 * start empty or false.
 */
package app.macro2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.lifecycle.ViewModel;

import app.flow.SnapshotPolicy;

import com.ralvotia.calory.utils.CaloryApplication;

import state.ComposeStateFactory;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends ViewModel {

    public final CaloryApplication appData;

    public final ParcelableSnapshotMutableState textState;
    public final ParcelableSnapshotMutableState flagState;
    public final ParcelableSnapshotMutableState otherTextState;
    public final ParcelableSnapshotMutableState otherFlagState;

    /**
     * appData must not be null. Both texts start as "" and both flags start as false.
     */
    public MainViewModel(CaloryApplication appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        this.appData = appData;
        SnapshotPolicy snapshotPolicy = SnapshotPolicy.INSTANCE;
        this.textState = ComposeStateFactory.createState("", snapshotPolicy);
        Boolean bool = Boolean.FALSE;
        this.flagState = ComposeStateFactory.createState(bool, snapshotPolicy);
        this.otherTextState = ComposeStateFactory.createState("", snapshotPolicy);
        this.otherFlagState = ComposeStateFactory.createState(bool, snapshotPolicy);
    }

    // The macro editor's names for the four states: the goal text and whether the macro is on,
    // the colour's hex text and whether the colour picker is open.

    @SuppressWarnings("unchecked")
    public MutableState<String> getSearchText() {
        // Returns the state object itself, so a write through it updates the shared state and any
        // Compose reader of it.
        return this.textState;
    }

    @SuppressWarnings("unchecked")
    public MutableState<Boolean> getSearchActive() {
        return this.flagState;
    }

    @SuppressWarnings("unchecked")
    public MutableState<String> getNameText() {
        return this.otherTextState;
    }

    @SuppressWarnings("unchecked")
    public MutableState<Boolean> getBusy() {
        return this.otherFlagState;
    }

    /** The application, as the macro goal update reads it. */
    public CaloryApplication getApp() {
        return this.appData;
    }
}
