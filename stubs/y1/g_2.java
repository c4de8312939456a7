// Stand-in for the ads SDK's banner view: it keeps what it is given, serves no ads and draws none.
package y1;

import android.content.Context;
import android.view.View;

public final class g_2 extends View {
    public String adUnitId;
    public f_2 adSize;
    public c_2 adListener;

    public g_2(Context context) {
        super(context);
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public final void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    public final void a(e_2 request) {
    }
}
