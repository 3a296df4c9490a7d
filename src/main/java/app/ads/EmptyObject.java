package app.ads;

/** What EmptyObjectFactory hands out: an object that carries nothing. */
public final class EmptyObject {
}
