/*
 * Turns touch events into the shared touch position and the selected flags of GameWorld's points,
 * which PointPhysics then uses to drag points. On a touch-down it stores the position and selects
 * at most one point of each colour near it. Moves only update the position. Up and cancel clear
 * every selection and reset the position.
 */
package app.game;

import android.view.MotionEvent;
import android.view.View;

import app.billing.AnalyticsTracker;
import app.layout.shapes.MovingPoint;

import java.util.ArrayList;
import java.util.Iterator;

public final class TouchHandler implements View.OnTouchListener {

    public final GameWorld world;

    // -200 marks that no finger is on the screen.
    public float touchX = -200.0f;

    public float touchY = -200.0f;

    public TouchHandler(GameWorld gameWorld) {
        this.world = gameWorld;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent != null) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            int action = motionEvent.getAction();
            GameWorld gameWorld = this.world;
            // Action codes are 0 down, 1 up, 2 move and 3 cancel. A cancel is handled like an up.
            // Other codes, such as pointer actions, are ignored.
            if (action != 0) {
                // Clearing every point, not just the dragged ones, leaves nothing selected once
                // the finger is gone.
                if (action == 1 || action == 3) {
                    ArrayList<MovingPoint> bluePoints = gameWorld.bluePoints;
                    ArrayList<MovingPoint> redPoints = gameWorld.redPoints;
                    Iterator<MovingPoint> it = bluePoints.iterator();
                    while (it.hasNext()) {
                        it.next().selected = false;
                    }
                    Iterator<MovingPoint> it2 = redPoints.iterator();
                    while (it2.hasNext()) {
                        it2.next().selected = false;
                    }
                    this.touchX = -200.0f;
                    this.touchY = -200.0f;
                } else if (action == 2) {
                    this.touchX = x;
                    this.touchY = y;
                }
            } else {
                this.touchX = x;
                this.touchY = y;
                ArrayList<MovingPoint> bluePoints = gameWorld.bluePoints;
                ArrayList<MovingPoint> redPoints = gameWorld.redPoints;
                // Grab at most one point of each colour near the finger.
                for (MovingPoint point : bluePoints) {
                    // Points are checked in list order, and the first one closer than 80 px wins,
                    // even if a later point is nearer.
                    if (AnalyticsTracker.distance(point.x, point.y, x, y) < 80.0f) {
                        point.selected = true;
                        break;
                    }
                }
                for (MovingPoint point : redPoints) {
                    if (AnalyticsTracker.distance(point.x, point.y, x, y) < 80.0f) {
                        point.selected = true;
                        break;
                    }
                }
            }
        }
        // Returning true claims every touch event for this view, even a null one.
        return true;
    }
}
