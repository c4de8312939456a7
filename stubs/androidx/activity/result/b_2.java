// Stand-in for the activity-result library's activity result: an intent with its result code.
package androidx.activity.result;

import android.content.Intent;

public final class b_2 {
    public final Intent data;
    public final int resultCode;

    public b_2(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }
}
