/*
 * Carries the NewestVideo list found under "data". The list starts out empty, so a missing key
 * never leaves it null.
 */
package co.brasazo.qhtv.api.response;

import co.brasazo.qhtv.bean.NewestVideo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VideoListResponse extends WarpBaseResponse {

    @SerializedName("data")
    public List<NewestVideo> data = new ArrayList<>();
}
