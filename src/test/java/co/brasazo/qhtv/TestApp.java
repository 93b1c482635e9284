package co.brasazo.qhtv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;

import co.brasazo.qhtv.activity.MainActivity;
import co.brasazo.qhtv.manager.CommonDataManager;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.server.StubApiServer;

/**
 * Test helpers: the stub API server (the API host points at it through the proxy setting), waits
 * on the main looper, and the app's start.
 */
public final class TestApp {
    private static StubApiServer server;

    public static StubApiServer server() {
        if (server == null) {
            try {
                server = new StubApiServer(StubApiServer.CATALOGUE);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        }
        return server;
    }

    /**
     * Runs the main looper until the condition holds (Volley delivers there), failing after 15 s.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The launcher start: MainActivity, the splash until app/init is cached, then its 3 s.
     */
    public static MainActivity startToOnline() {
        server();
        MainActivity activity = launch().setup().get();
        waitUntil(() -> CommonDataManager.getInitData() != null);
        idleFor(3000);
        return activity;
    }

    /**
     * MainActivity as the launcher starts it: Android applies the manifest's screenOrientation at
     * launch, Robolectric does not, so it is applied here.
     */
    public static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        try {
            Context context = RuntimeEnvironment.getApplication();
            ActivityInfo info = context.getPackageManager().getActivityInfo(new ComponentName(context, MainActivity.class), 0);
            controller.get().setRequestedOrientation(info.screenOrientation);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return controller;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T screen(MainActivity activity) {
        idleFor(0);
        return (T) activity.getSupportFragmentManager().findFragmentById(vn.app.base.R.id.container);
    }
}
