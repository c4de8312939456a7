/*
 * Supplies a stream factory typed as Object, so callers check or cast it.
 */
package common;

public interface Allocator {
    Object createStreamFactory();
}
