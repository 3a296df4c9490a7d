package app.billing;

import android.content.Context;

import adoverlay.OverlayCallback;

import app.layout.shapes.MovingPoint;

import com.google.android.gms.ads.internal.overlay.zzc;

/**
 * Distances for the moving points of the bubble screen, and the step that opens an ad's activity
 * (which the ads stand-in never reaches: no ad is served).
 */
public final class PhysicsMath {
    private PhysicsMath() {
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(distanceSquared(x1, y1, x2, y2));
    }

    public static float distanceSquared(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (dx * dx) + (dy * dy);
    }

    /** Whether two points' circles overlap: their centres are closer than their radii together. */
    public static boolean overlaps(MovingPoint a, MovingPoint b) {
        float radii = a.radius + b.radius;
        return distanceSquared(a.x, a.y, b.x, b.y) < radii * radii;
    }

    /** The distance from (px, py) to the segment from (x1, y1) to (x2, y2). */
    public static float distanceToSegment(float px, float py, float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        float lengthSq = (dx * dx) + (dy * dy);
        float t = lengthSq == 0.0f ? 0.0f : (((px - x1) * dx) + ((py - y1) * dy)) / lengthSq;
        t = Math.max(0.0f, Math.min(1.0f, t));
        return distance(px, py, x1 + (t * dx), y1 + (t * dy));
    }

    /**
     * Opens an ad's own activity from its launcher info; with no ads SDK there is no ad intent to
     * open, so nothing starts and the answer is false.
     */
    public static boolean startAdActivity(Context context, zzc launcherInfo, Object adHost, OverlayCallback callback) {
        return false;
    }
}
