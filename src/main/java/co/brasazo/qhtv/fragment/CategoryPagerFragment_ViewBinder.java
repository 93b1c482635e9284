/*
 * Creates the binding object that ties CategoryPagerFragment's tab and pager fields to its view;
 * the returned Unbinder clears them.
 */
package co.brasazo.qhtv.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryPagerFragment_ViewBinder implements ViewBinder<CategoryPagerFragment> {
  @Override
  public Unbinder bind(Finder finder, CategoryPagerFragment target, Object source) {
    return new CategoryPagerFragment_ViewBinding<>(target, finder, source);
  }
}
