package transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** The tutorial's page change: the leaving page fades out as the next one fades in. */
public final class DialogTypeResolver implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
