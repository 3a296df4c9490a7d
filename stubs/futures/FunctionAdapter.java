// Stand-in for CameraX's function-to-async-function adapter (camera-core; CameraX is not served): the
// mapping that FutureUtils.transform applies to a future's result.
package futures;

import dispatch.ResultMapper;

public final class FunctionAdapter {
    private final ResultMapper function;

    public FunctionAdapter(ResultMapper function) {
        this.function = function;
    }

    public Object apply(Object input) {
        return function.apply(input);
    }
}
