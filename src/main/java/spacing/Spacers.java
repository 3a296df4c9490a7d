package spacing;

import androidx.compose.runtime.Composer;
import com.ralvotia.calory.utils.CaloryApplication;

/** Spacers and sizes of the weight screens: sizes grow by half on tablets, as util.CoroutineUtils.dimen does. */
public final class Spacers {
    private Spacers() {
    }

    public static int scaled(int value, CaloryApplication app) {
        return app.isTablet() ? Math.round(value * 1.5f) : value;
    }

    public static void verticalSpace(int height, Composer composer, int changed) {
        components.Spacers.verticalSpace(height, composer, changed);
    }

    public static void horizontalSpace(int width, Composer composer, int changed) {
        components.Spacers.horizontalSpace(width, composer, changed);
    }
}
