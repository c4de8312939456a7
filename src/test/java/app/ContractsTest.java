/*
 * Checks how the two activity result contracts turn a returned Intent and result code into a
 * value. An intent result keeps both exactly as given, and a permission result becomes an ordered
 * map from permission to granted, or the shared empty map when nothing usable came back.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.b_2;

import app.contract.IntentResultContract;
import app.contract.PermissionResultContract;
import app.results.EmptyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    @Test
    public void intentResultWrapsIntentAndCode() {
        Intent intent = new Intent("pick");
        // The same Intent instance and the code 7 are expected in the result.
        b_2 result = (b_2) new IntentResultContract().k(intent, 7);
        assertSame(intent, result.data);
        assertEquals(7, result.resultCode);
    }

    @Test
    public void permissionResultPairsNonNullPermissionsInOrderUpToTheShorterList() {
        // The names include a null, and five names face only three grant results.
        Intent intent = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[] {"camera", null, "mic", "gps", "sms"})
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        Map result = (Map) new PermissionResultContract().k(intent, Activity.RESULT_OK);
        // Nulls are dropped before pairing, so camera, mic and gps meet the three results in turn;
        // sms has no result left and is absent.
        assertEquals(List.of("camera", "mic", "gps"), new ArrayList(result.keySet()));
        // Values follow key order, with mic mapped to false because it met PERMISSION_DENIED.
        assertEquals(List.of(true, false, true), new ArrayList(result.values()));
    }

    @Test
    public void permissionResultIsEmptyWithoutOkIntentOrExtras() {
        Intent full = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[] {"camera"})
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {0});
        PermissionResultContract contract = new PermissionResultContract();
        // A cancelled result gives the shared empty map even with full extras, and so do a null
        // intent and an intent without grant results.
        assertSame(EmptyResult.INSTANCE, contract.k(full, Activity.RESULT_CANCELED));
        assertSame(EmptyResult.INSTANCE, contract.k(null, Activity.RESULT_OK));
        assertSame(EmptyResult.INSTANCE, contract.k(new Intent().putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[] {"camera"}), Activity.RESULT_OK));
    }
}
