/*
 * Builds and reads Android Bundles carrying shared UI state: whether the bottom tab shows, a
 * screen title, and a click code, with readers using the keys the builders write.
 */
package co.brasazo.qhtv.manager;

import android.os.Bundle;

/**
 * Quản lý những vấn đề chung về UI, trạng thái
 */
public class CommonUIManager {
    public static final String BUNDLE_BOTTOM_TAB = "BUNDLE_BOTTOM_TAB";
    public static final String BUNDLE_TITLE = "BUNDLE_TITLE";
    public static final String BUNDLE_CLICK = "BUNDLE_CLICK";

    public static final int VALUE_CLICK_TITLE = 1;

    public static Bundle createCommonUIBundle(boolean isShow, String title) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_BOTTOM_TAB, isShow);
        bundle.putString(BUNDLE_TITLE, title);
        return bundle;
    }

    public static Bundle createClickUIBundle(int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_CLICK, value);
        return bundle;
    }

    public static int getClickBundle(Bundle data) {
        // Returns 0 when no click value is present, which differs from VALUE_CLICK_TITLE.
        return data.getInt(BUNDLE_CLICK, 0);
    }

    public static boolean getBottomTabBundle(Bundle data) {
        // Defaults to true, so a bundle lacking this key means the bottom tab shows.
        return data.getBoolean(BUNDLE_BOTTOM_TAB, true);
    }

    public static String getTitleBundle(Bundle data) {
        return data.getString(BUNDLE_TITLE, null);
    }
}
