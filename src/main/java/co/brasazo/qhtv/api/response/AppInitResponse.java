/*
 * Holds the categories, the newest videos and a channel, each read by Gson from the JSON key named
 * on its field.
 */
package co.brasazo.qhtv.api.response;

import co.brasazo.qhtv.bean.Category;
import co.brasazo.qhtv.bean.Channel;
import co.brasazo.qhtv.bean.NewestVideo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppInitResponse extends WarpBaseResponse {

    @SerializedName("categories")
    public List<Category> categories = new ArrayList<>();

    @SerializedName("newestVideos")
    public List<NewestVideo> newestVideos = new ArrayList<>();

    // Channel
    @SerializedName("channel")
    public Channel channel;
}
