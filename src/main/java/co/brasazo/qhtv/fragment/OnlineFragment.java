/*
 * Live-stream screen that plays the channel's HLS URL from the app init data, in a player that can
 * go full screen, with a tabbed pager below it. It builds on LandScapeVideoFragment and registers
 * itself as the player's action callback, so full-screen and share requests come back here. It
 * forwards pause, resume and view destruction to the player.
 */
package co.brasazo.qhtv.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import co.brasazo.qhtv.R;
import co.brasazo.qhtv.adapter.OnlinePagerAdapter;
import co.brasazo.qhtv.api.response.AppInitResponse;
import co.brasazo.qhtv.customview.QHVideoPlayer;
import co.brasazo.qhtv.manager.CommonDataManager;
import co.brasazo.qhtv.manager.CommonUIManager;
import co.brasazo.qhtv.util.GAHelper;

public class OnlineFragment extends LandScapeVideoFragment {

    public static final String SCREEN_NAME = "OnlineFragment";
    @BindView(R.id.online_video)
    QHVideoPlayer vvOnline;
    @BindView(R.id.layout_video)
    FrameLayout flVideo;
    @BindView(R.id.viewpager)
    ViewPager vpOnline;
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    AppInitResponse appInitResponse;

    OnlinePagerAdapter onlinePagerAdapter;

    public static OnlineFragment newInstance() {
        return new OnlineFragment();
    }

    @Override
    protected int getLayoutId() {
        // The title bar is set only when the activity requested a portrait orientation.
        if (isPortrait()) {
            commonListener.onCommonUIHandle(CommonUIManager.createCommonUIBundle(true, "Trực tuyến"));
        }
        GAHelper.sendScreenName(SCREEN_NAME);
        return R.layout.fragment_online;
    }

    @Override
    protected void initView(View rootView) {
        // Gives the base class the player and its frame, which full-screen switching resizes.
        setUpFullScreenUI(vvOnline, flVideo);
    }

    @Override
    protected void getArgument(Bundle bundle) {

    }

    @Override
    protected void initData() {
        appInitResponse = CommonDataManager.getInitData();
        if (appInitResponse != null) {
            // Without init data nothing plays, but the pager is still set up.
            initOnlineVideo();
        }
        initVideoPager();
    }

    private void initVideoPager() {
        // When the activity is not in portrait, the pager and tabs get no adapter.
        if (isPortrait()) {
            onlinePagerAdapter = new OnlinePagerAdapter(getChildFragmentManager());
            vpOnline.setAdapter(onlinePagerAdapter);
            tabLayout.setupWithViewPager(vpOnline);
        }
    }

    private void initOnlineVideo() {
        vvOnline.setVideoActionCallBack(this);
        vvOnline.play(appInitResponse.channel.hlsUrl);
    }

    @Override
    public void onPause() {
        // The player is paused before the fragment pauses; onResume resumes it only after the
        // fragment has resumed.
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
        vvOnline.onDestroy();
        super.onDestroyView();
    }
}
