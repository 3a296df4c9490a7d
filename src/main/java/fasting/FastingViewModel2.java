/*
 * Holds the state of the fasting-status screen. selectedStatus is fixed at construction, the
 * running flag is a Compose state, and the list of BodyStatusDataModel rows sits in a
 * MutableStateFlow. fastingLog and currentStatus are mutable fields that BuildStatusListCoroutine
 * reads and overwrites. The constructor sets every field before handing a
 * FastingStatusInitCoroutine bound to this instance to s0.e_2.u.
 */
package fasting;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import app.analytics2.BodyStatusEvent;

import com.ralvotia.calory.model.fasting.FastingLogDataModel;
import com.ralvotia.calory.utils.CaloryApplication;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;

import uh.q_2;

import app.flow.SnapshotPolicy;

public final class FastingViewModel2 extends ViewModel {
    public final CaloryApplication appData;
    public final BodyStatusEvent selectedStatus;
    /**
     * Starts as an empty ArrayList, and BuildStatusListCoroutine replaces the whole list.
     */
    public final MutableStateFlow statusList;
    public final MutableState<Boolean> isFasting;
    /**
     * Null until set, and while null BuildStatusListCoroutine skips the elapsed-time status pick.
     */
    public FastingLogDataModel fastingLog;
    /**
     * Defaults to FedState until a running fast with a log overwrites it.
     */
    public BodyStatusEvent currentStatus;

    /** Whether a fast runs: the state the status screen reads as isRunning. */
    public final MutableState<Boolean> getIsRunning() {
        return this.isFasting;
    }

    /** The running fast that the status screen shows. */
    public final FastingLogDataModel getSelectedModel() {
        return this.fastingLog;
    }

    public final void setSelectedModel(FastingLogDataModel model) {
        this.fastingLog = model;
    }

    public FastingViewModel2(CaloryApplication appData, BodyStatusEvent initialStatus) {
        super();
        q_2.l(appData, "appData");
        q_2.l(initialStatus, "selectedStatus");
        this.appData = appData;
        this.selectedStatus = initialStatus;
        this.statusList = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new ArrayList<>());
        // Starts false, so the first status list uses the not-fasting path.
        this.isFasting = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotPolicy.INSTANCE);
        this.currentStatus = BodyStatusEvent.FedState;

        // All fields above are assigned before this call, so the coroutine receives a fully set-up
        // view model.
        s0.e_2.u(
                androidx.camera.extensions.internal.sessionprocessor.d_2.C(this),
                null, null, new FastingStatusInitCoroutine(this, null), 3
        );
    }
}
