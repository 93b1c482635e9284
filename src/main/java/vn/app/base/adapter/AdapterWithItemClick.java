/*
 * Base adapter that sets a click listener on each row as it is bound. The listener passes the tap
 * and the row's current position to the OnRecyclerViewItemClick that was set, if there is one.
 */
package vn.app.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import vn.app.base.adapter.viewholder.OnClickViewHolder;
import vn.app.base.callback.OnRecyclerViewItemClick;

/**
 * Adapter whose rows report a tap, with the row's position, to the listener that is set.
 */
public abstract class AdapterWithItemClick<T extends OnClickViewHolder> extends RecyclerView.Adapter<T> {

    private OnRecyclerViewItemClick onRecyclerViewItemClick;

    public void setOnRecyclerViewItemClick(OnRecyclerViewItemClick onRecyclerViewItemClick) {
        this.onRecyclerViewItemClick = onRecyclerViewItemClick;
    }

    @Override
    public void onBindViewHolder(final T holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRecyclerViewItemClick != null) {
                    // The position is read at tap time, so a row shifted by later inserts reports
                    // where it is now; it can be NO_POSITION (-1) during a layout change.
                    onRecyclerViewItemClick.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }
}
