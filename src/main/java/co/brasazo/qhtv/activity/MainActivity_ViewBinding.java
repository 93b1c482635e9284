/*
 * Wires MainActivity's bottom menu, title bar, title text and divider fields from the layout, and
 * routes title-bar clicks to titleClick. unbind clears those fields and the click listener and
 * drops the target, so it can succeed only once.
 */
package co.brasazo.qhtv.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import co.brasazo.qhtv.R;

import vn.app.base.customview.SegmentedView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View titleLayoutView;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.svBottomMenu = finder.findRequiredViewAsType(source, R.id.layout_bottom_menu, "field 'svBottomMenu'", SegmentedView.class);
    // A single lookup serves both the rlTitle field and the click handler, so the description
    // names both.
    View view = finder.findRequiredView(source, R.id.title_layout, "field 'rlTitle' and method 'titleClick'");
    target.rlTitle = finder.castView(view, R.id.title_layout, "field 'rlTitle'", RelativeLayout.class);
    // Kept so that unbind can remove the listener from the same view.
    titleLayoutView = view;
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleClick();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.vMenuLine = finder.findRequiredView(source, R.id.menu_line, "field 'vMenuLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.svBottomMenu = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.vMenuLine = null;

    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;

    this.target = null;
  }
}
