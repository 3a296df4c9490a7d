package source;

/** The food sources' lookup as compiled callers fetch it before branching on a source code. */
public final class FoodSourceInfo {
}
