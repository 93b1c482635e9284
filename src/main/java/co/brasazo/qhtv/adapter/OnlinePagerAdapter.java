/*
 * Pager adapter for two tabs, each a VideoListFragment created on request: position 0 gets the
 * newest type and every other position gets the featured type. The tab count and titles both come
 * from the same two-entry array.
 */
package co.brasazo.qhtv.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import co.brasazo.qhtv.fragment.VideoListFragment;

public class OnlinePagerAdapter extends FragmentStatePagerAdapter {
    // ================================================================
    // Fields
    // ================================================================
    private String[] onlineTabs = {"Video mới nhất", "Video nổi bật"};

    // ================================================================
    // Constructors
    // ================================================================
    public OnlinePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // ================================================================
    // Methods for/from SuperClass/Interface
    // ================================================================
    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on each call, and the state pager adapter saves and restores
        // its state when pages are dropped.
        if(position == 0)
            return VideoListFragment.newInstance(VideoListFragment.VALUE_TYPE_NEWEST);
        else
            return VideoListFragment.newInstance(VideoListFragment.VALUE_TYPE_FEATURED);
    }

    @Override
    public int getCount() {
        return onlineTabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 1 throws ArrayIndexOutOfBoundsException.
        return onlineTabs[position];
    }
}
