/*
 * Turns the intent returned by a permission request into a ResultWrapper of permission-name and
 * granted-flag pairs. When the result is not OK, the intent is missing or either extra array is
 * absent, it returns the shared EmptyResult instead. Grant codes become booleans first, null names
 * are dropped, and then both lists are zipped by position.
 */
package app.contract;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.d_2;

import app.results.EmptyResult;
import app.results.ResultWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import app.tuples.Pair;

public final class PermissionResultContract extends d_2 {
    @Override
    public final Object k(Intent intent, int resultCode) {
        // Any result code other than RESULT_OK, such as a cancel, skips parsing.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && permissions != null) {
                ArrayList<Boolean> granted = new ArrayList<>(grantResults.length);
                // Only PERMISSION_GRANTED maps to true; every other code, including denied, maps
                // to false.
                for (int result : grantResults) granted.add(result == PackageManager.PERMISSION_GRANTED);
                ArrayList<String> permissionList = new ArrayList<>();
                for (String permission : permissions) {
                    if (permission != null) permissionList.add(permission);
                }
                // Pair each non-null permission with its grant state, up to the shorter list
                Iterator<String> iterator1 = permissionList.iterator();
                Iterator<Boolean> iterator2 = granted.iterator();
                // For example, three names with two grant codes give two pairs, and the third name
                // is dropped.
                ArrayList<Pair> res = new ArrayList<>(Math.min(permissionList.size(), granted.size()));
                while (iterator1.hasNext() && iterator2.hasNext()) {
                    Pair pair = new Pair(iterator1.next(), iterator2.next());
                    res.add(pair);
                }
                return ResultWrapper.fromPairs(res);
            }
        }
        // One shared empty instance covers every failure path, so callers get an object back
        // rather than null.
        return EmptyResult.INSTANCE;
    }
}
