/*
 * The constructor looks up the fragment's two bound views by id and type and assigns them to its
 * fields, failing through the finder if a required view is absent. unbind sets those fields back
 * to null and drops the target, so a second unbind throws.
 */
package co.brasazo.qhtv.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import co.brasazo.qhtv.R;

public class VideoListFragment_ViewBinding<T extends VideoListFragment> implements Unbinder {
  protected T target;

  public VideoListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.srlCommon = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'srlCommon'", SwipeRefreshLayout.class);
    target.rvNewestVideo = finder.findRequiredViewAsType(source, R.id.category_video_list, "field 'rvNewestVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.srlCommon = null;
    target.rvNewestVideo = null;

    this.target = null;
  }
}
