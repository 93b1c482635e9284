/*
 * Paints a divider along the bottom of each visible child of a vertical RecyclerView and reserves
 * space under each row equal to the divider's intrinsic height.
 */
package vn.app.base.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider under each row of a vertical list; a null divider takes the theme's list
 * divider.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public DividerItemDecoration(Context context, Drawable divider) {
        if (divider == null) {
            TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            divider = typedArray.getDrawable(0);
            // The TypedArray has to be recycled once the drawable has been read from it.
            typedArray.recycle();
        }
        this.divider = divider;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            // The divider spans the list's width inside its padding: for a 1080 px list with 16 px
            // padding on each side and a 2 px divider, a child ending at y 200 gets a divider from
            // (16,200) to (1064,202).
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                    top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The bottom offset makes room for the divider so that it does not overlap the next row.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }
}
