/*
 * Takes a single result, of any type, from whoever produced it.
 */
package app.internal;

public interface Callback {
    void onResult(Object result);
}
