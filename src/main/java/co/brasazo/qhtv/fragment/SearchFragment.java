/*
 * Runs a keyword video search screen. The keyboard's search action on the text field sends page
 * one of a VideoSearchRequest, and scrolling near the end of the result list asks for the next
 * page. A load-more always reuses the last submitted keyWord, because only a first-page search
 * reads the field. Results live in videoListResponse: a new search replaces it, a load-more
 * appends to it, and onItemClick reads it by position. Tapping a result pushes a
 * VideoDetailFragment for that video.
 */
package co.brasazo.qhtv.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.brasazo.qhtv.R;
import co.brasazo.qhtv.adapter.NewestVideoAdapter;
import co.brasazo.qhtv.api.request.VideoSearchRequest;
import co.brasazo.qhtv.api.response.VideoListResponse;
import co.brasazo.qhtv.bean.NewestVideo;
import co.brasazo.qhtv.manager.CommonUIManager;
import co.brasazo.qhtv.util.GAHelper;

import java.util.List;

import vn.app.base.adapter.DividerItemDecoration;
import vn.app.base.api.volley.callback.ApiObjectCallBack;
import vn.app.base.callback.OnRecyclerViewItemClick;
import vn.app.base.customview.endlessrecycler.EndlessRecyclerOnScrollListener;
import vn.app.base.fragment.CommonFragment;
import vn.app.base.util.FragmentUtil;
import vn.app.base.util.KeyboardUtil;
import vn.app.base.util.UiUtil;

public class SearchFragment extends CommonFragment implements OnRecyclerViewItemClick {

    /**
     * Passed to GAHelper as the screen name each time getLayoutId runs.
     */
    public static final String SCREEN_NAME = "SearchFragment";

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout srlCommon;
    @BindView(R.id.search)
    EditText etSearch;
    @BindView(R.id.search_list)
    RecyclerView rvSearchResult;
    @BindView(R.id.empty_cover)
    RelativeLayout rlEmptyCover;

    /**
     * Null until the first non-empty result arrives, so initData shows nothing on a first
     * creation.
     */
    List<NewestVideo> videoListResponse;
    NewestVideoAdapter newestVideoAdapter;
    /**
     * Page number sent with the request, starting at 1; a new search resets it and each load-more
     * raises it first.
     */
    int currentPage = 1;
    /**
     * Trimmed text of the last submitted search; null until the first search action.
     */
    String keyWord;

    public SearchFragment() {
    }

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this records the screen view and hands the host a common
        // UI bundle with true and a fixed title.
        GAHelper.sendScreenName(SCREEN_NAME);
        commonListener.onCommonUIHandle(CommonUIManager.createCommonUIBundle(true, "Tìm kiếm"));
        return R.layout.fragment_search;
    }

    @Override
    protected void initView(View rootView) {
        // Pull-to-refresh is turned off, so the layout serves only as the loading spinner that
        // doSearch shows.
        srlCommon.setEnabled(false);
        srlCommon.setColorSchemeResources(R.color.qh_red);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the keyboard's search action starts a search; returning false lets any
                // other action get its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(false);
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    protected void getArgument(Bundle bundle) {

    }

    @Override
    protected void initData() {
        // When the view is rebuilt after results have already arrived, the stored list is shown
        // again without a new request.
        if (videoListResponse != null) {
            initNewVideoList();
        }
    }

    /**
     * isLoadMore false reads the field and starts again at page 1; true keeps keyWord and moves to
     * the next page. For example, typing "  news " sends page 1 with "news", and the next scroll
     * to the end sends page 2 with "news".
     */
    private void doSearch(final boolean isLoadMore) {

        if (!isLoadMore) {
            keyWord = etSearch.getText().toString().trim();
            currentPage = 1;
        } else {
            // Raised before the request is sent and never lowered, so if page 2 fails, the next
            // load-more asks for page 3.
            currentPage++;
        }

        // Input that trims to nothing sends no request and leaves the current list on screen.
        if (keyWord.length() > 0) {
            KeyboardUtil.hideKeyboard(getActivity());
            if (!isLoadMore) {
                // The spinner shows only for a first-page search; load-more requests run without
                // it.
                srlCommon.setRefreshing(true);
            }
            VideoSearchRequest videoSearchRequest = new VideoSearchRequest(currentPage, keyWord);
            videoSearchRequest.setRequestCallBack(new ApiObjectCallBack<VideoListResponse>() {
                @Override
                public void onSuccess(VideoListResponse data) {
                    srlCommon.setRefreshing(false);
                    // Null or empty data counts as no results. A first search then shows the empty
                    // cover, and a load-more adds nothing.
                    if (data != null && data.data != null && !data.data.isEmpty()) {
                        if (isLoadMore) {
                            addVideoList(data.data);
                        } else {
                            videoListResponse = data.data;
                            // A view already gone gets the list in initData when it is made again.
                            if (getView() != null) {
                                initNewVideoList();
                            }
                        }
                    } else {
                        if (!isLoadMore) {
                            UiUtil.showView(rlEmptyCover);
                        }
                    }
                }

                @Override
                public void onFail(int failCode, String message) {
                    srlCommon.setRefreshing(false);
                    // A failed load-more leaves the list that is already shown untouched.
                    if (!isLoadMore) {
                        UiUtil.showView(rlEmptyCover);
                    }
                }
            });
            videoSearchRequest.execute();
        }
    }

    /**
     * Builds the list from scratch for videoListResponse: it hides the empty cover, sets a new
     * layout manager and adapter, and replaces the divider and the scroll listener.
     */
    private void initNewVideoList() {
        UiUtil.hideView(rlEmptyCover, true);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        newestVideoAdapter = new NewestVideoAdapter(videoListResponse);
        // Removing the old divider first stops repeated searches from stacking dividers.
        if (rvSearchResult.getItemDecorationCount() > 0) {
            rvSearchResult.removeItemDecorationAt(0);
        }
        rvSearchResult.addItemDecoration(new DividerItemDecoration(getActivity(), null));
        rvSearchResult.setAdapter(newestVideoAdapter);
        newestVideoAdapter.setOnRecyclerViewItemClick(this);
        // Clearing first leaves a single endless-scroll listener, so a listener left from an
        // earlier search can't call doSearch(true) as well.
        rvSearchResult.clearOnScrollListeners();
        rvSearchResult.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(int currentPage) {
                doSearch(true);
            }
        });
    }

    private void addVideoList(List<NewestVideo> moreData) {
        // With no adapter yet, the page is shown as a new list instead of being appended.
        if (newestVideoAdapter == null) {
            videoListResponse = moreData;
            initNewVideoList();
        } else {
            // Appends in place, so the positions already on screen still match the indexes that
            // onItemClick reads.
            videoListResponse.addAll(moreData);
            newestVideoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        NewestVideo video = videoListResponse.get(position);
        if (video != null) {
            FragmentUtil.pushFragment(getActivity(), VideoDetailFragment.newInstance(video, getString(R.string.video_title_search)), null);
        }

    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden before the view is destroyed, so it does not stay open over the
        // next screen.
        KeyboardUtil.hideKeyboard(getActivity());
        super.onDestroyView();
    }

}
