/*
 * Holds one int, fixed at construction, and has no behaviour.
 */
package common;

public final class ObjectPool {
    public final int value;

    public ObjectPool(int value) {
        this.value = value;
    }
}
