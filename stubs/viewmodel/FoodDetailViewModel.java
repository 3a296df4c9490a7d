// Stand-in for a CameraX camera state (camera-core; CameraX is not served), under the name the app was
// compiled against: what a scheduled camera step runs against. No camera runs here, so none is made.
package viewmodel;

public final class FoodDetailViewModel {
    private FoodDetailViewModel() {
    }
}
