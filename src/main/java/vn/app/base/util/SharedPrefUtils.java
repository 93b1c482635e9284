/*
 * Thin reads, writes and key checks on the default shared preferences of the application instance.
 */
package vn.app.base.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import vn.app.base.BaseApplication;

/**
 * The app's default preferences.
 */
public class SharedPrefUtils {

    private static SharedPreferences getPreferences() {
        // Looked up on every call instead of being held in a field.
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
    }

    public static boolean containKey(String key) {
        return getPreferences().contains(key);
    }

    /**
     * Readable at once; written to disk in the background.
     */
    public static void putStringAsync(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        // Gives defaultValue when the key is absent. A key that holds a non-string value throws
        // ClassCastException.
        return getPreferences().getString(key, defaultValue);
    }
}
