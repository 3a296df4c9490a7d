/*
 * Connects a BaseActivity to the runtime permission flow, with kind choosing the permission: 0
 * camera, 1 post notifications, and any other value read phone state, each with a request code
 * taken from the activity. Asking goes through requestPermission. Status changes always go on to
 * the activity's listener, while a refresh shows the open-settings dialog, is ignored, or goes on
 * to the listener, depending on kind. onDismiss does nothing for every kind.
 */
package app.callbacks2;

import app.billing.ActionCallback;
import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;
import com.ralvotia.calory.activity.BaseActivity;

public final class PermissionRequestCallback implements ActionCallback {
    public final int kind;
    public final BaseActivity activity;

    public PermissionRequestCallback(int i, BaseActivity baseActivity) {
        this.kind = i;
        this.activity = baseActivity;
    }

    public final void requestPermission() {
        int i = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                // The outcome reaches the activity's permission-result handling under the request
                // code its getter returns.
                ActivityCompat.requestPermissions(baseActivity, new String[]{"android.permission.CAMERA"}, baseActivity.getDEFAULT_BATCH_SIZE());
                return;
            case 1:
                ActivityCompat.requestPermissions(baseActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, baseActivity.getREQUEST_CODE_TRACKING_AUTHORIZATION());
                return;
            default:
                ActivityCompat.requestPermissions(baseActivity, new String[]{"android.permission.READ_PHONE_STATE"}, baseActivity.getREQUEST_CODE_READ_PHONE_STATE());
                return;
        }
    }

    /**
     * Kind 1 never asks from here, so notifications are requested only through onFirstRequest or a
     * direct requestPermission call; kind 0 and all other kinds ask at once.
     */
    public final void requestPermissionIfNeeded() {
        switch (this.kind) {
            case 0:
                requestPermission();
                break;
            case 1:
                break;
            default:
                requestPermission();
                break;
        }
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onStatusChanged(int i) {
        // Every kind forwards the status code unchanged, and each requires the activity's listener
        // to be set, or checkNotNull throws.
        int i2 = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (i2) {
            case 0:
                ActionCallback actionCallback = baseActivity.getListener();
                Intrinsics.checkNotNull(actionCallback);
                actionCallback.onStatusChanged(i);
                break;
            case 1:
                ActionCallback actionCallback2 = baseActivity.getListener();
                Intrinsics.checkNotNull(actionCallback2);
                actionCallback2.onStatusChanged(i);
                break;
            default:
                ActionCallback actionCallback3 = baseActivity.getListener();
                Intrinsics.checkNotNull(actionCallback3);
                actionCallback3.onStatusChanged(i);
                break;
        }
    }

    @Override
    public final void onRefresh() {
        int i = this.kind;
        BaseActivity baseActivity = this.activity;
        // Kind 0 shows the open-settings dialog, kind 1 ignores the refresh, and any other kind
        // forwards it only when a listener is set, so a missing listener is tolerated here, unlike
        // in onStatusChanged.
        switch (i) {
            case 0:
                int i2 = baseActivity.getPendingRequestType();
                baseActivity.showOpenSettingsDialog();
                return;
            case 1:
                return;
            default:
                ActionCallback actionCallback = baseActivity.getListener();
                if (actionCallback != null) {
                    actionCallback.onRefresh();
                    return;
                }
                return;
        }
    }

    /** A rationale is due: as a refresh (the camera kind shows the open-settings dialog). */
    public final void onShowRationale() {
        onRefresh();
    }

    /** The permission was never asked for: it is asked now. */
    public final void onFirstRequest() {
        requestPermission();
    }

    /** The permission is held: the status goes to the activity's listener. */
    public final void onGranted(int requestCode) {
        onStatusChanged(requestCode);
    }
}
