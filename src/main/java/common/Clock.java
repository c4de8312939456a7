/*
 * Declares a final type that has no fields and no methods.
 */
package common;

public final class Clock {
}
