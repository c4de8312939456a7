/*
 * Holds no state, so only its identity tells one Request from another.
 */
package app.internal;

public final class Request {
}
