/*
 * Gives ButterKnife a binder for CategoryFragment, which creates a CategoryFragment_ViewBinding
 * that holds the target until unbind.
 */
package co.brasazo.qhtv.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryFragment_ViewBinder implements ViewBinder<CategoryFragment> {
  @Override public Unbinder bind(Finder finder, CategoryFragment target,
      Object source) {
    return new CategoryFragment_ViewBinding<>(target, finder, source);
  }
}
