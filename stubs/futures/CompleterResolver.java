// Stand-in for androidx concurrent-futures' CallbackToFutureAdapter.Resolver as CameraX's capture session
// implements it (CameraX is not served): takes the completer of the awaited result.
package futures;

public interface CompleterResolver {
    Object attachCompleter(ResultCompleter completer);
}
