package vn.app.base.fragment;

import android.content.Context;
import android.os.Bundle;

import vn.app.base.activity.CommonActivity;

/**
 * A screen of a CommonActivity: it reports title and bottom tab to its activity, and while resumed
 * gets the activity's UI events (the title click) through onFragmentUIHandle.
 */
public abstract class CommonFragment extends BaseFragment {

    protected CommonActivity commonListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        commonListener = (CommonActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        commonListener.fragmentListener = this;
    }

    public void onFragmentUIHandle(Bundle data) {
    }
}
