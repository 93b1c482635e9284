package vn.app.base.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base fragment: inflates getLayoutId, binds it, then runs getArgument (when arguments are set),
 * initView and initData. Views stay bound until the next view is made, so an answer that arrives
 * after the view is gone meets the old views.
 */
public abstract class BaseFragment extends Fragment {

    // ================================================================
    // Fields
    // ================================================================

    private ProgressDialog coverNetworkLoading;

    // ================================================================
    // Methods for/from SuperClass/Interface
    // ================================================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            getArgument(getArguments());
        }
        initView(rootView);
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        hideCoverNetworkLoading();
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View rootView);

    protected abstract void getArgument(Bundle bundle);

    protected abstract void initData();

    // ================================================================
    // Methods
    // ================================================================

    protected void showCoverNetworkLoading() {
        if (coverNetworkLoading == null) {
            coverNetworkLoading = new ProgressDialog(getActivity());
            coverNetworkLoading.setCancelable(false);
        }
        coverNetworkLoading.show();
    }

    protected void hideCoverNetworkLoading() {
        if (coverNetworkLoading != null) {
            coverNetworkLoading.dismiss();
        }
    }
}
