package ui.shape;

/** The shared instance of the type-code lookups ({@link AppDispatchers#defaultShape}). */
public final class ShapeSpec extends AppDispatchers {
}
