/*
 * Holds one int, fixed at construction, and has no behaviour.
 */
package common;

public final class ObjectFactory {
    public final int value;

    public ObjectFactory(int value) {
        this.value = value;
    }
}
