package vn.app.base.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: inflates getLayoutId, binds it, then runs getArgument (when arguments are set),
 * initView and initData.
 */
public abstract class BaseFragment extends Fragment {

    // ================================================================
    // Fields
    // ================================================================

    private Unbinder unbinder;
    private ProgressDialog coverNetworkLoading;

    // ================================================================
    // Methods for/from SuperClass/Interface
    // ================================================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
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
        unbinder.unbind();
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
