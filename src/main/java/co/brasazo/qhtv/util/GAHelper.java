/*
 * Sends a Google Analytics screen view for the given screen name.
 */
package co.brasazo.qhtv.util;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import vn.app.base.BaseApplication;

/**
 * Sends screen views to the analytics tracker.
 */
public class GAHelper {

    private static Tracker tracker;

    public static void sendScreenName(String screenName) {
        // The tracker is created on the first call and reused after that, which requires
        // BaseApplication to have been created already.
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(BaseApplication.getInstance()).newTracker("UA-QHTV");
        }
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
