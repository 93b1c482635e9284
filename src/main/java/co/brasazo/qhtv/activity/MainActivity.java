package co.brasazo.qhtv.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.brasazo.qhtv.R;
import co.brasazo.qhtv.fragment.CategoryFragment;
import co.brasazo.qhtv.fragment.InfoFragment;
import co.brasazo.qhtv.fragment.OnlineFragment;
import co.brasazo.qhtv.fragment.SearchFragment;
import co.brasazo.qhtv.fragment.SplashFragment;
import co.brasazo.qhtv.manager.CommonUIManager;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import vn.app.base.activity.CommonActivity;
import vn.app.base.customview.SegmentedView;
import vn.app.base.util.FragmentUtil;
import vn.app.base.util.StringUtil;
import vn.app.base.util.UiUtil;

public class MainActivity extends CommonActivity implements SegmentedView.SegmentedViewOnSelect {
    // ================================================================
    // Constants
    // ================================================================
    public static final String TAG = "MainActivity";

    // ================================================================
    // Fields
    // ================================================================
    @BindView(R.id.layout_bottom_menu)
    SegmentedView svBottomMenu;
    @BindView(R.id.title_layout)
    RelativeLayout rlTitle;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.menu_line)
    View vMenuLine;

    // ================================================================
    // Methods for/from SuperClass/Interface
    // ================================================================

    @Override
    public int setContentViewId() {
        // Crashlytics is set up here, so it starts whenever the base class asks for the layout id.
        Fabric.with(this, new Crashlytics());
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        svBottomMenu.setSegmentedViewOnSelect(this);
    }

    @Override
    public void initData() {
        // The splash fragment is the first screen shown. Tab selection replaces it later.
        FragmentUtil.replaceFragment(this, SplashFragment.newInstance(), null);
    }

    @Override
    public void onCommonDataHandle(Bundle bundle) {

    }

    @Override
    public void onCommonUIHandle(Bundle bundle) {
        boolean isShowBottomTab = CommonUIManager.getBottomTabBundle(bundle);
        String title = CommonUIManager.getTitleBundle(bundle);
        // The null checks skip UI updates that arrive while views are not bound.
        if (svBottomMenu != null) {
            if (isShowBottomTab) {
                UiUtil.showView(svBottomMenu);
                UiUtil.showView(vMenuLine);
            } else {
                UiUtil.hideView(svBottomMenu, true);
                UiUtil.hideView(vMenuLine, true);
            }
        }
        if (rlTitle != null) {
            // A title that fails StringUtil's check hides the whole title bar. A valid title is
            // marked selected so a marquee ellipsis, if the layout sets one, can scroll.
            if (StringUtil.checkStringValid(title)) {
                UiUtil.showView(rlTitle);
                tvTitle.setText(title);
                tvTitle.setSelected(true);
            } else {
                UiUtil.hideView(rlTitle, true);
            }
        }
    }

    // ================================================================
    // Methods
    // ================================================================

    @Override
    public void onSegmentedViewSelect(int position) {
        // The back stack is cleared before switching tabs, so back never returns to another tab's
        // screens. Positions outside 0 to 3 only clear the stack.
        FragmentUtil.popAllBackStack(this);
        switch (position) {
            case 0:
                FragmentUtil.replaceFragment(this, OnlineFragment.newInstance(), null);
                break;
            case 1:
                FragmentUtil.replaceFragment(this, CategoryFragment.newInstance(), null);
                break;
            case 2:
                FragmentUtil.replaceFragment(this, SearchFragment.newInstance(), null);
                break;
            case 3:
                FragmentUtil.replaceFragment(this, InfoFragment.newInstance(), null);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Landscape hides the bottom menu, title and divider and sets the system bar flags.
        // Portrait shows them again and clears the flags.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toggleHideyBar(true);
            UiUtil.hideView(svBottomMenu, true);
            UiUtil.hideView(rlTitle, true);
            UiUtil.hideView(vMenuLine, true);
        } else {
            toggleHideyBar(false);
            UiUtil.showView(vMenuLine);
            UiUtil.showView(svBottomMenu);
            UiUtil.showView(rlTitle);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * True sets the immersive flags (bars hidden), false clears them, whatever earlier calls did.
     */
    public void toggleHideyBar(boolean isImmersiveModeEnabled) {
        // The UI options currently enabled are represented by a bitfield.
        // getSystemUiVisibility() gives us that bitfield.
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        int newUiOptions = uiOptions;
        if (isImmersiveModeEnabled) {
            Log.i(TAG, "Turning immersive mode mode off. ");
        } else {
            Log.i(TAG, "Turning immersive mode mode on.");
        }

        // Navigation bar hiding:  Backwards compatible to ICS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            newUiOptions = isImmersiveModeEnabled ? newUiOptions | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    : newUiOptions & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }

        // Status bar hiding: Backwards compatible to Jellybean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            newUiOptions = isImmersiveModeEnabled ? newUiOptions | View.SYSTEM_UI_FLAG_FULLSCREEN
                    : newUiOptions & ~View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        // Immersive mode: Backward compatible to KitKat.
        // Note that this flag doesn't do anything by itself, it only augments the behavior
        // of HIDE_NAVIGATION and FLAG_FULLSCREEN. All three flags are set or cleared together.
        // Note that there are two immersive mode UI flags, one of which is referred to as "sticky".
        // Sticky immersive mode differs in that it makes the navigation and status bars
        // semi-transparent, and the UI flag does not get cleared when the user interacts with
        // the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            newUiOptions = isImmersiveModeEnabled ? newUiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    : newUiOptions & ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        // The other flags set by earlier calls are read back first and kept.
        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

    @Override
    public void onBackPressed() {
        // If landscape was requested, portrait is requested first, then normal back handling runs.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onBackPressed();
    }

    @OnClick(R.id.title_layout)
    public void titleClick() {
        if(fragmentListener != null) {
            // Forwards the title click to the registered fragment listener. Nothing happens when
            // none is set.
            fragmentListener.onFragmentUIHandle(CommonUIManager.createClickUIBundle(CommonUIManager.VALUE_CLICK_TITLE));
        }
    }

    @Override
    protected String getNoConnectionMessage() {
        return getString(R.string.splash_no_internet_message);
    }

    @Override
    protected String getErrorAPIMessage() {
        return getString(R.string.api_error_message);
    }

    @Override
    protected String getTimeOutMessage() {
        // A timeout reuses the no-internet message.
        return getString(R.string.splash_no_internet_message);
    }
}
