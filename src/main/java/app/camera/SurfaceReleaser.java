/*
 * Force-closes capture surfaces on devices flagged by any of three features, all read once at
 * construction. The deferred-surface flag comes from the second holder, and the image and metadata
 * flags come from the first.
 */
package app.camera;

import quirk.ImageSurfaceFeature;
import quirk.DeferredSurfaceFeature;
import quirk.MetadataSurfaceFeature;

import capture.CaptureSurface;

import java.util.Iterator;
import java.util.List;

import logging.CameraLogger;

import app.compat.CompatHolder;

public final class SurfaceReleaser {
    public boolean hasDeferredSurface;
    public boolean hasImageSurface;
    public boolean hasMetadataSurface;

    public SurfaceReleaser(CompatHolder compatHolder, CompatHolder compatHolder2) {
        this.hasDeferredSurface = compatHolder2.hasFeatureOf(DeferredSurfaceFeature.class);
        this.hasImageSurface = compatHolder.hasFeatureOf(ImageSurfaceFeature.class);
        this.hasMetadataSurface = compatHolder.hasFeatureOf(MetadataSurfaceFeature.class);
    }

    public void closeSurfaces(List list) {
        // Does nothing when no flag is set or the list is null. Otherwise it closes every entry,
        // each of which must be a CaptureSurface, and logs once after the whole list rather than
        // once per surface.
        if ((this.hasDeferredSurface || this.hasImageSurface || this.hasMetadataSurface) && list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ((CaptureSurface)iterator.next()).close();
            }
            CameraLogger.debug((String)"ForceCloseDeferrableSurface", (String)"deferrableSurface closed");
            return;
        }
    }

    public SurfaceReleaser() {
    }
}
