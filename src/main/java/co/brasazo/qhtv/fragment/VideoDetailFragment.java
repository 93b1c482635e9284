/*
 * Plays one video passed in as a parcelable, shows its title, date and view count, and lists
 * related videos below it. getArgument reads the video and screen title from the bundle. initData
 * fills the labels, starts playback and sends VideoRelatedRequest unless a related list is already
 * held. When that request ends, whether it succeeds or fails, one VideoUpdateViewRequest is sent
 * for the same video. The player's pause, resume and destroy follow the fragment's own, and
 * tapping a related item pushes another detail screen on top.
 */
package co.brasazo.qhtv.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.brasazo.qhtv.R;
import co.brasazo.qhtv.adapter.NewestVideoAdapter;
import co.brasazo.qhtv.api.request.VideoRelatedRequest;
import co.brasazo.qhtv.api.request.VideoUpdateViewRequest;
import co.brasazo.qhtv.api.response.VideoListResponse;
import co.brasazo.qhtv.bean.NewestVideo;
import co.brasazo.qhtv.customview.QHVideoPlayer;
import co.brasazo.qhtv.manager.CommonUIManager;
import co.brasazo.qhtv.util.AppDateTimeUtil;
import co.brasazo.qhtv.util.GAHelper;

import vn.app.base.adapter.DividerItemDecoration;
import vn.app.base.api.volley.callback.ApiObjectCallBack;
import vn.app.base.callback.OnRecyclerViewItemClick;
import vn.app.base.util.FragmentUtil;
import vn.app.base.util.StringUtil;
import vn.app.base.util.UiUtil;

public class VideoDetailFragment extends LandScapeVideoFragment implements OnRecyclerViewItemClick {

    public static final String SCREEN_NAME = "VideoDetailFragment";
    /**
     * Bundle keys written by newInstance and read back in getArgument; the title key may be
     * absent.
     */
    public static final String BUNDLE_SCREEN_TITLE = "BUNDLE_SCREEN_TITLE";
    public static final String BUNDLE_VIDEO_DATA = "BUNDLE_VIDEO_DATA";

    @BindView(R.id.online_video)
    QHVideoPlayer vvOnline;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout srlCommon;

    @BindView(R.id.detail_video_list)
    RecyclerView rvNewestVideo;

    @BindView(R.id.layout_video)
    FrameLayout flVideo;

    @BindView(R.id.empty_cover)
    RelativeLayout rlEmpty;

    public
    @BindView(R.id.new_video_title)
    TextView tvTitle;
    public
    @BindView(R.id.new_video_time)
    TextView tvTime;
    public
    @BindView(R.id.new_video_view)
    TextView tvView;

    NewestVideoAdapter newestVideoAdapter;
    /**
     * Kept after a non-empty result, so a rebuilt view shows the list again without a second
     * request. After an empty or failed result it stays null, so a rebuild asks again.
     */
    VideoListResponse videoListResponse;
    /**
     * The video being shown, read from the arguments. If it is null, initData fills nothing, plays
     * nothing and sends no request.
     */
    NewestVideo newestVideo;
    String title;

    /**
     * A null title leaves the key unset, so getArgument falls back to the default "Video".
     */
    public static VideoDetailFragment newInstance(NewestVideo newestVideo, String title) {

        VideoDetailFragment videoDetailFragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_VIDEO_DATA, newestVideo);
        if (title != null) {
            bundle.putString(BUNDLE_SCREEN_TITLE, title);
        }
        videoDetailFragment.setArguments(bundle);
        return videoDetailFragment;
    }

    @Override
    protected int getLayoutId() {
        GAHelper.sendScreenName(SCREEN_NAME);
        return R.layout.fragment_video_detail;
    }

    @Override
    protected void initView(View rootView) {
        srlCommon.setColorSchemeResources(R.color.qh_red);
        setUpFullScreenUI(vvOnline, flVideo);
        rvNewestVideo.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The divider is added only here, because initNewVideoList swaps the adapter but never
        // touches decorations.
        rvNewestVideo.addItemDecoration(new DividerItemDecoration(getActivity(), null));
    }

    @Override
    protected void getArgument(Bundle bundle) {
        newestVideo = bundle.getParcelable(BUNDLE_VIDEO_DATA);
        title = bundle.getString(BUNDLE_SCREEN_TITLE, "Video");
        commonListener.onCommonUIHandle(CommonUIManager.createCommonUIBundle(true, title));
        setVideo(newestVideo);
    }

    @Override
    protected void initData() {
        if (newestVideo != null) {
            showVideoData();
            initOnlineVideo();
            if (videoListResponse == null) {
                getRelatedVideo();
            } else {
                handleSuccess();
            }
        }
    }

    private void showVideoData() {
        StringUtil.displayText(newestVideo.title, tvTitle);
        // A count of 0 or less hides the label instead of showing zero.
        if (newestVideo.totalViews > 0) {
            UiUtil.showView(tvView);
            StringUtil.displayText(newestVideo.getTotalView(), tvView);
        } else {
            UiUtil.hideView(tvView, true);
        }

        StringUtil.displayText(AppDateTimeUtil.formatNewViewDateString(newestVideo.createdDate), tvTime);
    }

    private void getRelatedVideo() {
        srlCommon.setRefreshing(true);
        VideoRelatedRequest videoRelatedRequest = new VideoRelatedRequest(newestVideo.newsMediaId);
        videoRelatedRequest.setRequestCallBack(new ApiObjectCallBack<VideoListResponse>() {
            @Override
            public void onSuccess(VideoListResponse data) {
                srlCommon.setRefreshing(false);
                // Null or empty results show the empty cover and leave videoListResponse as it
                // was.
                if (data == null || data.data == null || data.data.isEmpty()) {
                    UiUtil.showView(rlEmpty);
                } else {
                    UiUtil.hideView(rlEmpty, true);
                    videoListResponse = data;
                    handleSuccess();
                }
                // Sent on both outcomes, so there is one view update for each related request. No
                // update is sent when initData reuses a list it already holds.
                sendUpdateView();
            }

            @Override
            public void onFail(int failCode, String message) {
                sendUpdateView();
                srlCommon.setRefreshing(false);
                UiUtil.showView(rlEmpty);
            }
        });

        videoRelatedRequest.execute();
    }

    private void sendUpdateView() {
        // No callback is set, so the result of this request is never read.
        VideoUpdateViewRequest updateViewRequest = new VideoUpdateViewRequest(newestVideo.newsMediaId);
        updateViewRequest.execute();
    }

    private void handleSuccess() {
        initNewVideoList();
    }

    private void initNewVideoList() {
        // Once a list is shown, the pull gesture on the swipe layout is disabled.
        srlCommon.setEnabled(false);
        newestVideoAdapter = new NewestVideoAdapter(videoListResponse.data);
        rvNewestVideo.setAdapter(newestVideoAdapter);
        newestVideoAdapter.setOnRecyclerViewItemClick(this);
    }

    private void initOnlineVideo() {
        vvOnline.setVideoActionCallBack(this);
        vvOnline.setViewType(QHVideoPlayer.ViewType.VIDEO);
        vvOnline.play(newestVideo.getVideoUrl());
    }

    @Override
    public void onPause() {
        // The player pauses before the fragment's own pause and resumes after its resume.
        vvOnline.onPause();
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        vvOnline.onResume();
    }

    @Override
    public void onDestroyView() {
        // The player is released before super tears down the views.
        vvOnline.onDestroy();
        super.onDestroyView();
    }


    @Override
    public void onItemClick(View view, int position) {

        // Taps outside the held data are ignored rather than thrown; for example, position 5 in a
        // 5-item list returns here.
        if (videoListResponse == null || videoListResponse.data == null || videoListResponse.data.size() <= position) {
            return;
        }

        NewestVideo video = videoListResponse.data.get(position);
        if (video != null) {
            // Opens a new detail screen for the tapped video, with the related title, on top of
            // this one.
            FragmentUtil.pushFragment(getActivity(), newInstance(video, getString(R.string.video_title_related)), null);
        }
    }
}
