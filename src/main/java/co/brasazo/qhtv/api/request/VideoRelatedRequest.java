/*
 * Builds a GET request for the videos related to one video, parsed as a VideoListResponse, without
 * asking for authorization or an access token.
 */
package co.brasazo.qhtv.api.request;

import co.brasazo.qhtv.api.response.VideoListResponse;
import co.brasazo.qhtv.constant.ApiConstant;
import co.brasazo.qhtv.constant.ApiParam;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

import vn.app.base.api.volley.core.ObjectApiRequest;

public class VideoRelatedRequest extends ObjectApiRequest<VideoListResponse> {

    int videoId;

    public VideoRelatedRequest(int videoId) {
        this.videoId = videoId;
    }

    @Override
    public boolean isRequiredAuthorization() {
        return false;
    }

    @Override
    public String getRequestURL() {
        return ApiConstant.VIDEO_RELATED;
    }

    @Override
    public boolean isWarpJsonToObject() {
        return true;
    }

    @Override
    public boolean isRequiredAccessToken() {
        return false;
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> params = null;
        // Only a positive id is sent: videoId 15 gives a one-entry map holding "15" under
        // VIDEO_ID, while 0 or a negative id returns null rather than an empty map.
        if (videoId > 0) {
            params = new HashMap<>();
            params.put(ApiParam.VIDEO_ID, String.valueOf(videoId));
        }
        return params;
    }

    @Override
    public Class<VideoListResponse> getResponseClass() {
        return VideoListResponse.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
