/*
 * Runs an action against a store that is passed as an untyped Object.
 */
package app.internal;

public interface ValueCallback {
    void execWith(Object store);
}
