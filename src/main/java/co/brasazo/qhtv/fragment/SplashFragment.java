/*
 * Shows the splash screen with the bars hidden, loads the app's start-up data, and then replaces
 * itself with OnlineFragment. getInitData checks the network first; without one it opens a dialog
 * whose buttons either retry or close the activity. If AppInitRequest succeeds, its data is saved
 * first. Either way, handleSplash waits SPLASH_TIME_MILI before switching screens.
 */
package co.brasazo.qhtv.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import co.brasazo.qhtv.R;
import co.brasazo.qhtv.activity.MainActivity;
import co.brasazo.qhtv.api.request.AppInitRequest;
import co.brasazo.qhtv.api.response.AppInitResponse;
import co.brasazo.qhtv.manager.CommonDataManager;
import co.brasazo.qhtv.manager.CommonUIManager;
import co.brasazo.qhtv.util.GAHelper;

import vn.app.base.api.volley.callback.ApiObjectCallBack;
import vn.app.base.fragment.CommonFragment;
import vn.app.base.util.DialogUtil;
import vn.app.base.util.FragmentUtil;
import vn.app.base.util.NetworkUtils;

public class SplashFragment extends CommonFragment {

    public static final String SCREEN_NAME = "SplashFragment";
    /**
     * Delay in milliseconds (3000 is 3 s), counted from when the start-up request returns, not
     * from when the screen appears.
     */
    public static final int SPLASH_TIME_MILI = 3000;

    @BindView(R.id.image_splash)
    ImageView ivSplash;

    public SplashFragment() {

    }

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    protected int getLayoutId() {
        GAHelper.sendScreenName(SCREEN_NAME);
        // Passes false and no title, unlike the search and detail screens, which pass true and a
        // title.
        commonListener.onCommonUIHandle(CommonUIManager.createCommonUIBundle(false, null));
        return R.layout.fragment_splash;
    }

    @Override
    protected void initView(View rootView) {
        // The cast assumes the host is MainActivity. The bars stay hidden until the delayed step
        // in handleSplash passes false.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.toggleHideyBar(true);

    }

    @Override
    protected void getArgument(Bundle bundle) {

    }

    @Override
    protected void initData() {
        getInitData();
    }

    private void showNoInternetDialog() {

        DialogUtil.showTwoBtnWithHandleDialog(getActivity(), getString(R.string.splash_no_internet_title), getString(R.string.splash_no_internet_message),
                getString(R.string.splash_no_internet_ok), getString(R.string.splash_no_internet_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Retry goes back through the network check, so the dialog keeps
                        // reappearing until a connection is found.
                        getInitData();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Cancel closes the whole activity, not only this screen.
                        getActivity().finish();
                    }
                });
    }

    private void getInitData() {
        // With no connection, no request is sent and nothing moves on until the user picks a
        // button.
        if (!NetworkUtils.getInstance(getActivity()).isNetworkConnected()) {
            showNoInternetDialog();
        } else {
            AppInitRequest appInitRequest = new AppInitRequest();
            appInitRequest.setRequestCallBack(new ApiObjectCallBack<AppInitResponse>() {
                @Override
                public void onSuccess(AppInitResponse data) {
                    CommonDataManager.saveInitData(data);
                    handleSplash();
                }

                @Override
                public void onFail(int failCode, String message) {
                    // Failure still moves on after the delay; the saved start-up data is simply
                    // not updated.
                    handleSplash();
                }
            });
            appInitRequest.execute();
        }
    }

    private void handleSplash() {
        // Posted on the image view so it runs on the UI thread SPLASH_TIME_MILI later.
        // getActivity() is read at that time; a splash left meanwhile (back) does nothing.
        ivSplash.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                FragmentUtil.replaceFragment(getActivity(), OnlineFragment.newInstance(), null);
                MainActivity mainActivity = (MainActivity) getActivity();
                // Undoes the initView call by passing false to the same method.
                mainActivity.toggleHideyBar(false);
            }
        }, SPLASH_TIME_MILI);
    }

}
