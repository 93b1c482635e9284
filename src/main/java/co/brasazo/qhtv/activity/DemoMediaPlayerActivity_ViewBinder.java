/*
 * Butter Knife entry point that creates the binding object, which fills DemoMediaPlayerActivity's
 * view field and later clears it.
 */
package co.brasazo.qhtv.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DemoMediaPlayerActivity_ViewBinder implements ViewBinder<DemoMediaPlayerActivity> {
  @Override
  public Unbinder bind(Finder finder, DemoMediaPlayerActivity target, Object source) {
    return new DemoMediaPlayerActivity_ViewBinding<>(target, finder, source);
  }
}
