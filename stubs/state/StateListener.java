// Stand-in for CameraX's flash quirk check (camera-camera2; CameraX is not served): whether the quirk
// applies, in general and for a given output size.
package state;

import display.size.Size2;

public interface StateListener {
    boolean isEnabled();

    boolean isEnabledFor(Size2 size);
}
