// Stand-in for a CameraX scheduled step (camera-core; CameraX is not served): the step made for a camera
// state, which runs when that camera is ready. No camera runs here, so none is ever made.
package schedule;

import viewmodel.FoodDetailViewModel;

public final class ScheduledRunner {
    public final FoodDetailViewModel state;

    public ScheduledRunner(FoodDetailViewModel state) {
        this.state = state;
    }
}
