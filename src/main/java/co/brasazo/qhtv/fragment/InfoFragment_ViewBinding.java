/*
 * Wires the info_app and info_policy views to InfoFragment.clickApp and clickPolicy. Both views
 * are kept so that unbind can remove their listeners. The constructor fails if either id is
 * missing from the view source. The debouncing listeners drop taps that arrive in quick
 * succession. unbind nulls the target, so a second call throws IllegalStateException.
 */
package co.brasazo.qhtv.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import co.brasazo.qhtv.R;

public class InfoFragment_ViewBinding<T extends InfoFragment> implements Unbinder {
  protected T target;

  private View infoAppView;

  private View infoPolicyView;

  public InfoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.info_app, "method 'clickApp'");
    infoAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickApp();
      }
    });
    view = finder.findRequiredView(source, R.id.info_policy, "method 'clickPolicy'");
    infoPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPolicy();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    infoAppView.setOnClickListener(null);
    infoAppView = null;

    infoPolicyView.setOnClickListener(null);
    infoPolicyView = null;


    this.target = null;
  }
}
