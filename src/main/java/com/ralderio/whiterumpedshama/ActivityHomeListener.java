/*
 * Carries a reference to Home so that a callback can reach it later; it adds no behaviour of its
 * own.
 */
package com.ralderio.whiterumpedshama;

/**
 * Holds the home screen that ActivityHomeCallback calls showInterstitial() on.
 */
public final class ActivityHomeListener {
    public final Home outer;

    public ActivityHomeListener(Home outer) {
        this.outer = outer;
    }
}
