/*
 * Writes info messages to the platform log under one fixed tag.
 */
package vn.app.base.util;

import android.util.Log;

public class DebugLog {

    private static final String TAG = "DebugLog";

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
