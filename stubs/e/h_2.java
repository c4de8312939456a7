// Stand-in for the support library's compat activity: a plain Activity.
package e;

import android.app.Activity;

public class h_2 extends Activity {
}
