// Stand-in for the ads SDK's mediation adapter: only its class name is used, as a key for request extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
