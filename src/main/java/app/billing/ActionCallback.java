package app.billing;

/**
 * Listener for dismissal, for a status change carrying an int, and for refresh.
 */
public interface  ActionCallback {
    void onDismiss();

    void onStatusChanged(int status);

    void onRefresh();

    /** The request was refused or dismissed, as the scan screens name it. */
    default void onCancel() {
    }

    /** The permission of this request type was granted, as the scan screens name it. */
    default void onPermissionGranted(int type) {
    }
}
