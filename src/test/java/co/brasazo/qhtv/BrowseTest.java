/*
 * Robolectric tests that start the app on the Online screen and then use clicks, editor actions
 * and scrolls on the bottom menu's Category and Search tabs and on the category pager. They check
 * list sizes, title bar text, dialogs and players. Each test gets a new MainActivity from setUp.
 * openTab, pickerList and search return the screen, picker list or result list, which the test
 * then polls with waitUntil. Tests that raise the server delay set it back to 0 before settling,
 * so the late answers arrive while another screen or page is shown.
 */
package co.brasazo.qhtv;

import static co.brasazo.qhtv.OnlineTest.text;
import static co.brasazo.qhtv.OnlineTest.videoView;
import static co.brasazo.qhtv.TestApp.idleFor;
import static co.brasazo.qhtv.TestApp.screen;
import static co.brasazo.qhtv.TestApp.scrollToEnd;
import static co.brasazo.qhtv.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import co.brasazo.qhtv.activity.MainActivity;
import co.brasazo.qhtv.customview.DialogCategoryPicker;
import co.brasazo.qhtv.fragment.CategoryFragment;
import co.brasazo.qhtv.fragment.CategoryPagerFragment;
import co.brasazo.qhtv.fragment.InfoFragment;
import co.brasazo.qhtv.fragment.SearchFragment;
import co.brasazo.qhtv.fragment.VideoDetailFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import vn.app.base.util.FragmentUtil;

/**
 * Jobs 10, 11 and 13: the Category tab, the Search tab and the category pager screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class BrowseTest {
    /**
     * Set anew before every test, so no screen state carries over between tests.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = TestApp.startToOnline().get();
    }

    @Test
    public void categoryTabListsTheFirstCategoryAndThePickerReloadsAnother() {
        // Position 1 of the bottom menu is the Category tab. Its list fills with the first
        // category's 10 videos, and the title bar shows that category.
        RecyclerView list = openTab(1, CategoryFragment.class).getView().findViewById(R.id.category_video_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("Thời sự", text(activity.findViewById(R.id.title)));

        // The category layout opens the picker. Its second row closes the picker, switches the
        // title and reloads the list with 8 videos.
        activity.findViewById(R.id.layout_category).performClick();
        RecyclerView categories = pickerList();
        assertEquals(4, categories.getAdapter().getItemCount());
        categories.getChildAt(1).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Diễn đàn", text(activity.findViewById(R.id.title)));
        // Looked up again from the current screen instead of reusing the first list.
        RecyclerView reloaded = screen(activity).getView().findViewById(R.id.category_video_list);
        waitUntil(() -> reloaded.getAdapter().getItemCount() == 8 && reloaded.getChildCount() > 0);
        assertEquals("Diễn đàn: Đổi mới giáo dục phổ thông", text(reloaded.getChildAt(0).findViewById(R.id.new_video_title)));

        // A row opens its detail, which keeps the picked category as the title.
        reloaded.getChildAt(0).performClick();
        idleFor(0);
        assertTrue(screen(activity) instanceof VideoDetailFragment);
        assertEquals("Diễn đàn", text(activity.findViewById(R.id.title)));
    }

    @Test
    public void titleBarOpensThePickerAndScrollingAppendsTheCategorysNextPage() {
        RecyclerView list = openTab(1, CategoryFragment.class).getView().findViewById(R.id.category_video_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        // Another category, then the first again: one scroll asks for page 2 only, under one divider
        for (int category : new int[] {1, 0}) {
            activity.findViewById(R.id.title_layout).performClick();
            RecyclerView categories = pickerList();
            assertEquals(4, categories.getAdapter().getItemCount());
            categories.getChildAt(category).performClick();
            // Each pick is waited out until the pull-to-refresh spinner stops.
            waitUntil(() -> !((SwipeRefreshLayout) list.getParent()).isRefreshing());
        }
        // Picking 1 and then 0 ends on the first category again, so after two reloads the list is
        // back to 10 rows.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(List.of("2"), TestApp.pagesAskedByOneScroll(list));
        // There is one divider after two reloads, so reloading does not stack another decoration.
        assertEquals(1, list.getItemDecorationCount());
        scrollToEnd(list);
        TestApp.settle();
        // Twelve rows: page 1's ten plus what was appended after it.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void searchActionListsMatchesAndScrollingAppendsTheNextPage() {
        SearchFragment search = openTab(2, SearchFragment.class);
        // Blanks around the keyword still give a full first page and keep the empty cover hidden.
        RecyclerView list = search(search, "  ng ");
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, search.getView().findViewById(R.id.empty_cover).getVisibility());

        // A new search, then one scroll: page 2 only, under one divider
        search(search, "h");
        // The new keyword replaces the old results, so the list is back to 10 rows before paging.
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && !((SwipeRefreshLayout) list.getParent()).isRefreshing());
        assertEquals(List.of("2"), TestApp.pagesAskedByOneScroll(list));
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(1, list.getItemDecorationCount());

        list.getChildAt(0).performClick();
        idleFor(0);
        // A search result opens with the search video title string in the title bar.
        assertEquals(activity.getString(R.string.video_title_search), text(activity.findViewById(R.id.title)));
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyCoverAndABlankKeywordSendsNothing() {
        SearchFragment search = openTab(2, SearchFragment.class);
        View cover = search.getView().findViewById(R.id.empty_cover);
        // A keyword of only blanks starts no refresh. Even after settling, the list has no adapter
        // and the cover stays hidden.
        RecyclerView list = search(search, "   ");
        assertFalse(((SwipeRefreshLayout) list.getParent()).isRefreshing());
        TestApp.settle();
        assertNull(list.getAdapter());
        assertEquals(View.GONE, cover.getVisibility());

        // A keyword with no matches shows the cover and still sets no adapter.
        search(search, "bóng đá");
        waitUntil(() -> cover.getVisibility() == View.VISIBLE);
        assertNull(list.getAdapter());
    }

    @Test
    public void categoryAndSearchTabsLeftBeforeTheirAnswersLeaveTheNextTabShown() {
        // With a 500 delay, the Category load and the search are still pending when the Info tab
        // opens. Once they arrive, the Info screen must still be the one shown.
        TestApp.server().setDelayMillis(500);
        openTab(1, CategoryFragment.class);
        search(openTab(2, SearchFragment.class), "h");
        openTab(3, InfoFragment.class);
        TestApp.server().setDelayMillis(0);
        TestApp.settle();
        assertTrue(screen(activity) instanceof InfoFragment);
    }

    @Test
    public void pagerPageLeftBeforeItsVideosArriveLoadsThemWhenShownAgain() {
        TestApp.server().setDelayMillis(500);
        // The pager opens with answers delayed and moves straight to page 3, so page 0 is left
        // before its videos arrive.
        FragmentUtil.replaceFragment(activity, CategoryPagerFragment.newInstance(), null);
        ViewPager viewPager = screen(activity).getView().findViewById(R.id.viewpager);
        viewPager.setCurrentItem(3, false);
        TestApp.server().setDelayMillis(0);
        TestApp.settle();
        // Back on page 0, instantiateItem hands back that page's fragment, whose list must still
        // reach 10 rows.
        viewPager.setCurrentItem(0, false);
        View page = ((Fragment) viewPager.getAdapter().instantiateItem(viewPager, 0)).getView();
        RecyclerView list = page.findViewById(R.id.category_video_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void categoryPagerShowsATabPerCategoryWithItsVideosAndPlayerReady() {
        // The delay keeps both load covers up long enough to be counted.
        TestApp.server().setDelayMillis(500);
        FragmentUtil.replaceFragment(activity, CategoryPagerFragment.newInstance(), null);
        CategoryPagerFragment pager = screen(activity);
        idleFor(100);
        TestApp.server().setDelayMillis(0);
        // The current page and its neighbour load at once, each under its own cover
        List<Dialog> covers = ShadowDialog.getShownDialogs();
        assertEquals(2, covers.size());
        assertTrue(covers.get(0).isShowing() && covers.get(1).isShowing());
        TabLayout tabs = pager.getView().findViewById(R.id.tabs);
        // One tab per category, four in all, with the last one titled as expected.
        assertEquals(4, tabs.getTabCount());
        assertEquals("Văn hóa - Xã hội", tabs.getTabAt(3).getText());

        View page = pager.getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView list = page.findViewById(R.id.category_video_list);
        // Both covers must close and rows must be laid out before the list is read.
        waitUntil(() -> !covers.get(0).isShowing() && !covers.get(1).isShowing() && list.getChildCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        View player = page.findViewById(R.id.online_video);
        // The page player holds the first video's file. Preparing it shows the play button but
        // does not start playback.
        ShadowVideoView video = shadowOf(videoView(player));
        assertEquals("http://media.example/2016/10/video_1001.mp4", video.getVideoURIString());
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(View.VISIBLE, player.findViewById(R.id.video_play).getVisibility());
        assertFalse(videoView(player).isPlaying());

        ((ViewPager) pager.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        idleFor(0);
        // Moving to page 1 paused the page 0 video.
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        ((ViewPager) pager.getView().findViewById(R.id.viewpager)).setCurrentItem(0);
        idleFor(0);

        // A row opened from the pager shows its category as the title.
        list.getChildAt(0).performClick();
        idleFor(0);
        assertEquals("Thời sự", text(activity.findViewById(R.id.title)));
    }

    /**
     * Clicks the bottom menu child at position and checks that the shown screen is of screenClass.
     * Positions 1, 2 and 3 are used here for Category, Search and Info.
     */
    private <T extends Fragment> T openTab(int position, Class<T> screenClass) {
        ((android.view.ViewGroup) activity.findViewById(R.id.layout_bottom_menu)).getChildAt(position).performClick();
        T tab = screen(activity);
        assertTrue(screenClass.isInstance(tab));
        return tab;
    }

    private RecyclerView pickerList() {
        // Waits 100 before taking the latest dialog as the category picker and checking that it is
        // shown.
        idleFor(100);
        DialogCategoryPicker picker = (DialogCategoryPicker) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        return picker.findViewById(R.id.category_list);
    }

    /**
     * Types keyWord and fires the search editor action that the keyboard's search key would send.
     * Returns the result list without waiting for it to fill.
     */
    private RecyclerView search(SearchFragment search, String keyWord) {
        EditText field = search.getView().findViewById(R.id.search);
        field.setText(keyWord);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search.getView().findViewById(R.id.search_list);
    }
}
