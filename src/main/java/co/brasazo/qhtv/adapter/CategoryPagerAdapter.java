/*
 * Turns a list of categories into ViewPager pages, one CategoryItemFragment per category, with
 * each tab titled by that category's name. As a FragmentStatePagerAdapter, it destroys pages that
 * move out of range and keeps their saved state, so getItem runs again when a page comes back.
 */
package co.brasazo.qhtv.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import co.brasazo.qhtv.bean.Category;
import co.brasazo.qhtv.fragment.CategoryItemFragment;

import java.util.List;

/**
 * Pager with one tab per category, titled by its name.
 */
public class CategoryPagerAdapter extends FragmentStatePagerAdapter {
    // ================================================================
    // Fields
    // ================================================================
    private List<Category> categories;

    // ================================================================
    // Constructors
    // ================================================================
    public CategoryPagerAdapter(FragmentManager fm, List<Category> categories) {
        super(fm);
        this.categories = categories;
    }

    // ================================================================
    // Methods for/from SuperClass/Interface
    // ================================================================
    @Override
    public Fragment getItem(int position) {
        // The position indexes the list directly, so list order is tab order, and every call
        // builds a new fragment.
        return CategoryItemFragment.newInstance(categories.get(position));
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, the tab at position 2 shows the name of the third category in the list.
        return categories.get(position).categoryName;
    }
}
