/*
 * Pairs a width and a height dimension with value-based equality. A shared UNDEFINED instance uses
 * the undefined dimension for both sides.
 */
package display.size;

import sizing.Dimension;

import kotlin.jvm.internal.Intrinsics;

/**
 * A data class to contain the width and height of a dimension.
 */

public final class Size2 {
    public static final Size2 UNDEFINED;
    public final Dimension width;
    public final Dimension height;

    public Size2(Dimension width, Dimension height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Size2)) {
            return false;
        }
        Size2 size2 = (Size2) obj;
        // Both sides are compared with null-tolerant equality.
        if (!Intrinsics.areEqual(this.width, size2.width) || !Intrinsics.areEqual(this.height, size2.height)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes 31 times the width hash plus the height hash; Pixels of 2 and 3 give 65. A null
        // side would throw here.
        return this.height.hashCode() + (this.width.hashCode() * 31);
    }

    public final String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }

    static {
        // Runs once when the class loads, so UNDEFINED is set before any caller can read it.
        UndefinedDimension undefinedDimension = UndefinedDimension.UNDEFINED;
        UNDEFINED = new Size2(undefinedDimension, undefinedDimension);
    }
}
