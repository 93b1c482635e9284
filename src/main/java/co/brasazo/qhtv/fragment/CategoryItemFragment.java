/*
 * Shows one category's videos as a list under a player. The category arrives as a parcelable
 * argument, initData fetches its video list once with VideoByCategoryRequest, and handleSuccess
 * fills the list and loads the first video's URL into the player. The fetched VideoListResponse is
 * kept in a field, so when the view is rebuilt initData redraws from it instead of fetching again.
 * setUserVisibleHint resumes or pauses the player as the page is shown or hidden, onDestroyView
 * releases it, and a tapped row opens VideoDetailFragment for that video.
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
import co.brasazo.qhtv.api.request.VideoByCategoryRequest;
import co.brasazo.qhtv.api.response.VideoListResponse;
import co.brasazo.qhtv.bean.Category;
import co.brasazo.qhtv.bean.NewestVideo;
import co.brasazo.qhtv.customview.QHVideoPlayer;

import vn.app.base.adapter.DividerItemDecoration;
import vn.app.base.api.volley.callback.ApiObjectCallBack;
import vn.app.base.callback.OnRecyclerViewItemClick;
import vn.app.base.fragment.BaseFragment;
import vn.app.base.util.FragmentUtil;

public class CategoryItemFragment extends BaseFragment implements OnRecyclerViewItemClick {
    /**
     * Bundle key under which newInstance stores the category and getArgument reads it back.
     */
    public static final String BUNDLE_CATEGORY = "BUNDLE_CATEGORY";
    @BindView(R.id.online_video)
    QHVideoPlayer vvOnline;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout srlCommon;
    @BindView(R.id.category_video_list)
    RecyclerView rvNewestVideo;
    Category category;
    /**
     * Last successful response; while it is non-null, later calls to initData skip the network.
     */
    VideoListResponse videoListResponse;
    NewestVideoAdapter newestVideoAdapter;

    /**
     * The category travels in the arguments bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static CategoryItemFragment newInstance(Category category) {
        CategoryItemFragment fragment = new CategoryItemFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_CATEGORY, category);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_item;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (vvOnline != null) {
                vvOnline.onResume();
            }
        } else {
            if (vvOnline != null) {
                vvOnline.onPause();
            }
        }
    }

    @Override
    protected void getArgument(Bundle bundle) {
        category = bundle.getParcelable(BUNDLE_CATEGORY);
    }

    @Override
    protected void initData() {
        // Without a category nothing is requested and the page stays empty.
        if (category != null) {
            if (videoListResponse == null) {
                getVideoByCategory();
            } else {
                handleSuccess();
            }
        }
    }

    private void getVideoByCategory() {
        // The loading cover is hidden again on both success and failure.
        showCoverNetworkLoading();
        VideoByCategoryRequest videoByCategoryRequest = new VideoByCategoryRequest(category.categoryId);
        videoByCategoryRequest.setRequestCallBack(new ApiObjectCallBack<VideoListResponse>() {

            @Override
            public void onSuccess(VideoListResponse data) {
                hideCoverNetworkLoading();
                videoListResponse = data;
                // A page whose view is gone keeps the answer for its next view.
                if (getView() != null) {
                    handleSuccess();
                }
            }

            @Override
            public void onFail(int failCode, String message) {
                // On failure the response stays null, so the next initData call sends the request
                // again.
                hideCoverNetworkLoading();
            }
        });
        videoByCategoryRequest.execute();
    }

    private void handleSuccess() {
        initNewVideoList();
        initOnlineVideo();
    }

    private void initNewVideoList() {
        // Pull-to-refresh is switched off; the list is loaded only through initData.
        srlCommon.setEnabled(false);
        rvNewestVideo.setLayoutManager(new LinearLayoutManager(getActivity()));
        newestVideoAdapter = new NewestVideoAdapter(videoListResponse.data);
        rvNewestVideo.addItemDecoration(new DividerItemDecoration(getActivity(), null));
        rvNewestVideo.setAdapter(newestVideoAdapter);
        newestVideoAdapter.setOnRecyclerViewItemClick(this);
    }

    private void initOnlineVideo() {
        // With a null or empty list the player gets no URL; with three videos, for example, it
        // loads the URL of item 0.
        if (videoListResponse.data != null && !videoListResponse.data.isEmpty()) {
            vvOnline.setViewType(QHVideoPlayer.ViewType.VIDEO);
            vvOnline.setUrl(videoListResponse.data.get(0).getVideoUrl());
        }
    }

    @Override
    public void onDestroyView() {
        // Release the player before the view hierarchy is torn down.
        if (vvOnline != null) {
            vvOnline.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // position indexes the same list the adapter was built from, so tapping row 2 opens
        // data.get(2); the category name goes along to the detail screen.
        NewestVideo selectedVideo = videoListResponse.data.get(position);
        if (selectedVideo != null) {
            FragmentUtil.pushFragment(getActivity(), VideoDetailFragment.newInstance(selectedVideo, category.categoryName), null);
        }
    }
}
