// Stand-in for the ads SDK's process-wide singleton holding the request configuration.
package g2;

import java.util.ArrayList;

import y1.o_2;

public final class p2_2 {
    private static final p2_2 INSTANCE = new p2_2();

    public final Object e = new Object();
    /** The SDK client; this stand-in has none. */
    public Object f;
    public o_2 g = new o_2(new ArrayList());

    public static p2_2 b() {
        return INSTANCE;
    }
}
