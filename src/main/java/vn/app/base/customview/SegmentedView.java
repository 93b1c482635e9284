package vn.app.base.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of segments (its child views, one per tab). A tap selects that segment and reports its
 * position.
 */
public class SegmentedView extends LinearLayout implements View.OnClickListener {

    SegmentedViewOnSelect segmentedViewOnSelect;

    public interface SegmentedViewOnSelect {
        void onSegmentedViewSelect(int position);
    }

    public SegmentedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSegmentedViewOnSelect(SegmentedViewOnSelect segmentedViewOnSelect) {
        this.segmentedViewOnSelect = segmentedViewOnSelect;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
        // The first segment is the screen that follows the splash.
        getChildAt(0).setSelected(true);
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i) == view);
        }
        if (segmentedViewOnSelect != null) {
            segmentedViewOnSelect.onSegmentedViewSelect(indexOfChild(view));
        }
    }
}
