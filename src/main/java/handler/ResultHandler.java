package handler;

/** Takes a result and gives what the caller waits for in its place. */
public interface ResultHandler {
    Object apply(Object result);
}
