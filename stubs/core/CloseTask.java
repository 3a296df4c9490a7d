// Stand-in for CameraX's reader release step (camera-core; CameraX is not served): closes the capture
// pipeline's reader and the one it replaced, once the camera surface has ended. Mode 1 is that release.
package core;

public final class CloseTask implements Runnable {
    private final RowScope2 current;
    private final RowScope2 previous;
    private final int mode;

    public CloseTask(RowScope2 current, RowScope2 previous, int mode) {
        this.current = current;
        this.previous = previous;
        this.mode = mode;
    }

    @Override
    public void run() {
        current.close();
        if (previous != null) {
            previous.close();
        }
    }
}
