/*
 * Performs the view wiring declared by DialogCategoryPicker's annotations: it sets rcCategory from
 * category_list and routes touches on dialog_bg to dialogBgTouch. It keeps the target and the
 * dialog_bg view so that unbind can clear the field and detach the listener.
 */
package co.brasazo.qhtv.customview;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import co.brasazo.qhtv.R;

public class DialogCategoryPicker_ViewBinding<T extends DialogCategoryPicker> implements Unbinder {
  protected T target;

  private View dialogBgView;

  public DialogCategoryPicker_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The findRequired calls throw if a view is missing, so a layout without category_list or
    // dialog_bg fails when binding.
    target.rcCategory = finder.findRequiredViewAsType(source, R.id.category_list, "field 'rcCategory'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.dialog_bg, "method 'dialogBgTouch'");
    dialogBgView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.dialogBgTouch();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcCategory = null;

    dialogBgView.setOnTouchListener(null);
    dialogBgView = null;

    this.target = null;
  }
}
