/*
 * Shows a full-screen, transparent dialog listing categories in a RecyclerView and reports the one
 * tapped. The constructor keeps the list, onCreate builds the window and binds views through
 * ButterKnife, and show attaches a CategoryAdapter built from that same list. A tap on a row
 * passes the matching Category to the registered CategoryPickerListener and closes the dialog;
 * touching the dialog_bg view also closes it.
 */
package co.brasazo.qhtv.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import co.brasazo.qhtv.R;
import co.brasazo.qhtv.adapter.CategoryAdapter;
import co.brasazo.qhtv.bean.Category;

import java.util.List;

import vn.app.base.adapter.DividerItemDecoration;
import vn.app.base.callback.OnRecyclerViewItemClick;

public class DialogCategoryPicker extends Dialog implements OnRecyclerViewItemClick {
    @BindView(R.id.category_list)
    RecyclerView rcCategory;
    CategoryAdapter categoryAdapter;
    List<Category> categories;
    /**
     * Optional; when it is null a pick only closes the dialog.
     */
    CategoryPickerListener categoryPickerListener;

    public void setCategoryPickerListener(CategoryPickerListener categoryPickerListener) {
        this.categoryPickerListener = categoryPickerListener;
    }

    public DialogCategoryPicker(Context context, List<Category> categories) {
        // Takes R.style.AppTheme as its theme instead of a dialog style; with the MATCH_PARENT
        // window layout set in initDialogView, the dialog covers the screen.
        super(context, R.style.AppTheme);
        this.categories = categories;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks up
        // category_list and dialog_bg inside it and throws if they are absent.
        initDialogView();
        ButterKnife.bind(this);
        rcCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        rcCategory.addItemDecoration(new DividerItemDecoration(getContext(), null));
    }

    private void initDialogView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_category_picker);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The transparent window background leaves the layout's own dialog_bg view to define
            // what shows behind the list.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void show() {
        // super.show() runs first because on the first call it triggers onCreate, which binds
        // rcCategory; setting the adapter before that would hit a null field.
        super.show();
        // The adapter is built once and reused on later shows, so it keeps the list passed to the
        // constructor.
        if (categoryAdapter == null) {
            categoryAdapter = new CategoryAdapter(categories);
        }
        categoryAdapter.setOnRecyclerViewItemClick(this);
        rcCategory.setAdapter(categoryAdapter);
    }

    @OnTouch(R.id.dialog_bg)
    public boolean dialogBgTouch() {
        // Returns false so this listener does not mark the touch as consumed; the dialog is
        // dismissed either way.
        dismiss();
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (categoryPickerListener != null) {
            // position indexes the same list the adapter was built from, so it maps straight to
            // the tapped Category.
            categoryPickerListener.onCategoryPick(categories.get(position));
        }
        dismiss();
    }

    public interface CategoryPickerListener {
        public void onCategoryPick(Category category);
    }
}
