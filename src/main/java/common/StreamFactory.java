/*
 * A final type with no members; createStreamFactory returns a new instance on every call.
 */
package common;

public final class StreamFactory {
}
