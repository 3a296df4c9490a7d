package app.billing;

/**
 * Listener for dismissal, for a status change carrying an int, and for refresh.
 */
public interface  ActionCallback {
    void onDismiss();

    void onStatusChanged(int status);

    void onRefresh();
}
