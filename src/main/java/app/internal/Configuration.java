/*
 * Declares a final type that has no fields and no methods.
 */
package app.internal;

public final class Configuration {
}
