package com.ralderio.whiterumpedshama;

import y4.b_2;

/**
 * Forwards a() to showInterstitial() on the listener's outer object.
 */
public final class ActivityHomeCallback implements b_2 {
    public final ActivityHomeListener listener;

    public ActivityHomeCallback(ActivityHomeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void a() {
        this.listener.outer.showInterstitial();
    }
}
