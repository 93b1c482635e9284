package co.brasazo.qhtv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import co.brasazo.qhtv.activity.MainActivity;
import co.brasazo.qhtv.bean.NewestVideo;
import co.brasazo.qhtv.constant.ApiParam;
import co.brasazo.qhtv.manager.CommonDataManager;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stub.server.StubApiServer;

import vn.app.base.BaseApplication;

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
        }
        // Each class loader (Robolectric's, JUnit's) has its own server: point the API host at it
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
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

    /**
     * An answer of the stub API server, asked directly (e.g. "video?id=1001").
     */
    public static JsonObject get(String endpoint) {
        try (InputStream in = new URL("http://127.0.0.1:" + server().getPort() + "/v1/" + endpoint).openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(100);
    }

    /**
     * A user's pull on the list: the refresh layout calls its listener.
     */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Scrolls a list to its end once and lets the answers arrive: the pageIndex of each request
     * that the app queued meanwhile, in order.
     */
    public static List<String> pagesAskedByOneScroll(RecyclerView list) {
        int shown = list.getAdapter().getItemCount();
        List<String> pages = new ArrayList<>();
        BaseApplication.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                pages.add(Uri.parse(request.getUrl()).getQueryParameter(ApiParam.PAGE_INDEX));
            }
        });
        scrollToEnd(list);
        waitUntil(() -> list.getAdapter().getItemCount() > shown);
        settle();
        return pages;
    }

    public static NewestVideo video(int id) {
        return new Gson().fromJson(get("video?id=" + id).get("data"), NewestVideo.class);
    }

    /**
     * Lets answers still under way arrive (1 s), for checks that nothing more comes.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The launcher start: MainActivity, the splash until app/init is cached, then its 3 s.
     */
    public static ActivityController<MainActivity> startToOnline() {
        server();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> CommonDataManager.getInitData() != null);
        idleFor(3000);
        return controller;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T screen(MainActivity activity) {
        idleFor(0);
        return (T) activity.getSupportFragmentManager().findFragmentById(vn.app.base.R.id.container);
    }
}
