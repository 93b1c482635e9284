/*
 * Butter Knife binding for CategoryViewHolder: the constructor finds the tvCategory TextView in
 * the row and stores it on the holder, and unbind clears it.
 */
package co.brasazo.qhtv.adapter.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import co.brasazo.qhtv.R;

public class CategoryViewHolder_ViewBinding<T extends CategoryViewHolder> implements Unbinder {
  protected T target;

  public CategoryViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvCategory = finder.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCategory = null;

    this.target = null;
  }
}
