/*
 * Fills CategoryItemFragment's player, refresh-layout and list fields from the view source by id,
 * and clears them again on unbind. The constructor fails if any of the three ids is missing or its
 * view is of another type, so the layout must contain all of them. unbind may be called only once,
 * because it nulls the target at the end and a second call throws IllegalStateException.
 */
package co.brasazo.qhtv.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import co.brasazo.qhtv.R;
import co.brasazo.qhtv.customview.QHVideoPlayer;

public class CategoryItemFragment_ViewBinding<T extends CategoryItemFragment> implements Unbinder {
  protected T target;

  public CategoryItemFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.vvOnline = finder.findRequiredViewAsType(source, R.id.online_video, "field 'vvOnline'", QHVideoPlayer.class);
    target.srlCommon = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'srlCommon'", SwipeRefreshLayout.class);
    target.rvNewestVideo = finder.findRequiredViewAsType(source, R.id.category_video_list, "field 'rvNewestVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vvOnline = null;
    target.srlCommon = null;
    target.rvNewestVideo = null;

    this.target = null;
  }
}
