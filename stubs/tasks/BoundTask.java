// Stand-in for CameraX's bitmap effect step (camera-core; CameraX is not served): applies a camera effect
// to a captured bitmap (mode 5). No effect is ever set here, so none is made.
package tasks;

public final class BoundTask {
    public final Object effect;
    public final int mode;

    public BoundTask(Object effect, int mode) {
        this.effect = effect;
        this.mode = mode;
    }
}
