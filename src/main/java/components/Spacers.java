package components;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Empty space that hand-driven composables emit on the composer they are given. */
public final class Spacers {
    private Spacers() {
    }

    /** A spacer [height] dp high. */
    public static void verticalSpace(int height, Composer composer, int changed) {
        SpacerKt.Spacer(d_2.d(Modifier.Companion, height), composer, 0);
    }

    /** A spacer [width] dp wide. */
    public static void horizontalSpace(int width, Composer composer, int changed) {
        SpacerKt.Spacer(d_2.k(Modifier.Companion, width), composer, 0);
    }
}
