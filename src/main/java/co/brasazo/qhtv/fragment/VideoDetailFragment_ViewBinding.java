/*
 * Fills the eight view fields of VideoDetailFragment by id from source and sets them all back to
 * null on unbind. Each lookup is required and cast to its field's type. Every field that
 * VideoDetailFragment marks with BindView is covered here, including the three public text labels.
 */
package co.brasazo.qhtv.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import co.brasazo.qhtv.R;
import co.brasazo.qhtv.customview.QHVideoPlayer;

public class VideoDetailFragment_ViewBinding<T extends VideoDetailFragment> implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, so a binding can be cleared only once.
   */
  protected T target;

  public VideoDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rlEmpty = finder.findRequiredViewAsType(source, R.id.empty_cover, "field 'rlEmpty'", RelativeLayout.class);
    // The player is looked up as QHVideoPlayer, so the online_video view in the layout must be of
    // that type.
    target.vvOnline = finder.findRequiredViewAsType(source, R.id.online_video, "field 'vvOnline'", QHVideoPlayer.class);
    target.srlCommon = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'srlCommon'", SwipeRefreshLayout.class);
    target.rvNewestVideo = finder.findRequiredViewAsType(source, R.id.detail_video_list, "field 'rvNewestVideo'", RecyclerView.class);
    target.flVideo = finder.findRequiredViewAsType(source, R.id.layout_video, "field 'flVideo'", FrameLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.new_video_title, "field 'tvTitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.new_video_time, "field 'tvTime'", TextView.class);
    target.tvView = finder.findRequiredViewAsType(source, R.id.new_video_view, "field 'tvView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlEmpty = null;
    target.vvOnline = null;
    target.srlCommon = null;
    target.rvNewestVideo = null;
    target.flVideo = null;
    target.tvTitle = null;
    target.tvTime = null;
    // From here on every view field of the fragment is null, so its code must not use them until
    // it is bound again.
    target.tvView = null;

    this.target = null;
  }
}
