/*
 * Shows a list of videos of one kind, newest or featured, chosen by an int in the fragment's
 * arguments, and loads it page by page through request objects whose callbacks update the view.
 * The first load or a pull-to-refresh requests page 1, stores the returned list and builds a new
 * adapter around it. For the newest kind, an endless-scroll listener requests the following pages
 * and appends them to that same list. The fields currentPage and videoListResponse are shared by
 * all of these callbacks. Tapping a row opens VideoDetailFragment for that item, with a title that
 * depends on the kind.
 */
package co.brasazo.qhtv.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import co.brasazo.qhtv.R;
import co.brasazo.qhtv.adapter.NewestVideoAdapter;
import co.brasazo.qhtv.api.request.VideoFeaturedRequest;
import co.brasazo.qhtv.api.request.VideoNewestRequest;
import co.brasazo.qhtv.api.response.VideoListResponse;
import co.brasazo.qhtv.bean.NewestVideo;
import co.brasazo.qhtv.util.GAHelper;

import java.util.List;

import vn.app.base.adapter.DividerItemDecoration;
import vn.app.base.api.volley.callback.ApiObjectCallBack;
import vn.app.base.callback.OnRecyclerViewItemClick;
import vn.app.base.customview.endlessrecycler.EndlessRecyclerOnScrollListener;
import vn.app.base.fragment.BaseFragment;
import vn.app.base.util.FragmentUtil;

public class VideoListFragment extends BaseFragment implements OnRecyclerViewItemClick {
    /**
     * Argument key written by newInstance and read back in getArgument.
     */
    public static final String BUNDLE_TYPE = "BUNDLE_TYPE";
    public static final int VALUE_TYPE_NEWEST = 1;
    public static final int VALUE_TYPE_FEATURED = 2;
    public static final String SCREEN_NAME = "VideoListFragment";

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout srlCommon;
    @BindView(R.id.category_video_list)
    RecyclerView rvNewestVideo;

    /**
     * Defaults to newest when the argument is missing; a value other than 1 or 2 matches no case
     * in getVideoByType, so no request is sent.
     */
    int currentType = VALUE_TYPE_NEWEST;
    /**
     * Page number sent with each request: it is reset to 1 on a first load or refresh and
     * incremented before each load-more, so requests go 1, 2, 3 and so on.
     */
    int currentPage = 1;

    public static VideoListFragment newInstance(int type) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        // The screen view is reported as a side effect of supplying the layout id.
        GAHelper.sendScreenName(SCREEN_NAME);
        return R.layout.fragment_video_list;
    }

    @Override
    protected void initView(View rootView) {
        srlCommon.setColorSchemeResources(R.color.qh_red);
        rvNewestVideo.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNewestVideo.addItemDecoration(new DividerItemDecoration(getActivity(), null));
        // Pull-to-refresh goes back to page 1 and replaces both the list and the adapter.
        srlCommon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getVideoByType(false);
            }
        });
    }

    @Override
    protected void getArgument(Bundle bundle) {
        currentType = bundle.getInt(BUNDLE_TYPE, VALUE_TYPE_NEWEST);
    }

    @Override
    protected void initData() {
        // The list stays in this field while the fragment instance is kept, so when the view is
        // rebuilt the held list is shown again without a new request.
        if(videoListResponse == null) {
            getVideoByType(false);
        } else {
            initNewVideoList();
        }
    }

    private void getVideoByType(boolean isLoadMore){
        switch (currentType) {
            case VALUE_TYPE_NEWEST:
                getNewestVideo(isLoadMore);
                break;
            case VALUE_TYPE_FEATURED:
                getFeaturedVideo(isLoadMore);
                break;
        }
    }

    NewestVideoAdapter newestVideoAdapter;
    /**
     * The adapter is built around this exact list instance, which is why appending to it in
     * handleLoadMore is enough for new rows to appear.
     */
    List<NewestVideo> videoListResponse;
    private void initNewVideoList(){
        newestVideoAdapter = new NewestVideoAdapter(videoListResponse);
        rvNewestVideo.setAdapter(newestVideoAdapter);
        newestVideoAdapter.setOnRecyclerViewItemClick(this);
        if(currentType == VALUE_TYPE_NEWEST) {
            // Clearing first keeps each refresh from stacking another listener, since every extra
            // listener would trigger its own load. The featured kind gets no listener, so it only
            // shows the first page.
            rvNewestVideo.clearOnScrollListeners();
            rvNewestVideo.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                @Override
                public void onLoadMore(int currentPage) {
                    // The listener's own page argument is ignored; getVideoByType advances the
                    // fragment's currentPage instead.
                    getVideoByType(true);
                }
            });
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the same list the adapter displays.
        NewestVideo item = videoListResponse.get(position);
        if(item != null){
            // Stays null if the type matches neither case.
            String title = null;
            switch (currentType) {
                case VALUE_TYPE_NEWEST:
                    title = getString(R.string.video_title_newest);
                    break;
                case VALUE_TYPE_FEATURED:
                    title = getString(R.string.video_title_featured);
                    break;
            }
            FragmentUtil.pushFragment(getActivity(), VideoDetailFragment.newInstance(item, title), null);
        }
    }

    /**
     * Appends in place to the list the adapter holds, then redraws every row.
     */
    private void handleLoadMore(List<NewestVideo> data){
        videoListResponse.addAll(data);
        newestVideoAdapter.notifyDataSetChanged();
    }

    /**
     * With isLoadMore true, the page is advanced without a spinner: after page 1 is shown, the
     * first scroll to the end requests page 2. Otherwise the page is reset to 1 and the refresh
     * spinner is shown while the request runs.
     */
    private void getNewestVideo(final boolean isLoadMore) {
        if(isLoadMore) {
            currentPage ++;
        } else {
            currentPage = 1;
            srlCommon.setRefreshing(true);
        }
        VideoNewestRequest videoNewestRequest = new VideoNewestRequest(currentPage);
        videoNewestRequest.setRequestCallBack(new ApiObjectCallBack<VideoListResponse>() {
            @Override
            public void onSuccess(VideoListResponse data) {
                // The spinner is stopped on success and on failure alike.
                srlCommon.setRefreshing(false);
                if(isLoadMore) {
                    handleLoadMore(data.data);
                } else {
                    // A first page replaces the list and rebuilds the adapter and scroll listener
                    // around it.
                    videoListResponse = data.data;
                    initNewVideoList();
                }
            }

            @Override
            public void onFail(int failCode, String message) {
                // On failure only the spinner stops; the list on screen is left as it was.
                srlCommon.setRefreshing(false);
            }
        });
        videoNewestRequest.execute();
    }

    /**
     * Follows the same flow as getNewestVideo but sends a VideoFeaturedRequest, and it shares the
     * same currentPage counter.
     */
    private void getFeaturedVideo(final boolean isLoadMore) {
        if(isLoadMore) {
            currentPage ++;
        } else {
            currentPage = 1;
            srlCommon.setRefreshing(true);
        }
        VideoFeaturedRequest videoFeaturedRequest = new VideoFeaturedRequest(currentPage);
        videoFeaturedRequest.setRequestCallBack(new ApiObjectCallBack<VideoListResponse>() {
            @Override
            public void onSuccess(VideoListResponse data) {
                srlCommon.setRefreshing(false);
                if(isLoadMore) {
                    handleLoadMore(data.data);
                } else {
                    videoListResponse = data.data;
                    initNewVideoList();
                }
            }

            @Override
            public void onFail(int failCode, String message) {
                srlCommon.setRefreshing(false);
            }
        });
        videoFeaturedRequest.execute();
    }

}
