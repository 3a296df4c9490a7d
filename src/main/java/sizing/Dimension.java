package sizing;

/** One side of an image request's size: a pixel count ({@code Pixels}) or undefined. */
public abstract class Dimension {
}
