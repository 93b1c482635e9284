/*
 * Groups fixed stream and file addresses over RTMP, RTSP, HLS and plain MP4, the base address for
 * shared video links, and two string keys.
 */
package co.brasazo.qhtv.constant;

public class AppConstant {
    public static final String STREAMING_DEMO_URL = "rtmp://203.0.113.10:1935/live/thqh.stream_360p";
    public static final String STREAMING_DEMO_URL_2 = "rtsp://203.0.113.10:1935/live/thqh.stream_360p";
    public static final String STREAMING_DEMO_URL_3 = "http://203.0.113.10:1935/live/thqh.stream_360p/playlist.m3u8";
    public static final String STREAMING_DEMO_URL_4 = "http://media.example/2016/Can%20co%20co%20che%20kiem%20soat%20tham%20nhung%2026-10-2016.mp4";
    public static final String STREAMING_DEMO_URL_5 = "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4";
    public static final String STREAMING_DEMO_URL_6 = "http://media.example/2016/Va%20cham%20giao%20thong%2026-10-2016.mp4";
    /**
     * Ends with a slash so a video path can be appended directly.
     */
    public static final String SHARE_VIDEO_PATH = "http://media.example/video/";
    /**
     * The value of each of these two keys is its own name, so it stays unique and easy to search
     * for.
     */
    public static final String INFO_POLICY_STRING = "INFO_POLICY_STRING";
    public static final String INFO_APP_STRING = "INFO_APP_STRING";
}
