/*
 * Connects CategoryViewHolder to its view lookups: bind passes the target, finder and source to a
 * new CategoryViewHolder_ViewBinding and returns it as the Unbinder.
 */
package co.brasazo.qhtv.adapter.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryViewHolder_ViewBinder implements ViewBinder<CategoryViewHolder> {
    @Override
    public Unbinder bind(Finder finder, CategoryViewHolder target, Object source) {
        return new CategoryViewHolder_ViewBinding<>(target, finder, source);
    }
}
