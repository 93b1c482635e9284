/*
 * Butter Knife binding for CategoryPagerFragment: the constructor finds the tab strip and the
 * ViewPager and stores them in tabLayout and vpCategory, and unbind sets both to null.
 */
package co.brasazo.qhtv.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import co.brasazo.qhtv.R;

public class CategoryPagerFragment_ViewBinding<T extends CategoryPagerFragment> implements Unbinder {
  protected T target;

  public CategoryPagerFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if either view is missing or has another type, so the layout must contain both ids.
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.vpCategory = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'vpCategory'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpCategory = null;

    this.target = null;
  }
}
