// Stand-in for the ads SDK's request configuration: the test device ids.
package y1;

import java.util.List;

public final class o_2 {
    public final List a;

    public o_2(List testDeviceIds) {
        this.a = testDeviceIds;
    }
}
