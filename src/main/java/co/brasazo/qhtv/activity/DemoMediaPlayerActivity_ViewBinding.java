/*
 * Assigns the activity's video view field when constructed and nulls it on unbind, keeping the
 * target until then so that unbinding happens once.
 */
package co.brasazo.qhtv.activity;

import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import co.brasazo.qhtv.R;

public class DemoMediaPlayerActivity_ViewBinding<T extends DemoMediaPlayerActivity> implements Unbinder {
  protected T target;

  public DemoMediaPlayerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a VideoView.
    target.vvDemo = finder.findRequiredViewAsType(source, R.id.videoView, "field 'vvDemo'", VideoView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vvDemo = null;

    this.target = null;
  }
}
