/*
 * Keeps the latest tilt from sensor events as two fields that PointPhysics reads each frame.
 */
package app.game;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class TiltSensorListener implements SensorEventListener {

    public float tiltX;

    public float tiltY;

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent != null) {
            float[] values = sensorEvent.values;
            // The x value is negated and both axes are scaled by 0.2, so values[0] = 5 gives tiltX
            // = -1.0; values[2] is read but not stored.
            float x = -values[0];
            float y = values[1];
            float z = values[2];
            this.tiltX = x * 0.2f;
            this.tiltY = 0.2f * y;
        }
    }
}
