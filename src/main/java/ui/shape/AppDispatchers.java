package ui.shape;

import unnamed.MacroType;

/**
 * The shared lookups of the app's type codes (the base of MacroType's companion): the stored
 * English name of a macro type and the food type of a stored food type code.
 */
public class AppDispatchers {
    /** As one of the capture pipeline's image steps (CaptureNode): which step, 20 to 23; 0 for the lookups. */
    public final int operation;

    public AppDispatchers() {
        this(0);
    }

    public AppDispatchers(int operation) {
        this.operation = operation;
    }

    /** The lookups' shared instance, which the log formatter loads before it formats. */
    public static final ShapeSpec defaultShape = new ShapeSpec();

    public static String getMacroName(int macroType) {
        return MacroType.macroType(macroType).getMacroName();
    }

    /** Stored food type codes are used as they are. */
    /** A my-food's source type code, used as it is (1 the food database, 6 FatSecret, 7 custom). */
    public static int mapSourceType(int foodSourceType) {
        return foodSourceType;
    }

    public static int resolveFoodType(int foodType) {
        return foodType;
    }

    /** A log's food type code as the recent-log merge groups it (2 a manual entry, matched by its energy). */
    public static int foodTypeGroup(int foodType) {
        return resolveFoodType(foodType);
    }

    /** A stored food's source type code, used as it is (1 the food database, 6 FatSecret, 7 custom). */
    public static int getSourceCategory(Integer foodSourceType) {
        return foodSourceType == null ? 0 : foodSourceType;
    }
}
