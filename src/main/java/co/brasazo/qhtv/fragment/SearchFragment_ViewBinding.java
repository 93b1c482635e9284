/*
 * Finds by id, in source, the four views that SearchFragment uses and stores them in the
 * fragment's fields. unbind sets those fields back to null.
 */
package co.brasazo.qhtv.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import co.brasazo.qhtv.R;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  /**
   * The fragment whose fields were filled. unbind sets it to null, which marks this binding as
   * already cleared.
   */
  protected T target;

  public SearchFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and cast to the field's type. The string names the field in the
    // error raised when the view is not found.
    target.etSearch = finder.findRequiredViewAsType(source, R.id.search, "field 'etSearch'", EditText.class);
    target.srlCommon = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'srlCommon'", SwipeRefreshLayout.class);
    target.rvSearchResult = finder.findRequiredViewAsType(source, R.id.search_list, "field 'rvSearchResult'", RecyclerView.class);
    target.rlEmptyCover = finder.findRequiredViewAsType(source, R.id.empty_cover, "field 'rlEmptyCover'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.srlCommon = null;
    target.rvSearchResult = null;
    target.rlEmptyCover = null;

    this.target = null;
  }
}
