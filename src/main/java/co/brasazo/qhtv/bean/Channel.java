/*
 * Holds the three address strings of a channel, keyed rtspUrl, rtmpUrl and hlsUrl, that Gson fills
 * from JSON.
 */
package co.brasazo.qhtv.bean;

import com.google.gson.annotations.SerializedName;

public class Channel {

    @SerializedName("rtspUrl")
    public String rtspUrl;
    @SerializedName("rtmpUrl")
    public String rtmpUrl;
    @SerializedName("hlsUrl")
    public String hlsUrl;

}
