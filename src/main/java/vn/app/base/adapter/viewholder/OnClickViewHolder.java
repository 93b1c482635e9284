package vn.app.base.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Row holder whose views are bound with Butter Knife; the adapter sets its click.
 */
public class OnClickViewHolder extends RecyclerView.ViewHolder {

    public OnClickViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
