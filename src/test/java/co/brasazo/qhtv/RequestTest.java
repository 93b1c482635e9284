/*
 * Checks the request layer and several screens under Robolectric against the stub API server that
 * TestApp starts. UI tests start the app to the Online screen, click through it, then run the main
 * looper with idleFor or waitUntil, because answers are delivered there. Direct request tests go
 * through execute, which attaches a Result callback and polls until one of its methods sets done.
 * Some tests change the server's delay or the http.proxyPort property, and both are shared state:
 * tearDown clears the delay, and the next TestApp.server() call points the proxy back at the stub.
 */
package co.brasazo.qhtv;

import static co.brasazo.qhtv.OnlineTest.text;
import static co.brasazo.qhtv.TestApp.idleFor;
import static co.brasazo.qhtv.TestApp.screen;
import static co.brasazo.qhtv.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.VideoView;

import co.brasazo.qhtv.activity.DemoMediaPlayerActivity;
import co.brasazo.qhtv.activity.MainActivity;
import co.brasazo.qhtv.api.request.VideoRequest;
import co.brasazo.qhtv.api.request.VideoUpdateViewRequest;
import co.brasazo.qhtv.api.response.AppInitResponse;
import co.brasazo.qhtv.api.response.VideoResponse;
import co.brasazo.qhtv.api.response.VideoUpdateViewResponse;
import co.brasazo.qhtv.bean.Category;
import co.brasazo.qhtv.bean.NewestVideo;
import co.brasazo.qhtv.fragment.VideoDetailFragment;
import co.brasazo.qhtv.fragment.WebViewFragment;
import co.brasazo.qhtv.manager.CommonDataManager;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import vn.app.base.api.response.BaseResponse;
import vn.app.base.api.volley.callback.ApiObjectCallBack;
import vn.app.base.api.volley.core.ObjectApiRequest;
import vn.app.base.util.FragmentUtil;

/**
 * Jobs 12 and 14 to 16: the Info pages, the demo player, the video by id and failed requests.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    /**
     * The server is held in a static field in TestApp, so without this reset the 9 s delay from
     * the timeout test would slow every later test in the same class loader.
     */
    @After
    public void tearDown() {
        // TestApp.server() also sets http.proxyPort again, which undoes the closed or echo ports
        // that some tests put there.
        TestApp.server().setDelayMillis(0);
    }

    @Test
    public void infoButtonsOpenTheAppAndPolicyPages() {
        MainActivity activity = TestApp.startToOnline().get();
        ((ViewGroup) activity.findViewById(R.id.layout_bottom_menu)).getChildAt(3).performClick();
        // The fourth child of the bottom menu opens the Info screen, and idleFor(0) runs whatever
        // the click posted to the main looper before the title is read.
        idleFor(0);
        assertEquals("Giới thiệu", text(activity.findViewById(R.id.title)));
        activity.findViewById(R.id.info_app).performClick();
        // page() reads the HTML last passed to loadDataWithBaseURL, so the page content is checked
        // as data and not as a fetched URL.
        assertTrue(page(activity).contains("<h2>Ứng dụng QHTV</h2>"));
        assertEquals("Ứng dụng", text(activity.findViewById(R.id.title)));

        // Going back returns to the Info screen, so that its info_policy button can be found and
        // clicked next.
        activity.onBackPressed();
        activity.findViewById(R.id.info_policy).performClick();
        assertTrue(page(activity).contains("<h2>Điều khoản sử dụng</h2>"));
        assertEquals("Điều khoản", text(activity.findViewById(R.id.title)));
    }

    @Test
    public void demoPlayerStartsTheDemoVideoOncePrepared() {
        // setup() takes the activity through create, start and resume, so its video view already
        // holds the URI.
        DemoMediaPlayerActivity activity = Robolectric.buildActivity(DemoMediaPlayerActivity.class).setup().get();
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.videoView));
        assertEquals("http://video-portal.example/2016/Va%20cham%20giao%20thong%2026-10-2016.mp4", video.getVideoURIString());
        // Nothing plays before the player reports that it is ready.
        assertFalse(((VideoView) activity.findViewById(R.id.videoView)).isPlaying());
        // Calls the listener that the activity registered, as the video view would once the media
        // is ready; it gets a null player, so the assertion below shows the listener does not need
        // one.
        video.getOnPreparedListener().onPrepared(null);
        // START means the prepared listener called start() on the video view.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void videoRequestAnswersTheVideoByIdAndFailsForAnUnknownOne() {
        // Called only to point the proxy at the stub server; the returned server is not used.
        TestApp.server();
        Result<VideoResponse> found = execute(new VideoRequest(1003));
        // found.data is the VideoResponse, and its own data field holds the video with that id.
        assertEquals("Cần có cơ chế kiểm soát tham nhũng", found.data.data.title);
        Result<VideoResponse> unknown = execute(new VideoRequest(9999));
        // An unknown id reaches onFail, so data keeps its default null, and the failCode and
        // message come straight from the server's error answer.
        assertNull(unknown.data);
        assertEquals(0, unknown.failCode);
        assertEquals("Không có video 9999", unknown.message);
    }

    @Test
    public void failedSearchShowsTheEmptyCoverAndTellsThereIsNoConnection() throws IOException {
        MainActivity activity = TestApp.startToOnline().get();
        ((ViewGroup) activity.findViewById(R.id.layout_bottom_menu)).getChildAt(2).performClick();
        View search = screen(activity).getView();
        // The port from closedPort has nothing listening on it, so the search request's connection
        // is refused; it is set only after the Online screen has loaded, so only the search fails.
        System.setProperty("http.proxyPort", String.valueOf(closedPort()));
        EditText field = search.findViewById(R.id.search);
        field.setText("tin");
        // Sends the keyboard's search action, the same path a user pressing search on the keyboard
        // takes.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the failure to reach the main looper and show the empty cover.
        waitUntil(() -> search.findViewById(R.id.empty_cover).getVisibility() == View.VISIBLE);
        // The refresh spinner must also be stopped after a failure.
        assertFalse(((SwipeRefreshLayout) search.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        // A connection failure is reported with the no-internet text, not the API error text.
        assertEquals(activity.getString(R.string.splash_no_internet_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorAnswersAndTimeOutsAreToldWithTheirOwnTexts() {
        MainActivity activity = TestApp.startToOnline().get();
        NewestVideo unknown = new NewestVideo();
        // The server knows no video 9999, so the detail screen's request gets an error status
        // instead of a connection failure.
        unknown.newsMediaId = 9999;
        unknown.totalViews = 0;
        FragmentUtil.pushFragment(activity, VideoDetailFragment.newInstance(unknown, null), null);
        View detail = screen(activity).getView();
        waitUntil(() -> detail.findViewById(R.id.empty_cover).getVisibility() == View.VISIBLE);
        // An error answer from the server shows api_error_message, which is different from the
        // no-internet text below.
        assertEquals(activity.getString(R.string.api_error_message), ShadowToast.getTextOfLatestToast());

        // The 9 s delay is longer than the request timeout, as the FAIL_TIME_OUT assertion below
        // requires.
        TestApp.server().setDelayMillis(9000);
        Result<VideoResponse> slow = execute(new VideoRequest(1003));
        assertEquals(ObjectApiRequest.FAIL_TIME_OUT, slow.failCode);
        // Result only records the failure, so this toast comes from the request layer itself:
        // timeouts are reported like a missing connection.
        assertEquals(activity.getString(R.string.splash_no_internet_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plainTextAnswersComeBackInTheDataField() {
        TestApp.server();
        // Reads the current count first, because earlier tests may already have raised it.
        int views = TestApp.video(1011).totalViews;
        Result<VideoUpdateViewResponse> counted = execute(new VideoUpdateViewRequest(1011));
        // The answer body is a bare count, which ends up as a string in data; for example 41 views
        // before gives "42".
        assertEquals(String.valueOf(views + 1), counted.data.data);
        assertEquals(1, counted.data.status);
    }

    @Test
    public void getSendsParamsInTheQueryAndPostAsAForm() throws IOException {
        List<String> seen = new ArrayList<>();
        // Port 0 makes the system choose a free port; it is read back below through getAddress().
        HttpServer echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context "/" matches every path, so a request reaches the handler whatever path the
        // proxy line carries.
        echo.createContext("/", exchange -> {
            // Records the method, the raw query and the body for each request, in the order they
            // arrive.
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A minimal JSON answer with status 1 lets the BaseResponse parse succeed, so execute
            // returns instead of waiting out its 15 s.
            byte[] answer = "{\"status\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        echo.start();
        // Requests go through the HTTP proxy, so pointing the proxy port at the echo server sends
        // the API host's requests there.
        System.setProperty("http.proxyPort", String.valueOf(echo.getAddress().getPort()));
        try {
            execute(new EchoRequest(0));
            execute(new EchoRequest(1));
        } finally {
            // Stopping in finally frees the port even when a request fails.
            echo.stop(0);
        }
        // A GET has an empty body, which is why the line ends in a space; turning %20 into +
        // accepts either way of encoding the space in bóng đá.
        assertEquals("GET kw=b%C3%B3ng+%C4%91%C3%A1 ", seen.get(0).replace("%20", "+"));
        // A POST has no query, so getRawQuery() returns null and prints "null", and the
        // form-encoded body follows it.
        assertTrue(seen.get(1).startsWith("POST null kw=b%C3%B3ng+%C4%91%C3%A1"));
    }

    @Test
    public void initDataRoundTripsThroughTheApiCache() {
        // This test never starts the app, so nothing is cached when it begins.
        assertNull(CommonDataManager.getInitData());
        AppInitResponse init = new AppInitResponse();
        Category category = new Category();
        category.categoryId = 7;
        category.categoryName = "Thể thao";
        init.categories.add(category);
        CommonDataManager.saveInitData(init);
        assertEquals("Thể thao", CommonDataManager.getInitData().categories.get(0).categoryName);
        assertEquals(7, (int) CommonDataManager.getInitData().categories.get(0).categoryId);
    }

    /**
     * Idles first so that the fragment transaction started by the click has been committed before
     * the screen is looked up.
     */
    private static String page(MainActivity activity) {
        idleFor(0);
        WebView webView = ((WebViewFragment) screen(activity)).getView().findViewById(R.id.web_view);
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    /**
     * The socket is closed when the method returns, so the port it got is free with nothing
     * listening, and connections to it are refused as long as nothing else takes the port in the
     * meantime.
     */
    private static int closedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * The callback is attached before execute(); waitUntil then runs the main looper, where
     * answers are delivered, until done is set, and fails after 15 s.
     */
    static <T extends BaseResponse> Result<T> execute(ObjectApiRequest<T> request) {
        Result<T> result = new Result<>();
        request.setRequestCallBack(result);
        request.execute();
        waitUntil(() -> result.done);
        return result;
    }

    /**
     * Only one of the two callbacks runs for a request, so the fields of the other path keep their
     * defaults: data stays null on failure, and failCode 0 with a null message on success.
     */
    static class Result<T> extends ApiObjectCallBack<T> {
        T data;
        int failCode;
        String message;
        boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFail(int failCode, String message) {
            this.failCode = failCode;
            this.message = message;
            done = true;
        }
    }

    /**
     * A request with one parameter, sent by the given method (0 GET, 1 POST).
     */
    static class EchoRequest extends ObjectApiRequest<BaseResponse> {
        private final int method;

        EchoRequest(int method) {
            this.method = method;
        }

        @Override
        public boolean isRequiredAuthorization() {
            // Without authorization or an access token, the only parameter sent is kw, which is
            // what the echo checks compare.
            return false;
        }

        @Override
        public String getRequestURL() {
            return "http://api.media.example/v1/echo";
        }

        @Override
        public boolean isWarpJsonToObject() {
            return true;
        }

        @Override
        public boolean isRequiredAccessToken() {
            return false;
        }

        @Override
        public Map<String, String> getRequestParams() {
            Map<String, String> params = new HashMap<>();
            // The value has non-ASCII letters and a space, so the assertions also check that it is
            // percent-encoded as UTF-8 both in the query and in the form body.
            params.put("kw", "bóng đá");
            return params;
        }

        @Override
        public Class<BaseResponse> getResponseClass() {
            return BaseResponse.class;
        }

        @Override
        public int getMethod() {
            return method;
        }
    }
}
