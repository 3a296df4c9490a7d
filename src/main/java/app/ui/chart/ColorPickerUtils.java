/*
 * Compose helpers built around a seven-entry color list whose last entry repeats the first.
 * ColorPicker checks which arguments changed, fills in defaults and places a ConstrainedBoxContent
 * built from size, modifier and onChange inside a BoxWithConstraints. colorDragModifier wires
 * down, move and up handlers plus a delay into pointerInput. hueAngle turns the direction between
 * two packed points into whole degrees.
 */
package app.ui.chart;

import kotlin.math.MathKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import geometry.PackedPoint;

import graphics.canvas.ChartValueUtils;

import lambdas.CoroutineUtils;


import kotlin.jvm.internal.Intrinsics;

public abstract class ColorPickerUtils {
    public static final List<ChartValueUtils> colors;

    static {
        int stability = ChartValueUtils.stability;
        // The last color repeats the first one so the sweep closes.
        colors = CollectionsKt.listOf(
                new ChartValueUtils(ChartValueUtils.RED),
                new ChartValueUtils(ChartValueUtils.MAGENTA),
                new ChartValueUtils(ChartValueUtils.BLUE),
                new ChartValueUtils(ChartValueUtils.CYAN),
                new ChartValueUtils(ChartValueUtils.GREEN),
                new ChartValueUtils(ChartValueUtils.YELLOW),
                new ChartValueUtils(ChartValueUtils.RED)
        );
    }

    public static final void ColorPicker(long color, Modifier modifier, float size, Function1 onChange, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(997999745);
        // Bit 2 of defaults marks an omitted modifier, bit 4 an omitted size and bit 8 an omitted
        // onChange; color has no default bit.
        int modifierDefault = defaults & 2;
        // Change flags; the caller's original flags are kept for recomposition.
        int dirty = changed;
        // For modifier, size and onChange alike: an omitted argument forces fixed bits into dirty,
        // otherwise, when the caller's bits for that slot are zero, the composer is asked whether
        // the value changed and the answer is recorded.
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.changed(size) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.changedInstance(onChange) ? 2048 : 1024;
        }
        // Example: with no defaults, no other caller bits set and all three values reported
        // unchanged, dirty gains 16, 128 and 1024, which sum to the 1168 tested here, so the body
        // is skipped if the composer allows it.
        if ((dirty & 5841) == 1168 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults are filled in only after the skip test: Modifier.Companion for modifier and
            // -1 for size.
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if ((defaults & 4) != 0) {
                size = -1;
            }
            // Shifting dirty right by 3 and masking with 14 moves the modifier's change bits into
            // the first slot of BoxWithConstraints' flags.
            BoxWithConstraintsKt.BoxWithConstraints(modifier, null, false, (kotlin.jvm.functions.Function3) CoroutineUtils.composableLambda(composerImpl, -2077414057, new ConstrainedBoxContent(size, modifier, onChange)), composerImpl, (dirty >> 3 & 14) | 3072, 6);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // endRestartGroup may return null, in which case no GaugeContent is registered for this
        // group.
        if (scope != null) {
            scope.updateScope(new GaugeContent(color, modifier, size, onChange, changed, defaults));
        }
    }

    /**
     * Bit 1 of defaults makes Unit the pointerInput key, otherwise the key is null; bits 2, 4 and
     * 8 swap in ItemKindLambda handlers for onDown, onMove and onUp, and bit 16 sets the delay to
     * 0.
     */
    public static Modifier colorDragModifier(Modifier modifier, Function1 onDown, Function1 onMove, Function1 onUp, long delayMillis, int defaults) {
        Unit key = null;
        if ((defaults & 1) != 0) {
            key = Unit.INSTANCE;
        }
        Function1 down = onDown;
        if ((defaults & 2) != 0) {
            down = ItemKindLambda.Companion.getFIRST_KIND();
        }
        Function1 move = onMove;
        if ((defaults & 4) != 0) {
            move = ItemKindLambda.Companion.getSECOND_KIND();
        }
        Function1 up = onUp;
        if ((defaults & 8) != 0) {
            up = ItemKindLambda.Companion.getTHIRD_KIND();
        }
        long delay = delayMillis;
        if ((defaults & 16) != 0) {
            delay = 0;
        }
        // The null checks run after defaults are applied, so only an explicitly passed null
        // handler fails.
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(down, "onDown");
        Intrinsics.checkNotNullParameter(move, "onMove");
        Intrinsics.checkNotNullParameter(up, "onUp");
        // The pointer input is built on a fresh Modifier.Companion and chained after the given
        // modifier, which keeps earlier modifiers ahead of it.
        return modifier.then(SuspendingPointerInputFilterKt.pointerInput(Modifier.Companion, key, new RunInScopeCoroutine(down, move, up, delay, null)));
    }

    // Angle in degrees [0, 360) from one point to another, or -1 if either is unspecified.
    public static final int hueAngle(long from, long to) {
        long unspecified = PackedPoint.UNSPECIFIED;
        if (PackedPoint.isEqual(from, unspecified) || PackedPoint.isEqual(to, unspecified)) {
            return -1;
        }
        // Y is taken as from minus to, so with y growing downward an upward move is positive; from
        // (0,0) to (10,0) gives 0, to (0,-10) gives 90, to (-10,0) gives 180 and to (0,10) gives
        // 270. Adding 360 before the modulo lifts negative angles into range, and the final % 360
        // turns a value rounded up to 360 into 0.
        return MathKt.roundToInt(((float) Math.atan2((double) (PackedPoint.getY(from) - PackedPoint.getY(to)), (double) (PackedPoint.getX(to) - PackedPoint.getX(from))) * 180 / 3.141592653589793d + ((double) 360)) % ((double) 360)) % 360;
    }
}
