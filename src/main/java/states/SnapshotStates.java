package states;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/** Compose's observable int state, as the view models create it. */
public final class SnapshotStates {
    private SnapshotStates() {
    }

    public static ParcelableSnapshotMutableIntState createIntState(int value) {
        return (ParcelableSnapshotMutableIntState) SnapshotIntStateKt.mutableIntStateOf(value);
    }
}
