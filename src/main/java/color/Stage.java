package color;

/** One step of a chain that maps its input to its output. */
public interface Stage {
    Object apply(Object input);
}
