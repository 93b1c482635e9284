/*
 * Robolectric tests of the Online screen. They cover the live player above a two-tab pager of
 * newest and featured videos, row formatting, paging and pull to refresh. They also cover the
 * video detail with its related list and view count. Every test starts from a new MainActivity on
 * the Online screen, and the list helper picks a pager page and waits for its first page of rows.
 * videoView and text are static and package-visible, and the other test classes import them.
 */
package co.brasazo.qhtv;

import static co.brasazo.qhtv.TestApp.idleFor;
import static co.brasazo.qhtv.TestApp.screen;
import static co.brasazo.qhtv.TestApp.scrollToEnd;
import static co.brasazo.qhtv.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import co.brasazo.qhtv.activity.MainActivity;
import co.brasazo.qhtv.adapter.viewholder.NewestVideoViewHolder;
import co.brasazo.qhtv.fragment.OnlineFragment;
import co.brasazo.qhtv.fragment.VideoDetailFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vn.app.base.util.FragmentUtil;

/**
 * Jobs 3 to 6: the Online screen, its newest and featured lists, the video detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class OnlineTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = TestApp.startToOnline().get();
    }

    @Test
    public void onlineScreenPlaysTheChannelLiveAboveTwoTabs() {
        assertEquals("Trực tuyến", text(activity.findViewById(R.id.title)));
        // The live screen plays the channel stream and hides the seek bar and the duration.
        assertEquals("http://live.media.example/live/channel/playlist.m3u8", shadowOf(videoView(activity.findViewById(R.id.online_video))).getVideoURIString());
        assertEquals(View.GONE, activity.findViewById(R.id.video_seekbar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.video_duration).getVisibility());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Video mới nhất", tabs.getTabAt(0).getText());
        assertEquals("Video nổi bật", tabs.getTabAt(1).getText());
    }

    @Test
    public void newestTabShowsRowsOfPageOneAndAppendsTheNextPagesOnScroll() {
        // Row 1 is checked for its title, duration, view count and time formats.
        RecyclerView list = list(0, 10);
        View row = list.getChildAt(1);
        assertEquals("Diễn đàn: Đổi mới giáo dục phổ thông", text(row.findViewById(R.id.new_video_title)));
        assertEquals("25:00", text(row.findViewById(R.id.new_video_duration)));
        assertEquals("1,692 lượt xem", text(row.findViewById(R.id.new_video_view)));
        assertEquals("09h24  26/10/2016", text(row.findViewById(R.id.new_video_time)));

        // Two scrolls go from 10 to 20 to 25 rows, since page 3 holds only five videos. The fifth
        // of them, index 4, is checked against the server data.
        scrollToEnd(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        scrollToEnd(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("Bản tin thời sự sáng 23/10", TestApp.get("video/newest?pageIndex=3").getAsJsonArray("data")
                .get(4).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void rowsShowViewsOnlyAboveZeroAndLongDurationsInMinutes() {
        RecyclerView list = list(0, 10);
        // A holder made straight from the adapter is bound to single videos. Video 1005 hides its
        // view count, while 1002 shows 185.
        NewestVideoViewHolder holder = (NewestVideoViewHolder) list.getAdapter().createViewHolder(list, 0);
        holder.bind(TestApp.video(1005));
        assertEquals(View.GONE, holder.tvView.getVisibility());
        holder.bind(TestApp.video(1002));
        assertEquals(View.VISIBLE, holder.tvView.getVisibility());
        assertEquals("185 lượt xem", text(holder.tvView));
        // Durations past an hour stay in minutes, as 61:40, with no hours field.
        assertEquals("61:40", text(holder.tvDuration));
        assertEquals("09h07  25/10/2016", text(holder.tvTime));
    }

    @Test
    public void pullToRefreshReloadsPageOneAndPagingStartsOverOnce() {
        RecyclerView list = list(0, 10);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        // A refresh of page 1 alone, then one after paging: each time one scroll appends page 2 only
        for (int reload = 0; reload < 2; reload++) {
            TestApp.pullToRefresh(refresh);
            waitUntil(() -> !refresh.isRefreshing());
            // The second pass refreshes after page 2 was appended, and the list still drops back
            // to page 1's ten rows.
            assertEquals(10, list.getAdapter().getItemCount());
            assertEquals(List.of("2"), TestApp.pagesAskedByOneScroll(list));
            assertEquals(20, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void featuredTabListsFeaturedVideosAndRefreshReloadsThem() {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The second pager page lists six featured videos, and a refresh reloads the same six.
        RecyclerView list = list(1, 6);
        assertEquals("Diễn đàn: Đổi mới giáo dục phổ thông", text(list.getChildAt(0).findViewById(R.id.new_video_title)));
        TestApp.pullToRefresh((SwipeRefreshLayout) list.getParent());
        waitUntil(() -> list.getAdapter().getItemCount() == 6 && !((SwipeRefreshLayout) list.getParent()).isRefreshing());
    }

    @Test
    public void rowOpensItsDetailThatPlaysListsRelatedCountsAViewAndBackReturns() {
        // Read before the click, so the detail's count can be compared with the one added by
        // opening it.
        int views = TestApp.video(1001).totalViews;
        list(0, 10).getChildAt(0).performClick();
        VideoDetailFragment detail = screen(activity);
        // The detail takes the tab's title as its title bar text.
        assertEquals("Video mới nhất", text(activity.findViewById(R.id.title)));
        View root = detail.getView();
        assertEquals("Bản tin thời sự sáng 26/10", text(root.findViewById(R.id.new_video_title)));
        assertEquals(views + " lượt xem", text(root.findViewById(R.id.new_video_view)));
        assertEquals("20h00  26/10/2016", text(root.findViewById(R.id.new_video_time)));
        assertEquals("http://media.example/2016/10/video_1001.mp4", shadowOf(videoView(root.findViewById(R.id.online_video))).getVideoURIString());
        // Unlike the live screen, the detail shows the seek bar.
        assertEquals(View.VISIBLE, root.findViewById(R.id.video_seekbar).getVisibility());

        RecyclerView related = root.findViewById(R.id.detail_video_list);
        waitUntil(() -> related.getAdapter() != null && related.getChildCount() > 0);
        assertEquals(10, related.getAdapter().getItemCount());
        // Opening the detail raises the video's total views by one.
        waitUntil(() -> TestApp.video(1001).totalViews == views + 1);

        // A related row opens another detail with its own title, on top of the first.
        related.getChildAt(0).performClick();
        idleFor(0);
        assertEquals("Video liên quan", text(activity.findViewById(R.id.title)));
        assertTrue(screen(activity) != detail);

        // Each back press pops one detail, ending on the Online screen and its title.
        activity.onBackPressed();
        assertEquals("Video mới nhất", text(activity.findViewById(R.id.title)));
        activity.onBackPressed();
        assertTrue(screen(activity) instanceof OnlineFragment);
        assertEquals("Trực tuyến", text(activity.findViewById(R.id.title)));
    }

    @Test
    public void detailOfAVideoWithoutRelatedShowsTheEmptyCover() {
        // Pushed with a null title, the detail shows the default title. With no related videos, it
        // shows the empty cover.
        FragmentUtil.pushFragment(activity, VideoDetailFragment.newInstance(TestApp.video(1023), null), null);
        View root = screen(activity).getView();
        assertEquals("Video", text(activity.findViewById(R.id.title)));
        waitUntil(() -> root.findViewById(R.id.empty_cover).getVisibility() == View.VISIBLE);
    }

    /**
     * The list of the Online pager's page, once it holds its first page.
     */
    private RecyclerView list(int page, int count) {
        // page indexes the pager's child fragments in the order the child manager lists them. The
        // wait needs the adapter, count rows and laid-out children.
        OnlineFragment online = screen(activity);
        RecyclerView list = online.getChildFragmentManager().getFragments().get(page).getView().findViewById(R.id.category_video_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    static VideoView videoView(View player) {
        // The player's video_player group holds the VideoView as its first child.
        return (VideoView) ((android.view.ViewGroup) player.findViewById(R.id.video_player)).getChildAt(0);
    }

    static String text(View view) {
        // Throws ClassCastException when view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
