/*
 * Tests the start through the splash and the no-connection dialog, using Robolectric's
 * connectivity shadow. setUp starts the stub server and keeps the network info active at that
 * moment, so a test can go offline and later restore the same connected state. The splash is
 * checked by screen type, immersive flags and the cached init data, with the main looper advanced
 * by fixed amounts so the 3 s delay can be bracketed.
 */
package co.brasazo.qhtv;

import static co.brasazo.qhtv.TestApp.idleFor;
import static co.brasazo.qhtv.TestApp.screen;
import static co.brasazo.qhtv.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import co.brasazo.qhtv.activity.MainActivity;
import co.brasazo.qhtv.fragment.OnlineFragment;
import co.brasazo.qhtv.fragment.SplashFragment;
import co.brasazo.qhtv.manager.CommonDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Jobs 1 and 2: the start through the splash, and a start without connection.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Masks only the three immersive flags, so that other system UI bits set by the framework do
     * not affect the comparisons.
     */
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private ConnectivityManager connectivityManager;
    private NetworkInfo connected;

    @Before
    public void setUp() {
        TestApp.server();
        connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so that a test can go back online after setting the network to null or
        // disconnected.
        connected = connectivityManager.getActiveNetworkInfo();
    }

    @Test
    public void splashCachesInitDataThenOnlineReplacesItAfterThreeSeconds() {
        // Built without waiting for the init data, so the splash is still on screen when checked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(screen(activity) instanceof SplashFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom_menu).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.title_layout).getVisibility());
        assertEquals(IMMERSIVE_FLAGS, flags(activity));

        // The init answer arrives on the main looper, which waitUntil keeps running.
        waitUntil(() -> CommonDataManager.getInitData() != null);
        assertEquals(4, CommonDataManager.getInitData().categories.size());
        assertEquals(10, CommonDataManager.getInitData().newestVideos.size());
        assertEquals("http://live.media.example/live/channel/playlist.m3u8", CommonDataManager.getInitData().channel.hlsUrl);

        // 2900 ms and then another 100 ms bracket the delay: the switch must happen after 2.9 s
        // and by 3 s of looper time, counted from when the init data was cached.
        idleFor(2900);
        assertTrue(screen(activity) instanceof SplashFragment);
        idleFor(100);
        assertTrue(screen(activity) instanceof OnlineFragment);
        // Zero means the Online screen cleared all three immersive flags that the splash had set.
        assertEquals(0, flags(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_bottom_menu).getVisibility());
    }

    @Test
    public void backDuringTheSplashDelayFinishesWithoutError() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> CommonDataManager.getInitData() != null);
        // Back is pressed while the splash's delayed switch is still pending.
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        // The activity is fully destroyed before the pending switch runs.
        controller.pause().stop().destroy();
        // Runs the pending switch against the destroyed activity; the test passes if nothing
        // throws.
        idleFor(3000);
    }

    @Test
    public void noConnectionDialogRetryProceedsOnceConnected() {
        // A null active network means offline, so the start shows the dialog instead of requesting
        // the init data.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.splash_no_internet_message), shadowOf(dialog).getMessage());
        assertEquals(activity.getString(R.string.splash_no_internet_ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());

        // The network is restored before the retry click, so the retry finds a connection and goes
        // on.
        shadowOf(connectivityManager).setActiveNetworkInfo(connected);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        // The retry closes the dialog before the start goes on.
        assertFalse(dialog.isShowing());
        waitUntil(() -> CommonDataManager.getInitData() != null);
        idleFor(3000);
        assertTrue(screen(activity) instanceof OnlineFragment);
    }

    @Test
    public void retryWhileOfflineAsksAgainAndCancelFinishes() {
        // A network that exists but is DISCONNECTED also counts as offline, not only a missing
        // one.
        shadowOf(connectivityManager).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        // A retry while still offline builds a new dialog instead of showing the first one again.
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertTrue(activity.isFinishing());
        // Cancelling ends the start before any init request, so nothing is cached.
        assertEquals(null, CommonDataManager.getInitData());
    }

    /**
     * Reads only the immersive bits of the decor view's system UI visibility.
     */
    private static int flags(MainActivity activity) {
        return activity.getWindow().getDecorView().getSystemUiVisibility() & IMMERSIVE_FLAGS;
    }
}
