/*
 * Lets ButterKnife bind a DialogCategoryPicker: bind passes the dialog, the finder and the view
 * source to a new DialogCategoryPicker_ViewBinding and returns it as the Unbinder.
 */
package co.brasazo.qhtv.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DialogCategoryPicker_ViewBinder implements ViewBinder<DialogCategoryPicker> {
  @Override public Unbinder bind(final Finder finder, final DialogCategoryPicker target,Object source) {
    return new DialogCategoryPicker_ViewBinding<>(target, finder, source);
  }
}
