/*
 * Fills one newest-video row from a NewestVideo: bind loads the image, then sets the title, the
 * duration and the formatted creation date, and shows the view count only when it is positive.
 * NewestVideoViewHolder_ViewBinding fills the five view fields, so bind must run only on a bound
 * holder, or it meets null views.
 */
package co.brasazo.qhtv.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.brasazo.qhtv.R;
import co.brasazo.qhtv.bean.NewestVideo;
import co.brasazo.qhtv.util.AppDateTimeUtil;

import vn.app.base.adapter.viewholder.OnClickViewHolder;
import vn.app.base.imageloader.ImageLoader;
import vn.app.base.util.StringUtil;
import vn.app.base.util.UiUtil;

public class NewestVideoViewHolder extends OnClickViewHolder {

    // Metadata
    public static final int LAYOUT_ID = R.layout.item_list_newest_video;
    // View fields
    @BindView(R.id.new_video_image)
    public ImageView ivImage;
    @BindView(R.id.new_video_title)
    public TextView tvTitle;
    @BindView(R.id.new_video_time)
    public TextView tvTime;
    @BindView(R.id.new_video_view)
    public TextView tvView;
    @BindView(R.id.new_video_duration)
    public TextView tvDuration;

    public NewestVideoViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(NewestVideo model) {
        // Load image
        ImageLoader.loadImage(itemView.getContext(), R.drawable.bg_image_loading, model.getImageUrl(), ivImage);
        // Title
        StringUtil.displayText(model.title, tvTitle);
        // Duration
        StringUtil.displayText(model.getDuration(), tvDuration);
        // View
        if (model.totalViews.intValue() > 0) {
            UiUtil.showView(tvView);
            StringUtil.displayText(model.getTotalView(), tvView);
        } else
            UiUtil.hideView(tvView, true);
        // Time
        StringUtil.displayText(AppDateTimeUtil.formatNewViewDateString(model.createdDate), tvTime);
    }
}
