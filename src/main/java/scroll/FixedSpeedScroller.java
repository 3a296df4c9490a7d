package scroll;

import android.content.Context;
import android.widget.Scroller;

/** A pager scroller whose page moves always take the set duration, in milliseconds. */
public final class FixedSpeedScroller extends Scroller {
    public int duration = 250;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
