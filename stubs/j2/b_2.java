// Stand-in for the ads SDK's interstitial load callback.
package j2;

import y1.d_2;

public abstract class b_2 extends d_2<a_2> {
}
