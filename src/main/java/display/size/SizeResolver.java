package display.size;

import app.imageloader.ExecuteContinuation;

public interface SizeResolver {

    /**
     * Implementations here return a Size2 and ignore the continuation argument.
     */
    Object resolve(ExecuteContinuation executeContinuation);
}
