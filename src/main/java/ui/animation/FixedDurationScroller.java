package ui.animation;

import android.content.Context;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {
    /**
     * Stays 0 until assigned, so set it before any scroll starts.
     */
    public int duration;

    /** The fixed duration (duration), as the premium screen sets it. */
    public int getScrollDuration() {
        return duration;
    }

    public void setScrollDuration(int scrollDuration) {
        this.duration = scrollDuration;
    }

    public FixedDurationScroller(Context context) {

        super(context);
    }

    // The requested duration is ignored in favour of the fixed one.
    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    /**
     * The four-argument overload also uses the fixed duration, so every scroll runs for the same
     * time.
     */
    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
