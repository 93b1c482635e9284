/*
 * Shows either the app info text or the policy text, chosen by an int in the fragment's arguments,
 * in a WebView. The HTML is read from shared preferences under an AppConstant key and loaded as a
 * string. Through commonListener, it then asks the host to show a header with the matching title.
 * Static helpers can also read an asset file into a string and convert HTML into styled text.
 */
package co.brasazo.qhtv.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import co.brasazo.qhtv.R;
import co.brasazo.qhtv.constant.AppConstant;
import co.brasazo.qhtv.manager.CommonUIManager;

import java.io.IOException;
import java.io.InputStream;

import vn.app.base.fragment.CommonFragment;
import vn.app.base.util.SharedPrefUtils;

public class WebViewFragment extends CommonFragment {
    /**
     * These are asset file names; the PATH_ constants prefix them with the android_asset file URL
     * that a WebView can load.
     */
    public static final String PATH_ASSET_APP = "about.html";
    public static final String PATH_APP = "file:///android_asset/" + PATH_ASSET_APP;
    public static final String PATH_ASSET_POLICY = "policy.html";
    public static final String PATH_POLICY = "file:///android_asset/" + PATH_ASSET_POLICY;

    public static final String BUNDLE_TYPE = "BUNDLE_TYPE";
    public static final int TYPE_APP = 1;
    public static final int TYPE_POLICY = 2;

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.text_view)
    TextView textView;

    int currentType;

    public static WebViewFragment newInstance(int type) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initView(View rootView) {
        // Both values keep these defaults when the type matches neither constant.
        String data = "";
        String headTitle = "Giới thiệu";
        if(currentType == TYPE_APP) {
            data = SharedPrefUtils.getString(AppConstant.INFO_APP_STRING, "");
            headTitle = "Ứng dụng";
        } else if(currentType == TYPE_POLICY) {
            data = SharedPrefUtils.getString(AppConstant.INFO_POLICY_STRING, "");
            headTitle = "Điều khoản";
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // A hardware layer is used from KitKat on and a software layer below it.
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        else {
            //-- support mobile under KITKAT
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Loads the string as UTF-8 HTML with no base URL; a missing preference gives an empty
        // string and so a blank page.
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        // Passes the chosen title to the host through the bundle that CommonUIManager builds.
        commonListener.onCommonUIHandle(CommonUIManager.createCommonUIBundle(true, headTitle));
    }


    /**
     * From API 24 the legacy-mode flag is passed; older versions use the one-argument form, which
     * is why deprecation warnings are suppressed.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    @Override
    protected void getArgument(Bundle bundle) {
        // Defaults to the app info text when no type was given.
        currentType = bundle.getInt(BUNDLE_TYPE, TYPE_APP);
    }

    @Override
    protected void initData() {

    }

    /**
     * Opens the named asset, sizes the buffer from available(), reads once and decodes with the
     * platform default charset; on an IOException it logs the error and returns an empty string.
     */
    private String readHtml(String url){
        String text = "";
        try {
            InputStream is = getActivity().getAssets().open(url);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            text = new String(buffer);

        }catch (IOException e){
            e.printStackTrace();
        }
        return  text;
    }
}
