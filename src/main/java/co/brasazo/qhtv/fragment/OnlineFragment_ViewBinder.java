/*
 * Creates OnlineFragment_ViewBinding to fill the fragment's player, frame, pager and tab fields;
 * the returned Unbinder clears them.
 */
package co.brasazo.qhtv.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnlineFragment_ViewBinder implements ViewBinder<OnlineFragment> {
  @Override
  public Unbinder bind(Finder finder, OnlineFragment target, Object source) {
    return new OnlineFragment_ViewBinding<>(target, finder, source);
  }
}
