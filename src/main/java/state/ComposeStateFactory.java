package state;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The Compose runtime's state steps under the name the compiled screens and view models call:
 * creating snapshot state (on Android the runtime makes it parcelable), collecting a StateFlow as
 * state, and the invalid-applier failure.
 */
public final class ComposeStateFactory {
    private ComposeStateFactory() {
    }

    public static ParcelableSnapshotMutableState createState(Object value, SnapshotMutationPolicy policy) {
        return (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(value, policy);
    }

    /** Snapshot state with the default (structural equality) policy. */
    public static ParcelableSnapshotMutableState createDefaultState(Object value) {
        return createState(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }
}
