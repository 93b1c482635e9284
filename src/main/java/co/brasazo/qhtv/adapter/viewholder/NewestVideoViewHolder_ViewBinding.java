/*
 * Attaches and detaches the five row views of a NewestVideoViewHolder. The constructor looks each
 * id up in source and stores the view, cast to its type, in the matching holder field. unbind
 * clears those fields and the kept target, so each binding can be released only once.
 */
package co.brasazo.qhtv.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import co.brasazo.qhtv.R;

public class NewestVideoViewHolder_ViewBinding<T extends NewestVideoViewHolder>
    implements Unbinder {
  protected T target;

  public NewestVideoViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivImage =
        finder.findRequiredViewAsType(source, R.id.new_video_image, "field 'ivImage'", ImageView.class);
    target.tvTitle =
        finder.findRequiredViewAsType(source, R.id.new_video_title, "field 'tvTitle'", TextView.class);
    target.tvTime =
        finder.findRequiredViewAsType(source, R.id.new_video_time, "field 'tvTime'", TextView.class);
    target.tvView =
        finder.findRequiredViewAsType(source, R.id.new_video_view, "field 'tvView'", TextView.class);
    target.tvDuration =
        finder.findRequiredViewAsType(source, R.id.new_video_duration, "field 'tvDuration'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvView = null;
    target.tvDuration = null;

    this.target = null;
  }
}
