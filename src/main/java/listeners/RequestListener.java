package listeners;

/** Follows a named request (the local store's transaction) that it is handed with. */
public interface RequestListener {
}
