package params;

/** Adjusts a selection while a handle is dragged: from the request it gives the range to select. */
public interface ParamResolver {
    ResolvedRange resolveParams(ParamRequest request);
}
