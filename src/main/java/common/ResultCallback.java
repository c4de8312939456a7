/*
 * notifyListenerSafely calls this with the value held in its AtomicReference.
 */
package common;

public interface ResultCallback {
    void call(Object listener);
}
