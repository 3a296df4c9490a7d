/*
 * Edge treatment that draws one straight segment between the two axes, with its length scaled by
 * radius times interpolation.
 */
package ui.shape;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public final class ArcEdgeTreatment extends EdgeTreatment {
    @Override
    public final void getEdgePath(float interpolation, float radius, ShapePath shapePathBuilder) {
        // Starts at (0, radius*interpolation). Since sin 90° is 1 and sin 0° is 0, the line ends
        // at (radius*interpolation, 0). For example, radius 10 and interpolation 0.5 run from (0,
        // 5) to (5, 0).
        shapePathBuilder.reset(0.0F, radius * interpolation, 180.0F, 90.0F);
        double sin = Math.sin(Math.toRadians(90.0F));
        double radiusValue = radius;
        double interpolationValue = interpolation;
        shapePathBuilder.lineTo((float) (sin * radiusValue * interpolationValue), (float) (Math.sin(Math.toRadians(0.0F)) * radiusValue * interpolationValue));
    }
}
