/*
 * Shows one category row: the holder keeps the text view of item_list_category, and bind writes
 * the category's name into it, while click handling comes from OnClickViewHolder.
 */
package co.brasazo.qhtv.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import co.brasazo.qhtv.R;
import co.brasazo.qhtv.bean.Category;

import vn.app.base.adapter.viewholder.OnClickViewHolder;

public class CategoryViewHolder extends OnClickViewHolder {

    public static final int LAYOUT_ID = R.layout.item_list_category;

    @BindView(R.id.tvCategory)
    public TextView tvCategory;

    public CategoryViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Category model) {
        tvCategory.setText(model.categoryName);
    }
}
