/*
 * Declares a final type that has no fields and no methods.
 */
package app.model;

public final class ItemInfo {
}
