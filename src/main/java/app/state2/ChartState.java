package app.state2;

import app.layout.shapes.CircleElementPosition;
import app.layout.shapes.RectangleElementPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * This state is static, so every user reads and mutates the same lists and position.
 */
public abstract class ChartState {

    public static CircleElementPosition position = new CircleElementPosition(0.0f, 0.0f, 0);

    /** The bubble screen's target circle: position, under the name the physics reads it by. */
    public static CircleElementPosition defaultSize = position;

    /** The same circle under the name the home circle's game reads it by. */
    public static CircleElementPosition mainCircle = position;

    public static List primaryItems = new ArrayList<>();

    public static List secondaryItems = new ArrayList<>();

    /** The touch game's circle obstacles: primaryItems, under the names its users read. */
    public static List<CircleElementPosition> circleObstacles = primaryItems;
    public static List<CircleElementPosition> pendingItems = primaryItems;

    /** The touch game's rectangle obstacles: secondaryItems, under the names its users read. */
    public static List<RectangleElementPosition> rectangleObstacles = secondaryItems;
    public static List<RectangleElementPosition> completedItems = secondaryItems;
}
