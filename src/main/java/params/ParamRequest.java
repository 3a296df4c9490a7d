package params;

/** What a selection adjustment works from: the text and handles, the range selected before (or null) and which handle moves. */
public final class ParamRequest {
    public final ParamDomain domain;
    public final ResolvedRange previous;
    public final boolean isStartHandle;

    public ParamRequest(ParamDomain domain, ResolvedRange previous, boolean isStartHandle) {
        this.domain = domain;
        this.previous = previous;
        this.isStartHandle = isStartHandle;
    }
}
