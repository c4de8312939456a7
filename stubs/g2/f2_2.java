// Stand-in for the ads SDK's request parameters: keywords, extras by adapter, test devices and categories.
package g2;

import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class f2_2 {
    public final Set a = new HashSet();
    public final Bundle b = new Bundle();
    public final Map c = new HashMap();
    public final Set d = new HashSet();
    public final Set f = new HashSet();
}
