/*
 * Creates a CategoryItemFragment_ViewBinding for a fragment and its view source; the returned
 * Unbinder is what clears those bindings later.
 */
package co.brasazo.qhtv.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryItemFragment_ViewBinder implements ViewBinder<CategoryItemFragment> {
  @Override
  public Unbinder bind(Finder finder, CategoryItemFragment target, Object source) {
    return new CategoryItemFragment_ViewBinding<>(target, finder, source);
  }
}
