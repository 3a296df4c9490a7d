/*
 * Advances the blue and red points one frame using the lists held by GameWorld. Each update method
 * holds the lock of its list for the whole pass. It first starts a frame on every point, then
 * handles each point in one of two ways. A point the finger has selected follows the touch
 * position from TouchHandler and only has drag collisions resolved. Any other point is
 * constrained, checked for collisions, pushed by the tilt from TiltSensorListener and then moved
 * for the given time. Red points are also kept inside the view size set through setOffsetX and
 * setOffsetY.
 */
package app.game;

import app.billing.AnalyticsTracker;
import app.billing.AppConstants;
import app.billing.FatSecretUtils;
import app.layout.shapes.CircleElementPosition;
import app.layout.shapes.MovingPoint;
import app.layout.shapes.RectangleElementPosition;
import app.state2.ChartState;

import java.util.Iterator;

public final class PointPhysics {

    public final GameWorld world;

    public final TouchHandler touchHandler;

    public final TiltSensorListener tiltListener;

    public int width;

    public int height;

    /** The view's width and height that the points move in (width, height), as the circle view sets them. */
    public int getOffsetX() {
        return width;
    }

    public void setOffsetX(int offsetX) {
        this.width = offsetX;
    }

    public int getOffsetY() {
        return height;
    }

    public void setOffsetY(int offsetY) {
        this.height = offsetY;
    }

    /**
     * Width and height start at 0 and stay there until the view sets them; red points are bounded
     * by those values.
     */
    public PointPhysics(GameWorld gameWorld, TouchHandler touchHandler, TiltSensorListener tiltSensorListener) {
        this.world = gameWorld;
        this.touchHandler = touchHandler;
        this.tiltListener = tiltSensorListener;
        this.width = 0;
        this.height = 0;
    }

    public final void updateBluePoints(long time) {
        GameWorld gameWorld = this.world;
        // Holding the list's lock keeps points from being added or removed while both loops run.
        synchronized (gameWorld.bluePoints) {
            Iterator it = gameWorld.bluePoints.iterator();
            while (it.hasNext()) {
                ((MovingPoint) it.next()).beginFrame();
            }
            for (MovingPoint movingPoint : gameWorld.bluePoints) {
                if (movingPoint.selected) {
                    dragBluePoint(movingPoint);
                    FatSecretUtils.resolveDraggedCollisions(movingPoint, gameWorld.bluePoints);
                } else {
                    FatSecretUtils.constrainBluePoint(movingPoint);
                    FatSecretUtils.resolveCollisions(movingPoint, gameWorld.bluePoints);
                    TiltSensorListener tiltSensorListener = this.tiltListener;
                    FatSecretUtils.applyTilt(movingPoint, tiltSensorListener.tiltX, tiltSensorListener.tiltY, time);
                    FatSecretUtils.updatePosition(movingPoint, time);
                }
            }
        }
    }

    public final void updateRedPoints(long time) {
        GameWorld gameWorld = this.world;
        synchronized (gameWorld.redPoints) {
            Iterator it = gameWorld.redPoints.iterator();
            while (it.hasNext()) {
                ((MovingPoint) it.next()).beginFrame();
            }
            for (MovingPoint movingPoint : gameWorld.redPoints) {
                if (movingPoint.selected) {
                    dragRedPoint(movingPoint);
                    FatSecretUtils.resolveDraggedCollisions(movingPoint, gameWorld.redPoints);
                } else {
                    FatSecretUtils.constrainRedPoint(movingPoint);
                    // Only red points go through keepInBounds; blue points rely on
                    // constrainBluePoint alone.
                    FatSecretUtils.keepInBounds(movingPoint, this.width, this.height);
                    FatSecretUtils.resolveCollisions(movingPoint, gameWorld.redPoints);
                    TiltSensorListener tiltSensorListener = this.tiltListener;
                    FatSecretUtils.applyTilt(movingPoint, tiltSensorListener.tiltX, tiltSensorListener.tiltY, time);
                    FatSecretUtils.updatePosition(movingPoint, time);
                }
            }
        }
    }

    // A blue point follows the finger only while the finger stays inside the main circle.
    public final void dragBluePoint(MovingPoint movingPoint) {
        TouchHandler touchHandler = this.touchHandler;
        float touchX = touchHandler.touchX;
        float touchY = touchHandler.touchY;
        CircleElementPosition circleElementPosition = ChartState.mainCircle;
        // The allowed distance shrinks by 1.5 point radii: with circle radius 300 and point radius
        // 20 the limit is 270 raised to the exponent, and a touch beyond it drops the point
        // instead of moving it.
        if (AnalyticsTracker.squaredDistance(touchX, touchY, circleElementPosition.centerX, circleElementPosition.centerY) < Math.pow(ChartState.mainCircle.radius - (movingPoint.radius * 1.5d), AppConstants.distanceExponent)) {
            movingPoint.x = touchHandler.touchX;
            movingPoint.y = touchHandler.touchY;
        } else {
            // Once deselected, the point stays with the physics until a new touch-down selects it
            // again.
            movingPoint.selected = false;
        }
    }

    // A red point follows the finger only while it touches no obstacle.
    public final void dragRedPoint(MovingPoint movingPoint) {
        boolean blocked = false;
        // The test uses the point's current position, not the touch position, and checks every
        // obstacle without stopping at the first hit.
        for (CircleElementPosition circleElementPosition : ChartState.circleObstacles) {
            float distance = AnalyticsTracker.squaredDistance(movingPoint.x, movingPoint.y, circleElementPosition.centerX, circleElementPosition.centerY);
            if (distance <= ((float) Math.pow((float) (circleElementPosition.radius + movingPoint.radius), AppConstants.distanceExponent))) {
                blocked = true;
            }
        }
        for (RectangleElementPosition rectangleElementPosition : ChartState.rectangleObstacles) {
            if (FatSecretUtils.overlaps(movingPoint, rectangleElementPosition)) {
                blocked = true;
            }
        }
        // A blocked point is not deselected; it stays where it is until the overlap ends or the
        // finger lifts.
        if (!blocked) {
            TouchHandler touchHandler = this.touchHandler;
            movingPoint.x = touchHandler.touchX;
            movingPoint.y = touchHandler.touchY;
        }
    }
}
