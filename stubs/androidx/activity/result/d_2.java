// Stand-in for the activity-result library's result contract: turns an intent and a result code into a result.
package androidx.activity.result;

import android.content.Intent;

public abstract class d_2 {
    public abstract Object k(Intent intent, int resultCode);
}
