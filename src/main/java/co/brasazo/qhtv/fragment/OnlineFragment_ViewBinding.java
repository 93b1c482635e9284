/*
 * Looks up OnlineFragment's player, video frame, pager and tab views by id and stores them in its
 * fields, then clears all four on unbind. The constructor fails if any id is missing or its view
 * is of another type. unbind nulls the target, so a second call throws IllegalStateException.
 */
package co.brasazo.qhtv.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import co.brasazo.qhtv.R;
import co.brasazo.qhtv.customview.QHVideoPlayer;

public class OnlineFragment_ViewBinding<T extends OnlineFragment> implements Unbinder {
  protected T target;

  public OnlineFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.vvOnline = finder.findRequiredViewAsType(source, R.id.online_video, "field 'vvOnline'", QHVideoPlayer.class);
    target.flVideo = finder.findRequiredViewAsType(source, R.id.layout_video, "field 'flVideo'", FrameLayout.class);
    target.vpOnline = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'vpOnline'", ViewPager.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vvOnline = null;
    target.flVideo = null;
    target.vpOnline = null;
    target.tabLayout = null;

    this.target = null;
  }
}
