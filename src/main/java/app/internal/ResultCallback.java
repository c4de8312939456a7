/*
 * Pairs a loader, typed only as Object, with the Callback that gets its result.
 */
package app.internal;

public interface ResultCallback {
    void bindTo(Object loader, Callback callback);
}
