/*
 * Logs one line per permission result, for example "1 android.permission.CAMERA granted: true".
 */
package com.bytedance.bdtracker;

import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Permission results handed on from HomeFragment.
 */
public class PermissionLogger {
    public static void log(int requestCode, String[] permissions, int[] grantResults) {
        // Stops at the shorter array, so arrays of unequal length never index past either one.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            Log.i("permission", requestCode + " " + permissions[i] + " granted: "
                    + (grantResults[i] == PackageManager.PERMISSION_GRANTED));
        }
    }
}
