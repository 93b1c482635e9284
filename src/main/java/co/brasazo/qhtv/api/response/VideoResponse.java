/*
 * Carries the single NewestVideo found under "data", which stays null when that key is absent.
 */
package co.brasazo.qhtv.api.response;

import co.brasazo.qhtv.bean.NewestVideo;

import com.google.gson.annotations.SerializedName;

/**
 * Get video by id
 */
public class VideoResponse extends WarpBaseResponse {

    @SerializedName("data")
    public NewestVideo data;
}
