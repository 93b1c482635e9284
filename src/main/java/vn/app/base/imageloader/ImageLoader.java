package vn.app.base.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import vn.app.base.util.StringUtil;

public class ImageLoader {

    /**
     * The placeholder shows while the image loads, and stays for an empty URL or a failed load.
     */
    public static void loadImage(Context context, int placeholderId, String url, ImageView imageView) {
        Picasso.with(context)
                .load(StringUtil.checkStringValid(url) ? url : null)
                .placeholder(placeholderId)
                .into(imageView);
    }
}
