/*
 * Butter Knife binding for SplashFragment: the constructor finds the image_splash ImageView and
 * stores it in ivSplash, and unbind clears it; unbinding twice throws IllegalStateException.
 */
package co.brasazo.qhtv.fragment;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import co.brasazo.qhtv.R;

public class SplashFragment_ViewBinding<T extends SplashFragment> implements Unbinder {
  protected T target;

  public SplashFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivSplash = finder.findRequiredViewAsType(source, R.id.image_splash, "field 'ivSplash'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSplash = null;

    this.target = null;
  }
}
