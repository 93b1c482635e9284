package co.brasazo.qhtv;

import static co.brasazo.qhtv.TestApp.get;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;

/**
 * The stub API server's answers, computed from its catalogue.
 */
public class StubApiServerTest {

    @Test
    public void searchMatchesTitlesNewestFirstInPages() {
        JsonArray found = get("video/search?kw=DI%E1%BB%84N%20%C4%90%C3%80N").getAsJsonArray("data");
        assertEquals(6, found.size());
        // "9" sorts after any date that starts with a lower digit, so the first date always
        // passes; after that, each date string must sort below the one before it, which means
        // newest first.
        String previous = "9";
        for (JsonElement video : found) {
            assertEquals(true, video.getAsJsonObject().get("title").getAsString().startsWith("Diễn đàn"));
            String date = video.getAsJsonObject().get("createdDate").getAsString();
            assertEquals(true, date.compareTo(previous) < 0);
            previous = date;
        }
        // A short keyword matches enough titles to reach a second page, which here holds 9 videos.
        assertEquals(9, get("video/search?kw=ng&pageIndex=2").getAsJsonArray("data").size());
        // A keyword of only a space is rejected with status 0, not answered with an empty list.
        assertEquals(0, get("video/search?kw=%20").get("status").getAsInt());
    }

    @Test
    public void byCategoryAndRelatedPageTheCategorysVideos() {
        assertEquals(8, get("video/bycategory?categoryId=2").getAsJsonArray("data").size());
        // Category 2 holds 8 videos, so pages of 5 give 5, then 3, then none; the default page
        // size is at least 8, since page 1 returns all of them.
        assertEquals(3, get("video/bycategory?categoryId=2&pageIndex=2&pageSize=5").getAsJsonArray("data").size());
        assertEquals(0, get("video/bycategory?categoryId=2&pageIndex=3&pageSize=5").getAsJsonArray("data").size());
        assertEquals(10, get("video/related?videoId=1001").getAsJsonArray("data").size());
        // 11 related videos at the default page size of 10 give 10 on the first page and 1 on the
        // second.
        assertEquals(1, get("video/related?videoId=1001&pageIndex=2").getAsJsonArray("data").size());
        assertEquals(0, get("video/related?videoId=1023").getAsJsonArray("data").size());
        assertEquals(6, get("video/featuredlist").getAsJsonArray("data").size());
    }

    @Test
    public void unknownIdsAndBadParametersAnswerAnErrorStatus() throws Exception {
        // Covers an unknown id, a missing id, an unknown category, page 0, a non-numeric size, a
        // non-numeric id and an unknown path; each must answer status 0 with a non-empty message.
        for (String endpoint : new String[]{"video?id=9999", "video", "video/bycategory?categoryId=9",
                "video/newest?pageIndex=0", "video/newest?pageSize=abc", "video/related?videoId=x", "video/nothing"}) {
            assertEquals(endpoint, 0, get(endpoint).get("status").getAsInt());
            assertEquals(endpoint, true, get(endpoint).get("message").getAsString().length() > 0);
        }
        assertEquals(404, post("video/updateviews?id=9999"));
        // The same path with GET, on a known id, also answers 404, so updateviews is reached only
        // by POST.
        assertEquals(404, ((HttpURLConnection) url("video/updateviews?id=1010").openConnection()).getResponseCode());
    }

    @Test
    public void updateViewsAddsOneViewAndAnswersTheCount() throws Exception {
        // Reads the count through the server first, because earlier tests may have changed it.
        int views = TestApp.video(1010).totalViews;
        assertEquals(200, post("video/updateviews?id=1010"));
        assertEquals(views + 1, (int) TestApp.video(1010).totalViews);
    }

    private static int post(String endpoint) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) url(endpoint).openConnection();
        connection.setRequestMethod("POST");
        // getResponseCode() sends the empty POST and returns its status without reading the body.
        return connection.getResponseCode();
    }

    private static URL url(String endpoint) throws Exception {
        return new URL("http://127.0.0.1:" + TestApp.server().getPort() + "/v1/" + endpoint);
    }
}
