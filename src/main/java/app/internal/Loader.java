/*
 * BoundQuery's bindTo passes a CallbackWrapper in as the callback, as BoundQueryTest checks.
 */
package app.internal;

/**
 * Loads a request and hands its result to the callback; the caller supplies it.
 */
public interface Loader {
    void load(Request request, Callback callback);
}
