package notifier;

/** Told that the item at a position changed, so that its view is bound again. */
public interface ItemNotifier {
    void notifyItem(int position);
}
