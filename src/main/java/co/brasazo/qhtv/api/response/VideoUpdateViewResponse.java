/*
 * Carries the "data" value as a raw string, which is null when the key is missing.
 */
package co.brasazo.qhtv.api.response;

import com.google.gson.annotations.SerializedName;

public class VideoUpdateViewResponse extends WarpBaseResponse {

    @SerializedName("data")
    public String data;
}
