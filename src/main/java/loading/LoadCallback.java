package loading;

/** Hears how a one-time load ended (as EmojiCompat's init callback): loaded, or failed. */
public interface LoadCallback {
    void onLoaded();

    void onLoadFailed();
}
