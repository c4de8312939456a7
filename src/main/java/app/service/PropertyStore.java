/*
 * BoundQuery's execWith passes its name and value here, as BoundQueryTest shows.
 */
package app.service;

/**
 * Stores named string properties; the caller supplies it.
 */
public interface PropertyStore {
    void setProperty(String name, String value);
}
