// Stand-in for a CameraX camera2 setting (CameraX is not served): whether the preview workaround's
// stream filter is on. PreviewConfig's default leaves it off.
package filter;

public final class FilterConfig {
    public final boolean enabled;

    public FilterConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
