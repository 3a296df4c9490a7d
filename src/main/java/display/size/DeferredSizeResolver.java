/*
 * Marker subtype of SizeResolver that adds no members of its own.
 */
package display.size;

public interface DeferredSizeResolver extends SizeResolver {

}
