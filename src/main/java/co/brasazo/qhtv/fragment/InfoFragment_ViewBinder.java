/*
 * Creates InfoFragment_ViewBinding to attach InfoFragment's two click handlers; the returned
 * Unbinder detaches them.
 */
package co.brasazo.qhtv.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InfoFragment_ViewBinder implements ViewBinder<InfoFragment> {
  @Override
  public Unbinder bind(Finder finder, InfoFragment target, Object source) {
    return new InfoFragment_ViewBinding<>(target, finder, source);
  }
}
