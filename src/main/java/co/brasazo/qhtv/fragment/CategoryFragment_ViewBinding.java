/*
 * Fills CategoryFragment's bound view fields from the source and sends clicks on the category
 * header to pickCategory. It keeps the clicked view so unbind can detach its listener. unbind
 * clears the fields and the listener and works once only; a second call throws
 * IllegalStateException.
 */
package co.brasazo.qhtv.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import co.brasazo.qhtv.R;

public class CategoryFragment_ViewBinding<T extends co.brasazo.qhtv.fragment.CategoryFragment> implements Unbinder {
  protected T target;

  private View view2131624124;

  public CategoryFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if a view is absent, so these fields are never null
    // between bind and unbind.
    target.srlCommon = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'srlCommon'", SwipeRefreshLayout.class);
    target.rvNewestVideo = finder.findRequiredViewAsType(source, R.id.category_video_list, "field 'rvNewestVideo'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.layout_category, "field 'rlCategory' and method 'pickCategory'");
    target.rlCategory = finder.castView(view, R.id.layout_category, "field 'rlCategory'", RelativeLayout.class);
    view2131624124 = view;
    // The debouncing listener filters quick repeat clicks, so a double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pickCategory();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.srlCommon = null;
    target.rvNewestVideo = null;
    target.rlCategory = null;

    // The header view is kept in its own field because rlCategory is cleared above, yet its
    // listener must still be detached.
    view2131624124.setOnClickListener(null);
    view2131624124 = null;

    this.target = null;
  }
}
