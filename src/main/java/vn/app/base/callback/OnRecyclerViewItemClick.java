/*
 * Called with the tapped row's view and its adapter position.
 */
package vn.app.base.callback;

import android.view.View;

public interface OnRecyclerViewItemClick {
    void onItemClick(View view, int position);
}
