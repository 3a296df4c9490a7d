/*
 * Corner size that shifts another CornerSize by a fixed offset and never reports less than zero.
 */
package ui.shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class AddedCornerSize implements CornerSize {
    public final float offset;
    public final CornerSize wrapped;

    /**
     * Example: new AddedCornerSize(2, new AddedCornerSize(3, base)) stores offset 5 around base.
     * As a result, equals and hashCode compare the flattened pair.
     */
    public AddedCornerSize(float f, CornerSize cornerSize) {
        // Collapse nested adjustments into a single one around the innermost size.
        while (cornerSize instanceof AddedCornerSize) {
            f += ((AddedCornerSize) cornerSize).offset;
            cornerSize = ((AddedCornerSize) cornerSize).wrapped;
        }
        wrapped = cornerSize;
        offset = f;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // With a wrapped size of 8 and an offset of -10, the sum is -2 and is clamped to 0. An
        // offset of 4 gives 12.
        return Math.max(0.0f, wrapped.getCornerSize(rectF) + offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddedCornerSize)) {
            return false;
        }
        AddedCornerSize addedCornerSize = (AddedCornerSize) obj;
        // Offsets are compared with exact float equality.
        if (!wrapped.equals(addedCornerSize.wrapped) || offset != addedCornerSize.offset) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{wrapped, Float.valueOf(offset)});
    }
}
