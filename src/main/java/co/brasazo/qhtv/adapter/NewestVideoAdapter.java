/*
 * Recycler adapter that shows a list of NewestVideo items, inflating one row layout per holder and
 * handing each item to that holder's bind method. It keeps the caller's list reference directly,
 * so the row count and content follow whatever that list holds when the view asks.
 */
package co.brasazo.qhtv.adapter;

import android.view.ViewGroup;

import co.brasazo.qhtv.R;
import co.brasazo.qhtv.adapter.viewholder.NewestVideoViewHolder;
import co.brasazo.qhtv.bean.NewestVideo;

import java.util.List;

import vn.app.base.adapter.AdapterWithItemClick;
import vn.app.base.util.UiUtil;

public class NewestVideoAdapter extends AdapterWithItemClick<NewestVideoViewHolder> {
    // ================================================================
    // Fields
    // ================================================================
    public List<NewestVideo> newestVideoList;

    // ================================================================
    // Constructors
    // ================================================================
    public NewestVideoAdapter(List<NewestVideo> newestVideoList) {
        // The list must be non-null, since getItemCount calls size on it.
        this.newestVideoList = newestVideoList;
    }

    // ================================================================
    // Methods for/from SuperClass/Interface
    // ================================================================

    @Override
    public NewestVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewestVideoViewHolder(UiUtil.inflate(parent, R.layout.item_list_newest_video, false));
    }

    @Override
    public int getItemCount() {
        return newestVideoList.size();
    }

    @Override
    public void onBindViewHolder(NewestVideoViewHolder holder, int position) {
        // The base class's binding runs before the item is bound into the holder.
        super.onBindViewHolder(holder, position);
        holder.bind(newestVideoList.get(position));
    }
}
