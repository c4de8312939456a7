/*
 * Turns an activity result into a new b_2 that carries the returned intent and result code
 * unchanged.
 */
package app.contract;

import android.content.Intent;

import androidx.activity.result.b_2;
import androidx.activity.result.d_2;

public final class IntentResultContract extends d_2 {
    @Override
    public final Object k(Intent intent, int resultCode) {
        return new b_2(intent, resultCode);
    }
}
