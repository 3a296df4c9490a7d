package dispatch;

/** Maps one value to another, as a future's result is transformed. */
public interface ResultMapper {
    Object apply(Object input);
}
