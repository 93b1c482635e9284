/*
 * Shows categories in a RecyclerView, one row per Category, and reports taps through the listener
 * held by AdapterWithItemClick. Each row is inflated from CategoryViewHolder.LAYOUT_ID and filled
 * by the holder's bind.
 */
package co.brasazo.qhtv.adapter;

import android.view.ViewGroup;

import co.brasazo.qhtv.adapter.viewholder.CategoryViewHolder;
import co.brasazo.qhtv.bean.Category;

import java.util.List;

import vn.app.base.adapter.AdapterWithItemClick;
import vn.app.base.util.UiUtil;

/**
 * RecyclerView adapter over the category list, one name per row.
 */
public class CategoryAdapter extends AdapterWithItemClick<CategoryViewHolder> {
    // ================================================================
    // Fields
    // ================================================================
    public List<Category> categoryList;

    // ================================================================
    // Constructors
    // ================================================================
    public CategoryAdapter(List<Category> categoryList) {
        // The list is stored by reference, not copied, so edits the caller makes to it appear once
        // the adapter is notified.
        this.categoryList = categoryList;
    }

    // ================================================================
    // Methods for/from SuperClass/Interface
    // ================================================================

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(UiUtil.inflate(parent, CategoryViewHolder.LAYOUT_ID, false));
    }

    @Override
    public int getItemCount() {
        // The list must not be null by the time the RecyclerView first asks for the count.
        return categoryList.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // The super call must stay, because it attaches the click listener that reports the tapped
        // row's position.
        super.onBindViewHolder(holder, position);
        holder.bind(categoryList.get(position));
    }
}
