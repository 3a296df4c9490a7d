package fasting;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.lifecycle.ViewModel;

import app.analytics2.BodyStatusEvent;

import com.ralvotia.calory.model.fasting.FastingLogDataModel;
import com.ralvotia.calory.utils.CaloryApplication;

import dn.u0_2;

import java.util.ArrayList;

import uh.q_2;

import app.flow.j3_2;

/**
 * View model for the body-status list. It holds the app data, the initially selected status and
 * the fasting state.
 */
public final class FastingViewModel2 extends ViewModel {
    public final CaloryApplication appData;
    public final BodyStatusEvent selectedStatus;
    public final u0_2 statusList;
    public final ParcelableSnapshotMutableState isFasting;
    public FastingLogDataModel fastingLog;
    public BodyStatusEvent currentStatus;

    public FastingViewModel2(CaloryApplication appData, BodyStatusEvent initialStatus) {
        super();
        q_2.l(appData, "appData");
        q_2.l(initialStatus, "selectedStatus");
        this.appData = appData;
        this.selectedStatus = initialStatus;
        this.statusList = dn.h0_2.a(new ArrayList<>());
        this.isFasting = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, j3_2.a);
        // FedState is the default until the init coroutine sets a status.
        this.currentStatus = BodyStatusEvent.FedState;

        // Launched last, so every field is assigned before the coroutine can read it.
        s0.e_2.u(
                androidx.camera.extensions.internal.sessionprocessor.d_2.C(this),
                null, null, new FastingStatusInitCoroutine(this, null), 3
        );
    }
}
