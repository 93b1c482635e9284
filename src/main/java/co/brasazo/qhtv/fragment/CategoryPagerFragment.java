/*
 * Shows one tab per category. initData takes the categories from the app-wide init data held by
 * CommonDataManager, puts them in a CategoryPagerAdapter on the ViewPager, and links the TabLayout
 * to that pager so each page gets a tab. getLayoutId also sets up the host's shared title bar.
 */
package co.brasazo.qhtv.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import co.brasazo.qhtv.R;
import co.brasazo.qhtv.adapter.CategoryPagerAdapter;
import co.brasazo.qhtv.api.response.AppInitResponse;
import co.brasazo.qhtv.manager.CommonDataManager;
import co.brasazo.qhtv.manager.CommonUIManager;

import vn.app.base.fragment.CommonFragment;

public class CategoryPagerFragment extends CommonFragment {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager vpCategory;

    AppInitResponse appInitResponse;

    CategoryPagerAdapter categoryPagerAdapter;

    public static CategoryPagerFragment newInstance() {
        return new CategoryPagerFragment();
    }

    @Override
    protected int getLayoutId() {
        // The title-bar setup is sent to the host before the layout id is returned, so
        // commonListener must already be set at this point.
        commonListener.onCommonUIHandle(CommonUIManager.createCommonUIBundle(true, "Chuyên mục"));
        return R.layout.fragment_category_pager;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void getArgument(Bundle bundle) {

    }

    @Override
    protected void initData() {
        appInitResponse = CommonDataManager.getInitData();
        // Without init data the pager gets no adapter and no tabs appear.
        if (appInitResponse != null) {
            // The child fragment manager ties the category pages to this fragment's lifecycle.
            categoryPagerAdapter = new CategoryPagerAdapter(getChildFragmentManager(), appInitResponse.categories);
            vpCategory.setAdapter(categoryPagerAdapter);
            tabLayout.setupWithViewPager(vpCategory);
        }
    }
}
