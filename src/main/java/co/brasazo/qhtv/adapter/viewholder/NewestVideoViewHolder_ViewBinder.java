/*
 * Links NewestVideoViewHolder to its bindings: bind returns a new
 * NewestVideoViewHolder_ViewBinding built from the target, finder and source, which also serves as
 * the Unbinder.
 */
package co.brasazo.qhtv.adapter.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewestVideoViewHolder_ViewBinder implements ViewBinder<NewestVideoViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NewestVideoViewHolder target, Object source) {
    return new NewestVideoViewHolder_ViewBinding<>(target, finder, source);
  }
}
