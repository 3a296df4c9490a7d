package app.macro2;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.lifecycle.ViewModel;

import app.flow.SnapshotPolicy;

import com.ralvotia.calory.utils.CaloryApplication;

import state.ComposeStateFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds two text states and two flag states as observable Compose snapshot state. The texts start
 * as empty strings and the flags as false.
 */
public final class MainViewModel extends ViewModel {

    public final CaloryApplication appData;

    public final ParcelableSnapshotMutableState textState;
    public final ParcelableSnapshotMutableState flagState;
    public final ParcelableSnapshotMutableState otherTextState;
    public final ParcelableSnapshotMutableState otherFlagState;

    public MainViewModel(CaloryApplication appData) {
        // appData must not be null. The factory passes its own app through unchecked.
        Intrinsics.checkNotNullParameter(appData, "appData");
        this.appData = appData;
        SnapshotPolicy snapshotPolicy = SnapshotPolicy.INSTANCE;
        this.textState = ComposeStateFactory.createState("", snapshotPolicy);
        Boolean bool = Boolean.FALSE;
        this.flagState = ComposeStateFactory.createState(bool, snapshotPolicy);
        this.otherTextState = ComposeStateFactory.createState("", snapshotPolicy);
        this.otherFlagState = ComposeStateFactory.createState(bool, snapshotPolicy);
    }
}
