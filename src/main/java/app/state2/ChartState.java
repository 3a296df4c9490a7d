package app.state2;

import app.layout.shapes.CircleElementPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * This state is static, so every user reads and mutates the same lists and position.
 */
public abstract class ChartState {

    public static CircleElementPosition position = new CircleElementPosition(0.0f, 0.0f, 0);

    public static List primaryItems = new ArrayList<>();

    public static List secondaryItems = new ArrayList<>();
}
