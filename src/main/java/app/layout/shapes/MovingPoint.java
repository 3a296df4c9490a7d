/*
 * Mutable state of a touchable point: position, velocity, acceleration, input flags and a squash
 * scale. Input code sets the pressed, dragged, moved and tapped flags during a frame. At the next
 * frame start, settle reads pressed to shrink or restore the scale, then clears the acceleration
 * and all four flags.
 */
package app.layout.shapes;

import app.http.method.StringFormatter;


public final class MovingPoint {
    /**
     * Selects the horizontal scale factor in settle: 1.2 when set, 1.15 otherwise.
     */
    public final boolean bounded;
    public final int radius;
    public boolean dragged;
    public boolean moved;
    public boolean pressed;
    public boolean selected;
    public boolean tapped;
    public float velocityX;
    public float velocityY;
    public float x;
    public float y;
    public float accelX;
    public float accelY;
    public float scaleX;
    public float scaleY;

    public MovingPoint(float x, float y, int radius, boolean bounded) {
        this.x = x;
        this.y = y;
        this.velocityX = 0.0f;
        this.velocityY = 0.0f;
        this.radius = radius;
        this.bounded = bounded;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
    }

    /** [settle], as the frame loop calls it at the start of each frame. */
    public final void beginFrame() {
        settle();
    }

    public final void settle() {
        this.accelX = 0.0f;
        this.accelY = 0.0f;
        if (this.pressed) {
            // While pressed, the height shrinks by a factor of 1.2 per frame: 1.0, 0.833, 0.694
            // and so on, until it is clamped at 0.15 on the eleventh pressed frame. Released
            // frames grow it back by the same factor, up to 1.0.
            this.scaleY /= 1.2f;
            if (this.scaleY < 0.15f) {
                this.scaleY = 0.15f;
            }
        } else {
            this.scaleY *= 1.2f;
            if (this.scaleY > 1.0f) {
                this.scaleY = 1.0f;
            }
        }
        float f = this.bounded ? 1.2f : 1.15f;
        if (this.pressed) {
            this.scaleX /= f;
            // The width has a higher floor, 0.45, so a pressed point flattens more vertically than
            // horizontally.
            if (this.scaleX < 0.45f) {
                this.scaleX = 0.45f;
            }
        } else {
            this.scaleX *= f;
            if (this.scaleX > 1.0f) {
                this.scaleX = 1.0f;
            }
        }
        // The flags are cleared after use, so each must be set again every frame to stay in
        // effect.
        this.moved = false;
        this.pressed = false;
        this.dragged = false;
        this.tapped = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MovingPoint)) {
            return false;
        }
        MovingPoint movingPoint = (MovingPoint) obj;
        // Compares only position, velocity, radius and bounded; flags, acceleration and scale are
        // ignored. Because position and velocity change over time, so does the hash.
        return Float.compare(this.x, movingPoint.x) == 0 && Float.compare(this.y, movingPoint.y) == 0 && Float.compare(this.velocityX, movingPoint.velocityX) == 0 && Float.compare(this.velocityY, movingPoint.velocityY) == 0 && this.radius == movingPoint.radius && this.bounded == movingPoint.bounded;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.bounded) + StringFormatter.hashInt(this.radius, StringFormatter.hashFloat(this.velocityY, StringFormatter.hashFloat(this.velocityX, StringFormatter.hashFloat(this.y, Float.hashCode(this.x) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        float x = this.x;
        float y = this.y;
        float velocityX = this.velocityX;
        float velocityY = this.velocityY;
        float accelX = this.accelX;
        float accelY = this.accelY;
        return "Point(x=" + x + ", y=" + y + ", vx=" + velocityX + ", vy=" + velocityY + ", r=" + this.radius + ", ax=" + accelX + ", ay=" + accelY + ")";
    }
}
