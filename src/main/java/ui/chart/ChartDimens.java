/*
 * Immutable value object wrapping one float padding, with equality, hashing and a readable
 * toString built from that value.
 */
package ui.chart;

import app.http.method.StringFormatter;

import app.motion2.ComponentRegistry;

public final class ChartDimens {
    public final float padding;

    public ChartDimens(float padding) {
        this.padding = padding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartDimens)) {
            return false;
        }
        ChartDimens chartDimens = (ChartDimens) obj;
        // The floats are compared through ComponentRegistry.areEqual, while hashCode uses
        // Float.hashCode on the raw value.
        return ComponentRegistry.areEqual(this.padding, chartDimens.padding);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.padding);
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("ChartDimens(padding=", ComponentRegistry.format(this.padding), ")");
    }
}
