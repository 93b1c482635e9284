/*
 * Information screen with two entries, one for the app and one for its policy, each opening a
 * WebViewFragment of the matching type. On initData it copies about.html and policy.html from the
 * app assets into shared preferences under two keys, once each. getLayoutId reports the screen
 * name for analytics and sets the title bar.
 */
package co.brasazo.qhtv.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import co.brasazo.qhtv.R;
import co.brasazo.qhtv.constant.AppConstant;
import co.brasazo.qhtv.manager.CommonUIManager;
import co.brasazo.qhtv.util.GAHelper;

import java.io.IOException;
import java.io.InputStream;

import vn.app.base.fragment.CommonFragment;
import vn.app.base.util.FragmentUtil;
import vn.app.base.util.SharedPrefUtils;

public class InfoFragment extends CommonFragment {

    public static final String SCREEN_NAME = "InfoFragment";

    public static final String PATH_ASSET_APP = "about.html";
    public static final String PATH_ASSET_POLICY = "policy.html";

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override
    protected int getLayoutId() {
        GAHelper.sendScreenName(SCREEN_NAME);
        commonListener.onCommonUIHandle(CommonUIManager.createCommonUIBundle(true, "Giới thiệu"));
        return R.layout.fragment_info;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void getArgument(Bundle bundle) {

    }

    @Override
    protected void initData() {
        // Each key is written only while it is missing, so once a value is stored, a changed asset
        // is not copied again.
        if (!SharedPrefUtils.containKey(AppConstant.INFO_APP_STRING)) {
            SharedPrefUtils.putStringAsync(AppConstant.INFO_APP_STRING, readHtml(PATH_ASSET_APP));
        }
        if (!SharedPrefUtils.containKey(AppConstant.INFO_POLICY_STRING)) {
            SharedPrefUtils.putStringAsync(AppConstant.INFO_POLICY_STRING, readHtml(PATH_ASSET_POLICY));
        }
    }

    private String readHtml(String fileName) {
        // This is returned unchanged if the asset cannot be opened or read, and in that case an
        // empty string is what gets stored.
        String string = "";
        try {
            InputStream is = getActivity().getAssets().open(fileName);

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // The bytes are decoded with the platform default charset.
            string = new String(buffer);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return string;
    }


    @OnClick(R.id.info_app)
    public void clickApp() {
        FragmentUtil.pushFragment(getActivity(), WebViewFragment.newInstance(WebViewFragment.TYPE_APP), null);
    }

    @OnClick(R.id.info_policy)
    public void clickPolicy() {
        FragmentUtil.pushFragment(getActivity(), WebViewFragment.newInstance(WebViewFragment.TYPE_POLICY), null);
    }
}
